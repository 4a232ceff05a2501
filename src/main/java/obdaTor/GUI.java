package obdaTor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Klasse für die grafische Darstellung
 */
public class GUI extends JFrame implements ActionListener {
	private static final long serialVersionUID = 6411499808530678723L;
	
	// ###################################### Variable #################################################
	
	// Feldgröße
	private int blockgroesse = 80;
	
	// Menüzeile
	private JMenuBar jmb;
	private JMenu jmDatei;
	private JMenu jmOptionen;
	private JMenu jmHilfe;
	private JMenuItem jmiSpielstarten;
	private JMenuItem jmiSpielbeitreten;
	private JMenuItem jmiRemis;
	private JMenuItem jmiAufgeben;
	private JMenuItem jmiBeenden;
	private JMenuItem jmiNetzwerkeinstellungen;
	private JMenuItem jmiSpieleinstellungen;
	private JMenuItem jmiGrafikeinstellungen;
	private JMenuItem jmiUeber;
	private JMenuItem jmiBenuterhandbuch;
	
	// Anzeigebereich für Spielerinformationen
	private JLabel lblZugInfo;
	private JLabel lblFarbInfo;
	private Image   imgWKoenig;
	private Image   imgSKoenig;
	private Image   imgStop;
	private Image   imgGo;
	private ImageIcon icnStop;
	private ImageIcon icnGo;
	
	// Rahmen um Spielfeld herum
	private JPanel spielfeldcontainer;
	
	// Hauptanzeigepanel (Spielfeld)
	private JSpielfeldPanel pnlSpielfeld;
	
	// Chatbereich
	private JPanel pnlChat;
	private JPanel pnlChatmenu;
	private JTextArea taChat;
	private JTextField txtEingabe;
	private JButton btnAbsenden;
	
	// Zugbereich
	private JPanel pnlZuege;
	private JTextArea taZuege;
	
	// Verbindungsobjekte für Server und Client
	private ClientVerbinder CV;	
	private ServerVerbinder SV;
	
	// True, wenn dieses Programm als Client verbunden ist
	boolean isClient;
	
	// True, wenn man mit den Spielsteinen ziehen darf
	private boolean amZug = false;
	
	// Texte der Oberfläche
	private Hashtable<String, String> strings = new Hashtable<>();
	
	// ----------------------------------- Getter und Setter ---------------------------------------------
	
	public boolean isAmZug() {
		return amZug;
	}

	public void setAmZug(boolean amZug) {
		this.amZug = amZug;
		// richtiges Icon auf GUI anzeigen, je nachdem ob man ziehen darf
		if (amZug){
			this.lblZugInfo.setIcon(icnGo);
		} else {
			this.lblZugInfo.setIcon(icnStop);
		}
		
	}

	// ################################### Konstruktor GUI ######################################
	public GUI (){
		// GUI Einstellungen
		setTitle("Chess over Ethernet");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLayout(new BorderLayout());
		
		// initialize GUI
		initialiseGUI();
		// pack() runs after initialiseGUI, because the king, stop and go images and the menu bar
		// are created there. The fields read below would still be null before that call.
		pack();
		
		// resize icons/images
		imgWKoenig = imgWKoenig.getScaledInstance((int)jmb.getPreferredSize().getHeight(), (int)jmb.getPreferredSize().getHeight(), Image.SCALE_SMOOTH);
		imgSKoenig = imgSKoenig.getScaledInstance((int)jmb.getPreferredSize().getHeight(), (int)jmb.getPreferredSize().getHeight(), Image.SCALE_SMOOTH);
		imgStop = imgStop.getScaledInstance((int)jmb.getPreferredSize().getHeight(), (int)jmb.getPreferredSize().getHeight(), Image.SCALE_SMOOTH);
		imgGo = imgGo.getScaledInstance((int)jmb.getPreferredSize().getHeight(), (int)jmb.getPreferredSize().getHeight(), Image.SCALE_SMOOTH);
		// icnStop and icnGo exist only from here on, so setAmZug shows no icon if it is called
		// before the constructor has finished.
		icnStop = new ImageIcon(imgStop);
		icnGo = new ImageIcon(imgGo);
		
		// letzte Befehle
		setResizable(false);
		setVisible(true);
	}
	
