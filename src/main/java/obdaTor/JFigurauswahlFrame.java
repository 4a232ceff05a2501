package obdaTor;

import obdaTor.figuren.Figur;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Klasse um für einen Bauern, der das Ende des Feldes
 * erreicht eine neue Figur zu wählen
 */

public class JFigurauswahlFrame extends JFrame{

	//Serial Version UID
	private static final long serialVersionUID = 1L;
	
	//Deklaration der Attribute
	private JLabel lblUeberschrift = new JLabel("Bitte wähle eine der angezeigten Figuren aus, bei keiner Eingabe wird die Dame gew\ufffdhlt");
	private JPanel pnlFigurenauswahl = new JPanel();
	
	/**
	 * One declaration creates all five choice buttons.
	 */
	private JButton 
		btnBauer = new JButton ("Bauer"), 
		btnLaeufer = new JButton("Läufer"),
		btnSpringer = new JButton("Springer"),
		btnTurm = new JButton("Turm"),
		btnDame = new JButton("Dame");
	
	//Klassenkonstruktor
	public JFigurauswahlFrame (String farbe, Figur figur) {
		
		//Frame-Eigenschaften setzen
		setTitle("Figurauswahl");
		setLayout(new BorderLayout());
				
		//JLabel Überschrift dem Frame hinzufügen
		this.add(this.lblUeberschrift, BorderLayout.NORTH);
		
		//Buttons dem Panel hinzufügen
		this.pnlFigurenauswahl.add(btnDame);
		this.pnlFigurenauswahl.add(btnTurm);
		this.pnlFigurenauswahl.add(btnSpringer);
		this.pnlFigurenauswahl.add(btnLaeufer);
		this.pnlFigurenauswahl.add(btnBauer);
		
		this.add(this.pnlFigurenauswahl, BorderLayout.CENTER);
		
		
		//Frame sichtbar machen
		this.setSize(new Dimension(800,400));
		this.setVisible(true);
		
	}
}
