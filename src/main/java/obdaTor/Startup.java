package obdaTor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;

import javax.swing.JFrame;

/**
 * Borderless splash showing startup.png and the version; it closes after 2.5 s or on a mouse
 * press, whichever comes first.
 */
public class Startup extends JFrame implements Runnable, MouseListener{

	private static final long serialVersionUID = 3954993402804985093L;

	private Image imgBild; //Das Bild was angezeigt wird
	
	private String version;
	
	@Override
	public void run() {
		this.setVisible(true);//Anzeige des Bildes
		//ANmerkung : Da es ein Thread ist kann er 2,5 sekunde wieder wegwischen
		try {
			Thread.sleep(2500);//Wartet 2,5 Sekunden
		} catch (InterruptedException e) {
			// If interrupted, the trace is printed and the window is disposed at once.
			e.printStackTrace();
		}
		this.dispose();//mach den rest wech
	}
	
	public Startup(String version) { 
		this.version = version;
		
		this.setTitle("ObdaTor");//Texte in der Titelleiste
		this.setPreferredSize(new Dimension(559,447)); //Bildgröße
		initialise();//initialisiert das Bild
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);//Wenn man es schließt ist soll es wirklich weg sein
		// Must come before pack(): setUndecorated throws once the frame is displayable.
		this.setUndecorated(true); //macht das Fenster ohne Rahmen
		this.addMouseListener(this);//sobald man klickt wird es weggemacht
		this.pack();
	}
	
	public void initialise(){
		URL urlBild = ClassLoader.getSystemResource("startup.png");
		imgBild = Toolkit.getDefaultToolkit().getImage(urlBild);
	}
	
	public void paint(Graphics g) { //gebe mal das bild aus
		g.drawImage(imgBild, 0, 0, this);
		
		//Schreibe die Versionsnummer
		g.setColor(Color.WHITE);
		g.drawString(version, 450, 360);
	}
	@Override
	public void mousePressed(MouseEvent e) {
		// May dispose before the timer in run ends; disposing again there is harmless.
		this.dispose();
	}
	@Override
	public void mouseReleased(MouseEvent arg0) {}
	@Override
	public void mouseClicked(MouseEvent arg0) {}
	@Override
	public void mouseEntered(MouseEvent arg0) {}
	@Override
	public void mouseExited(MouseEvent arg0) {}
}