	/**
	 * Hilfsmethode zum Initialisieren der grafischen Oberfläche
	 */
	public void initialiseGUI(){
		
		strings.put("menufile", "Datei");
		strings.put("menuoptions", "Optionen");
		strings.put("menuhelp", "Hilfe");
		strings.put("menunewgame", "Neues Spiel starten");
		strings.put("menuentergame", "Einem Spiel beitreten..");
		strings.put("menuremis", "Remis anfordern");
		strings.put("menugiveup", "Aufgeben");
		strings.put("menuexit", "Beenden");
		strings.put("menunetworksettings", "Netzwerkeinstellungen");
		strings.put("menugamesettings", "Spieleinstellungen");
		strings.put("menugraphicsettings", "Grafikeinstellungen");
		strings.put("menuabout", "<html>&Uuml;ber</html>");
		strings.put("menumanual", "Benutzerhandbuch");
		strings.put("messagecouldnotopen", "Server konnte nicht erstellt werden (Port schon verwendet?)");
		strings.put("messagecouldnotconnect", "Verbindung zum Server nicht möglich");
		
		// Spielfeldcontainer
		spielfeldcontainer = new JPanel(new BorderLayout());
		// Spielfeld erstellen 
		pnlSpielfeld = new JSpielfeldPanel(blockgroesse);
		
		// Menüzeile
		jmb = new JMenuBar();
		jmDatei = new JMenu("Datei");
		jmOptionen = new JMenu("Optionen");
		jmHilfe = new JMenu("Hilfe");
		jmiSpielstarten = new JMenuItem("Neues Spiel starten");
		jmiSpielbeitreten = new JMenuItem("Einem Spiel beitreten...");
		jmiRemis = new JMenuItem("Remis anfordern");
		jmiAufgeben = new JMenuItem("Aufgeben");
		jmiBeenden = new JMenuItem("Beenden");
		jmiNetzwerkeinstellungen = new JMenuItem("Netzwerkeinstellungen");
		jmiSpieleinstellungen = new JMenuItem("Spieleinstellungen");
		jmiGrafikeinstellungen = new JMenuItem("Grafikeinstellungen");
		jmiUeber = new JMenuItem("<html>&Uuml;ber</html>");
		jmiBenuterhandbuch = new JMenuItem("Benutzerhandbuch");
		
		lblFarbInfo = new JLabel("");
        lblZugInfo = new JLabel("");
		URL urlImgWKoenig = ClassLoader.getSystemResource("wkoenig.png");
        imgWKoenig = Toolkit.getDefaultToolkit().getImage(urlImgWKoenig);
        URL urlImgSKoenig = ClassLoader.getSystemResource("skoenig.png");
        imgSKoenig = Toolkit.getDefaultToolkit().getImage(urlImgSKoenig);
        URL urlImgStop = ClassLoader.getSystemResource("stop.png");
        imgStop = Toolkit.getDefaultToolkit().getImage(urlImgStop);
        URL urlImgGo = ClassLoader.getSystemResource("go.png");
        imgGo = Toolkit.getDefaultToolkit().getImage(urlImgGo);
		
		// Aktionslistener zu Menüpunkten hinzufügen
		jmiSpielstarten.addActionListener(this);
		jmiSpielbeitreten.addActionListener(this);
		jmiBeenden.addActionListener(this);
		jmiUeber.addActionListener(this);
		
		jmDatei.add(jmiSpielstarten);
		jmDatei.add(jmiSpielbeitreten);
		jmDatei.addSeparator();
		jmDatei.add(jmiRemis);
		jmDatei.add(jmiAufgeben);
		jmDatei.addSeparator();
		jmDatei.add(jmiBeenden);
		
		jmOptionen.add(jmiNetzwerkeinstellungen);
		jmOptionen.add(jmiSpieleinstellungen);
		jmOptionen.add(jmiGrafikeinstellungen);
		
		jmHilfe.add(jmiUeber);
		jmHilfe.add(jmiBenuterhandbuch);
		
		jmb.add(jmDatei);
		jmb.add(jmOptionen);
		jmb.add(jmHilfe);
		// The glue pushes the turn and colour labels to the right end of the menu bar.
		jmb.add(Box.createHorizontalGlue());
		jmb.add(lblZugInfo);
		jmb.add(lblFarbInfo);
		
		setJMenuBar(jmb);
		
		// Chat-Panel erstellen
		taChat = new JTextArea("", 30, 20);
		taChat.setWrapStyleWord(true);
		taChat.setLineWrap(true);
		taChat.setEditable(false);
		JScrollPane jsChat = new JScrollPane(taChat);
		pnlChat = new JPanel(new BorderLayout());
		// The height of 8*blockgroesse (640 at size 80) matches the board, so the side panels line
		// up with it.
		pnlChat.setPreferredSize(new Dimension(250, 8*blockgroesse));
		pnlChat.add(jsChat, BorderLayout.CENTER);
		// Two rows: the input field sits above the send button.
		pnlChatmenu = new JPanel(new GridLayout(2, 1));
		txtEingabe = new JTextField("Eingabe");
		btnAbsenden = new JButton("Absenden");
		// Sending stays disabled until a connection exists, because sendeTextToLAN needs CV or SV.
		btnAbsenden.setEnabled(false);
		btnAbsenden.addActionListener(this);
		pnlChatmenu.add(txtEingabe);
		pnlChatmenu.add(btnAbsenden);
		pnlChat.add(pnlChatmenu, BorderLayout.SOUTH);
		
		// Zug-Panel erstellen
		taZuege = new JTextArea("");
		taZuege.setEditable(false);
		taZuege.setBackground(new Color(224, 223, 227));
		JScrollPane jsZuege = new JScrollPane(taZuege);
		pnlZuege = new JPanel(new BorderLayout());
		pnlZuege.setPreferredSize(new Dimension(250, 8*blockgroesse));
		pnlZuege.add(jsZuege, BorderLayout.CENTER);
		
		
		// Spielfeld in Container stellen
		pnlSpielfeld.setLayout(new GridLayout(8, 8));
		pnlSpielfeld.setPreferredSize(new Dimension(8*blockgroesse, 8*blockgroesse));
		spielfeldcontainer.add(pnlSpielfeld, BorderLayout.CENTER);
		spielfeldcontainer.setBackground(Color.BLACK);
		
		// Lade die Bilder für die Rahmen, um das Spielfeld
        // Rahmen oben
        URL urlBalken_oben = ClassLoader.getSystemResource("balken_oben.png");
        Image imgBalken_oben = Toolkit.getDefaultToolkit().getImage(urlBalken_oben);
        // With blockgroesse 80 the board is 8*80 = 640 pixels and the frame thickness is
        // 640*0.03125 = 20. The top bar is 640 + 2*20 = 680 by 20, so it also covers the corners
        // above the side bars.
        imgBalken_oben = imgBalken_oben.getScaledInstance(8*blockgroesse + 2*((int)(8*blockgroesse*0.03125)),(int)(8*blockgroesse*0.03125), Image.SCALE_SMOOTH);
        ImageIcon iconBalken_oben = new ImageIcon();
        iconBalken_oben.setImage(imgBalken_oben);
        JLabel lblBalken_oben = new JLabel();
        JLabel lblBalken_unten = new JLabel();
        lblBalken_oben.setIcon(iconBalken_oben);
        lblBalken_unten.setIcon(iconBalken_oben);
        
        // Rahmen Seitlich
        URL urlBalken_seite = ClassLoader.getSystemResource("balken_seite.png");
        Image imgBalken_seite = Toolkit.getDefaultToolkit().getImage(urlBalken_seite);
        // The side bars are 20 by 640, exactly the height of the board, because the top and bottom
        // bars already cover the corners.
        imgBalken_seite = imgBalken_seite.getScaledInstance((int)(8*blockgroesse*0.03125), 8*blockgroesse, Image.SCALE_SMOOTH);
        ImageIcon iconBalken_seite = new ImageIcon();
        iconBalken_seite.setImage(imgBalken_seite);
        JLabel lblBalken_links = new JLabel();
        JLabel lblBalken_rechts = new JLabel();
        lblBalken_links.setIcon(iconBalken_seite);
        lblBalken_rechts.setIcon(iconBalken_seite);
        
        // Rahmen dem Container hinzufügen
        spielfeldcontainer.add(lblBalken_oben, BorderLayout.NORTH);
        spielfeldcontainer.add(lblBalken_unten, BorderLayout.SOUTH);
        spielfeldcontainer.add(lblBalken_rechts, BorderLayout.EAST);
        spielfeldcontainer.add(lblBalken_links, BorderLayout.WEST);
		
		// Container und Panel dem Frame hinzufügen
		this.add(spielfeldcontainer, BorderLayout.CENTER);
		this.add(pnlChat, BorderLayout.EAST);
		this.add(pnlZuege, BorderLayout.WEST);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Sources are compared by identity with the menu items and the button created in
		// initialiseGUI.
		if (e.getSource() == jmiBeenden){
			System.exit(0);
		} else if (e.getSource() == btnAbsenden){
			sendeTextToLAN(txtEingabe.getText());
			// The local echo uses the raw input text, while the text sent goes through
			// encodeString.
			insertChatText(txtEingabe.getText(), true);
			txtEingabe.setText("");
		} else if (e.getSource() == jmiSpielstarten){
			startServer();
		} else if (e.getSource() == jmiSpielbeitreten){
			startClient();
		} else if (e.getSource() == jmiUeber){
			AboutBox about = new AboutBox(version);
			about.setLocationRelativeTo(this);
		}		
	}
	public final String version = "1.6";
	
	// ############################# aktuellen Text in JTextArea einfügen ##############################
	
	/**
	 * Fügt aktuellen Text in JTextArea ein
	 * @param receivedText - der Text welcher in den Chat gesendet werden soll
	 * @param isOwnText - zeigt an ob der Text vom Spieler selber gesendet wurde oder ob er empfangen wurde
	 */
	public void insertChatText(String receivedText, boolean isOwnText){
			// Empty messages are not shown. Moving the caret to the end of the document keeps the
			// newest line in view.
			if (!receivedText.equals("")){
				if (!isOwnText){
					taChat.append("Entfernter Spieler: " + receivedText + "\n");
					taChat.setCaretPosition(taChat.getDocument().getLength());
				} else {
					taChat.append("Gesendete Nachricht : " + receivedText + "\n");
					taChat.setCaretPosition(taChat.getDocument().getLength());
				}
			}
	}
	
	public void insertZuegeText(String zug, boolean empfangen){
		String schachNotation = "";
		if (!zug.equals("")){
			// A move is four digits: start column, start row, target column, target row, all
			// counted from 0. For example "4163" becomes "E2-G4".
			schachNotation = zahlZuBuchstabe(zug.substring(0, 1)) + "" + (Integer.parseInt(zug.substring(1, 2)) + 1)
			+ "-" + zahlZuBuchstabe(zug.substring(2, 3)) + "" + (Integer.parseInt(zug.substring(3, 4)) + 1);
		}
		
		// Each pair of moves goes on one line: the first move follows four spaces, and the second
		// follows a tab and ends the line. The client (black) receives the opening moves, while
		// the server (white) sends them, so the two branches are mirrored.
		if (isClient){
			if (empfangen) {
				taZuege.append("    " + schachNotation);
			} else {
				taZuege.append("\t" + schachNotation + "\n");
				
			}
		} else {
			if (!empfangen) {
				taZuege.append("    " + schachNotation);
			} else {
				taZuege.append("\t" + schachNotation + "\n");
			}
		}
	}
	
	/**
	 * Hilfsmethode zum Umwandeln der Koordinaten in Schach-Notation
	 * @param zahl
	 * @return Buchstabe (String)
	 */
	private String zahlZuBuchstabe(String zahl){
		String buchstabe = "";
		// Digits outside 0 to 7 fall through the switch and give an empty letter. Input that is
		// not a number makes parseInt throw.
		switch (Integer.parseInt(zahl)){
			case 0: buchstabe = "A"; break;
			case 1: buchstabe = "B"; break;
			case 2: buchstabe = "C"; break;
			case 3: buchstabe = "D"; break;
			case 4: buchstabe = "E"; break;
			case 5: buchstabe = "F"; break;
			case 6: buchstabe = "G"; break;
			case 7: buchstabe = "H"; break;
		}			
		return buchstabe;
	}
	// ##################################### Text an andere sender senden ########################################
	/**
	 * Sendet übergebenen Text ans entfernte Programm
	 * @param text - String, der gesendet werden soll
	 */
	public void sendeTextToLAN(String text){
		// Nothing is sent directly here. The encoded text is only queued in the sender thread's
		// textToSend. CV or SV must already exist, so this is only reachable once the send
		// button has been enabled by a connection.
		if (isClient){
			CV.senderThread.textToSend.add(encodeString(text));
		} else {
			SV.senderThread.textToSend.add(encodeString(text));
		}
		
	}
	
	/**
	 * Führt einen Zug aus, welcher vom Gegner empfangen wurde
	 * @param zug
	 */
	public void empfangenerZug(String zug){
		// nur Züge mit vier Koordinaten innerhalb des Spielfelds annehmen
		if (!istGueltigerZug(zug)){
			return;
		}
		
		// Farbe analysieren
		boolean farbe = false;
		// farbe is true only when this program is the client, which plays black.
		if (this.isClient){
			farbe = true;
		}
		
		// Zug durchführen
		pnlSpielfeld.spielfeld.bewegeFigur(
				new Bewegung(Integer.parseInt(zug.substring(0, 1)),
				Integer.parseInt(zug.substring(1, 2)),
				Integer.parseInt(zug.substring(2, 3)),
				Integer.parseInt(zug.substring(3, 4))),
				farbe);
		
		// Neue erlaubte Züge erstellen
		pnlSpielfeld.spielfeld.erstelleErlaubteZuege();

		//spielfeld übermalen
		pnlSpielfeld.repaint();
		
		// Zugbereich fülllen
		insertZuegeText(zug, true);
		
		// Erlaube nun ziehen
		this.setAmZug(true);
	}
	
	/**
	 * Prüft, ob ein empfangener Zug aus vier Koordinaten von 0 bis 7 besteht
	 * @param zug
	 * @return true, wenn der Zug auf dem Spielfeld liegt
	 */
	private boolean istGueltigerZug(String zug){
		// Null and strings shorter than four characters are rejected. Longer strings pass, but
		// only their first four characters are checked and used.
		if (zug == null || zug.length() < 4){
			return false;
		}
		for (int i = 0; i < 4; i++){
			char c = zug.charAt(i);
			// Only the characters '0' to '7' are allowed, which keeps parseInt and zahlZuBuchstabe
			// within the 8x8 board.
			if (c < '0' || c > '7'){
				return false;
			}
		}
		return true;
	}
		
	
	// ######################################### Server starten ###############################################
	
	/**
	 * startet den Server mit einer Nachfrage an den Benutzer
	 */
	public void startServer(){
		// isClient is set before the dialog, so it also changes when the user answers No.
		this.isClient = false;
		int frage = JOptionPane.showConfirmDialog(null, "Wollen Sie ein neues Spiel eröffnen? \n Der Spielserver wird dann bereitgestellt \n(das Programm wartet auf die Verbindung des Gegenspielers)", "Verbindungsaufbau", JOptionPane.YES_NO_OPTION);
		if (frage == JOptionPane.YES_OPTION){
			// Spielserver mit Port 80 starten
			SV = new ServerVerbinder (80, this);
			Thread ServerVerbinderThread = new Thread (SV);
			ServerVerbinderThread.start();
			jmiSpielstarten.setEnabled(false);
			jmiSpielstarten.setText("...es wird auf Gegenspieler gewartet");
			jmiSpielbeitreten.setEnabled(false);
		}
	}


	// Signalisiert eine erfolgreiche Verbindung zum Client
	
	public void Verbindung_hergestellt () {
		// The server side plays white and moves first, so it starts with amZug set to true.
		JOptionPane.showMessageDialog(null, "Verbindung hergestellt, Sie sind weiss");
		this.setAmZug(true);
		this.lblFarbInfo.setIcon(new ImageIcon(imgWKoenig));
		this.lblZugInfo.setIcon(icnGo);
		jmiSpielstarten.setText("Neues Spiel starten");
		this.pnlSpielfeld.spielfeld.neuesSpiel ();
		this.pnlSpielfeld.repaint ();
		btnAbsenden.setEnabled(true);
	}



	// ########################################## Client starten ##############################################
	
	/**
	 * Startet den Client mit einer Informationsbox an den User
	 */
	public void startClient(){
		this.isClient = true;
		int frage = JOptionPane.showConfirmDialog(null, "Soll die Verbindung zum Gegenspieler (Server) hergestellt werden?", "Verbindungsaufbau", JOptionPane.YES_NO_OPTION);
		if (frage == JOptionPane.YES_OPTION){
			String ipadresse = JOptionPane.showInputDialog(null, "IP Adresse des Spiel Servers:", "xxx.xxx.xxx.xxx");
			// Abbrechen oder Schließen der Eingabe bricht den Verbindungsaufbau ab
			if (ipadresse == null){
				return;
			}
			CV = new ClientVerbinder (ipadresse, 80, this);
			try {
				// Verbinde mit dem Server
				CV.connectSEND();
				
				// starte Thread zum Lesen einkommender Daten
				CV.connectLISTEN();
				JOptionPane.showMessageDialog(null, "Verbindung hergestellt, Sie sind schwarz");
				// The client plays black and waits for white's first move.
				this.setAmZug(false);
				this.lblFarbInfo.setIcon(new ImageIcon(imgSKoenig));
				this.lblZugInfo.setIcon(icnStop);
				jmiSpielstarten.setEnabled(false);
				jmiSpielbeitreten.setEnabled(false);
				
				pnlSpielfeld.spielfeld.neuesSpiel();
				pnlSpielfeld.repaint();
				btnAbsenden.setEnabled(true);
			}
			catch (IOException e) {
				JOptionPane.showMessageDialog(null, "Verbindung zum Server nicht möglich");
			}
		}
	}





	public void connectionError () {
		JOptionPane.showMessageDialog(null, "Server konnte nicht erstellt werden (Port schon verwendet?)");
	}
	//############################################## Spiel beenden ######################################
	
	/**
	 * Aktualisiert alle relevanten Komponenten nach einem beenden des Spiels
	 */
	public void spielBeenden(String nachricht){
		// Informationsbox anzeigen
		JOptionPane.showMessageDialog(null, nachricht);
		
		// Alle Schachfiguren zurücksetzen, Neu-Zeichnen
		pnlSpielfeld.spielfeld = new Spielfeld();
		pnlSpielfeld.repaint();
	}

	// ################################# Codieren der gesendeten / empfangenen Texte ################################
	
	/**
	 * Decodiert den empfangenen String
	 * @param string - der String der decodiert werden soll
	 * @return newString - der decodierte String
	 */
	public String decodeString(String string){
		String newString = string;
		try {
			// getBytes() uses the platform default charset, and the result is read back as UTF-8.
			// If an exception occurs, the input is returned unchanged.
			newString = new String(string.getBytes(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return newString;
	}
	
	/**
	 * Encodiert das Format des gesendeten Strings
	 * @param string - der String der codiert werden soll
	 * @return newString - der codierte / umgewandelte String
	 */
	public String encodeString(String string){
		String newString = string;
		try {
			// UTF-8 bytes are read back with the platform default charset. If that charset is
			// UTF-8 as well, the string comes back unchanged.
			newString = new String(string.getBytes("utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return newString;
	}
}
