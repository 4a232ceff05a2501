/*
 * Draws an 8x8 chess board with its pieces from the Spielfeld and turns mouse input on it into
 * moves. The constructor loads twelve piece images and two square images, scales them to the
 * square size, and registers the panel as its own mouse listener. A move is picked either by
 * dragging (press, then release on another square) or by two separate presses. The picks are kept
 * in vonPositon and nachPositon as board {column, row} with row 0 at the bottom. When the two
 * squares differ and the top-level GUI reports isAmZug, spielfeld.bewegeFigur is called. On
 * success the panel repaints, sends the move over the LAN, logs it and sets the turn to false.
 */
package obdaTor;

import obdaTor.figuren.Bauer;
import obdaTor.figuren.Dame;
import obdaTor.figuren.Koenig;
import obdaTor.figuren.Laeufer;
import obdaTor.figuren.Springer;
import obdaTor.figuren.Turm;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;

import javax.swing.JPanel;

public class JSpielfeldPanel extends JPanel implements MouseListener, MouseMotionListener{
	
	private static final long serialVersionUID = 2079655264908520626L;
	
	//Bilder für einen grafischen Schachbrettauftritt
	private Image imgWBauer,imgWTurm,imgWSpringer,imgWLaeufer,imgWDame,imgWKoenig;
	private Image imgSBauer,imgSTurm,imgSSpringer,imgSLaeufer,imgSDame,imgSKoenig;
	private Image imgBlockbraun,imgBlockschwarz;
	
	//zum speichern der beiden Positionen der Anfassen/Loslassen Dragaktion
	private int[] vonPositon = null;
	private int[] nachPositon = null;
	
	//Die Regulierung der Größe des Brettes
	private int blockgroesse;
	private int figurgroesse;
	
	//Das Spielfeld mit den Figuren
	Spielfeld spielfeld = new Spielfeld();
	
	//Konstruktor, lädt alle Bilder, erstellt einen Listener, und "enstellt" die Figuren & Blöcke 
	public JSpielfeldPanel(int blockgroesse) {
		
		// Toolkit.getImage returns at once and loads lazily, which is why drawImage passes this
		// panel as the ImageObserver so it can repaint when the data arrives.
		URL urlImgWBauer = ClassLoader.getSystemResource("wbauer.png");
		imgWBauer = Toolkit.getDefaultToolkit().getImage(urlImgWBauer);
		
		URL urlImgWTurm = ClassLoader.getSystemResource("wturm.png");
		imgWTurm = Toolkit.getDefaultToolkit().getImage(urlImgWTurm);
		
		URL urlImgWSpringer = ClassLoader.getSystemResource("wspringer.png");
		imgWSpringer = Toolkit.getDefaultToolkit().getImage(urlImgWSpringer);
		
		URL urlImgWLaeufer = ClassLoader.getSystemResource("wlaeufer.png");
		imgWLaeufer = Toolkit.getDefaultToolkit().getImage(urlImgWLaeufer);
		
		URL urlImgWDame = ClassLoader.getSystemResource("wdame.png");
		imgWDame = Toolkit.getDefaultToolkit().getImage(urlImgWDame);
		
		URL urlImgWKoenig = ClassLoader.getSystemResource("wkoenig.png");
		imgWKoenig = Toolkit.getDefaultToolkit().getImage(urlImgWKoenig);
	
		URL urlImgSBauer = ClassLoader.getSystemResource("sbauer.png");
		imgSBauer = Toolkit.getDefaultToolkit().getImage(urlImgSBauer);
		
		URL urlImgSTurm = ClassLoader.getSystemResource("sturm.png");
		imgSTurm = Toolkit.getDefaultToolkit().getImage(urlImgSTurm);
		
		URL urlImgSSpringer = ClassLoader.getSystemResource("sspringer.png");
		imgSSpringer = Toolkit.getDefaultToolkit().getImage(urlImgSSpringer);
		
		URL urlImgSLaeufer = ClassLoader.getSystemResource("slaeufer.png");
		imgSLaeufer = Toolkit.getDefaultToolkit().getImage(urlImgSLaeufer);
		
		URL urlImgSDame = ClassLoader.getSystemResource("sdame.png");
		imgSDame = Toolkit.getDefaultToolkit().getImage(urlImgSDame);
		
		URL urlImgSKoenig = ClassLoader.getSystemResource("skoenig.png");
		imgSKoenig = Toolkit.getDefaultToolkit().getImage(urlImgSKoenig);
		
		URL urlImgBlockbraun = ClassLoader.getSystemResource("braun90.jpg");
		imgBlockbraun = Toolkit.getDefaultToolkit().getImage(urlImgBlockbraun);
		
		URL urlImgBlockschwarz = ClassLoader.getSystemResource("schwarz.jpg");
		imgBlockschwarz = Toolkit.getDefaultToolkit().getImage(urlImgBlockschwarz);
		
		addMouseListener(this);
		addMouseMotionListener(this);		
		this.blockgroesse = blockgroesse;
		// paintElements reads this.blockgroesse rather than its parameter, so the assignment above
		// must run before this call.
		paintElements(blockgroesse);
		
		
	}
	/**
	 * Replaces each image reference with a scaled copy: squares become blockgroesse square and
	 * pieces become blockgroesse - 18, so a blockgroesse of 80 gives 62 pixel pieces.
	 */
	private void paintElements(int blockgroesse){
		
		//die Größe der Figuren, basierend auf der Größe der Blöcke
		figurgroesse = this.blockgroesse - 18;
		
		//Hinzufügen der Bilder, die Bilderdateien werden in Abhängigkeit zur Blockgröße vergrößert oder verkleinert
		imgBlockbraun = imgBlockbraun.getScaledInstance(this.blockgroesse, this.blockgroesse, Image.SCALE_SMOOTH);
		imgBlockschwarz = imgBlockschwarz.getScaledInstance(this.blockgroesse, this.blockgroesse, Image.SCALE_SMOOTH);
		
		imgWBauer = imgWBauer.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgWTurm = imgWTurm.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgWSpringer = imgWSpringer.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgWLaeufer = imgWLaeufer.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgWDame = imgWDame.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgWKoenig = imgWKoenig.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		
		imgSBauer = imgSBauer.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgSTurm = imgSTurm.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgSSpringer = imgSSpringer.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgSLaeufer = imgSLaeufer.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgSDame = imgSDame.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
		imgSKoenig = imgSKoenig.getScaledInstance(figurgroesse, figurgroesse, Image.SCALE_SMOOTH);
	}
	
	//zeichnet alle Spielelemente, basierend auf dem im Spielfeld hinterlegten Stand
	public void paint(Graphics g){
		// Incremented at the start of every row, so it alternates parity per row: 2 for row 0, 3
		// for row 1, and so on.
		int schwarzweiss = 1;
		int ypos = 0;
		int xpos = 0;		
		
		int zeile = 0;
		//zeichnet die Felder des Brettes
		for (int x = 0;x<64;x++){
			
			zeile = x / 8;
			ypos = zeile * blockgroesse;
			
			// This equals (x % 8) * blockgroesse. For x = 10 with blockgroesse 80: zeile 1, ypos
			// 80, xpos 800 - 640 = 160.
			xpos = x * blockgroesse - zeile * 8 * blockgroesse;
			
			if(x%8 == 0){
				schwarzweiss++;
			}
			// Because a row has 8 squares, x % 2 is the column parity, and the row counter flips
			// it each row. x = 0 draws braun, while x = 8 (counter 3, even x) draws schwarz,
			// giving the checker pattern.
			if (schwarzweiss%2 == 0){
				if(x%2 == 0){
					g.drawImage(imgBlockbraun,xpos,ypos,this);
				}else{
					g.drawImage(imgBlockschwarz,xpos,ypos,this);
				}
			}else{
				if(x%2 == 0){
					g.drawImage(imgBlockschwarz,xpos,ypos,this);
				}else{
					g.drawImage(imgBlockbraun,xpos,ypos,this);
				}
			}
		}
		
		for(int x = 0;x<8;x++){
			for(int y = 0;y<8;y++){
				//die exakte Zeichnungsposition
				xpos = x * blockgroesse;
				// Board row y counts from the bottom, so it is drawn at (7 - y) * blockgroesse.
				// With blockgroesse 80, y = 0 lands at 560 and y = 7 at 0.
				ypos = blockgroesse * 8 - (y+1) * blockgroesse;
				
				//die Reguliert der exakten Position, damit die Figur mittig platziert wird
				xpos = xpos + (blockgroesse - figurgroesse)/2;
				ypos = ypos + (blockgroesse - figurgroesse)/2;
				
				// A null entry is an empty square. getFarbe true selects the W image set and false
				// the S set.
				if (spielfeld.getFigur(x, y) != null){
					if(spielfeld.getFigur(x, y) instanceof Bauer){
						if (spielfeld.getFigur(x, y).getFarbe()){
							g.drawImage(imgWBauer, xpos, ypos, this);
						}else{
							g.drawImage(imgSBauer, xpos, ypos, this);
						}
					}else if(spielfeld.getFigur(x, y) instanceof Turm){
						if (spielfeld.getFigur(x, y).getFarbe()){
							g.drawImage(imgWTurm, xpos, ypos, this);
						}else{
							g.drawImage(imgSTurm, xpos, ypos, this);
						}
					}else if(spielfeld.getFigur(x, y) instanceof Springer){
						if (spielfeld.getFigur(x, y).getFarbe()){
							g.drawImage(imgWSpringer, xpos, ypos, this);
						}else{
							g.drawImage(imgSSpringer, xpos, ypos, this);
						}
					}else if(spielfeld.getFigur(x, y) instanceof Laeufer){
						if (spielfeld.getFigur(x, y).getFarbe()){
							g.drawImage(imgWLaeufer, xpos, ypos, this);
						}else{
							g.drawImage(imgSLaeufer, xpos, ypos, this);
						}
					}else if(spielfeld.getFigur(x, y) instanceof Dame){
						if (spielfeld.getFigur(x, y).getFarbe()){
							g.drawImage(imgWDame, xpos, ypos, this);
						}else{
							g.drawImage(imgSDame, xpos, ypos, this);
						}
					}else if(spielfeld.getFigur(x, y) instanceof Koenig){
						if (spielfeld.getFigur(x, y).getFarbe()){
							g.drawImage(imgWKoenig, xpos, ypos, this);
						}else{
							g.drawImage(imgSKoenig, xpos, ypos, this);
						}
					}
				}
			}
		}
	}
	
	//Wird das Feld angeklickt, wird die Koordinate gespeichert und auf das Loslassen des Knopfes geprüft 
    public void mousePressed(MouseEvent e) {
    	
    	// farbe is passed to bewegeFigur as the side moving. It stays false on a client and
    	// becomes true otherwise.
    	boolean farbe = false;
    	boolean zugOK = false;
    	
    	GUI motherGUI = (GUI) this.getTopLevelAncestor();
    	
    	// Screen pixels map to board squares with the y axis flipped to match paint. With
    	// blockgroesse 80, a press at (170, 600) gives column 2, row 7 - 7 = 0. A second press
    	// only fills nachPositon when an earlier release on the same square left vonPositon set.
    	if (vonPositon == null){
			vonPositon = new int[2];
			vonPositon[0] = e.getX() / blockgroesse;
			vonPositon[1] = 7 - e.getY() / blockgroesse;
    	}else if(nachPositon == null){
    		nachPositon = new int[2];
			nachPositon[0] = e.getX() / blockgroesse;
			nachPositon[1] = 7 - e.getY() / blockgroesse;
        }
    	
    	if (vonPositon != null && nachPositon != null){
        	// A second press on the start square, or any press while isAmZug is false, attempts
        	// nothing. The selection is still cleared below.
        	if (((vonPositon[0] != nachPositon[0]) || (vonPositon[1] != nachPositon[1])) && motherGUI.isAmZug()) {

    			if(!motherGUI.isClient)farbe = true;
    			
    			zugOK = spielfeld.bewegeFigur(new Bewegung(vonPositon[0],vonPositon[1],nachPositon[0],nachPositon[1]),farbe);
    			
    			if(zugOK){
    				// After a successful move the allowed moves are rebuilt before repainting, so
    				// later checks see the new position.
    				spielfeld.erstelleErlaubteZuege();
    				this.repaint();
    				
    				// Four digits, from column, from row, to column, to row. A move from (1,1) to
    				// (1,3) becomes "1113".
    				String zug = ""+vonPositon[0]+vonPositon[1]+nachPositon[0]+nachPositon[1];
					
					// Sent with the marker "#*#*#" in front.
					motherGUI.sendeTextToLAN("#*#*#" + zug);
					motherGUI.insertZuegeText(zug, false);
					
					// Both mouse handlers now ignore moves until isAmZug is true again.
					motherGUI.setAmZug(false);
    			}
        	}
        	// Cleared whether or not the move succeeded, so the next press always starts a new
        	// selection.
        	vonPositon = null;
        	nachPositon = null;
    	}
    }
    
    //Prüfung, ob die Selektierte Figur woanders hingesetzt wurde als ursprünglich
    public void mouseReleased(MouseEvent e) {
    	
    	GUI motherGUI = (GUI) this.getTopLevelAncestor();
    	
    	// Allocated on every release, but only kept when the release square differs from the start
    	// square. The last line nulls it on every path.
    	nachPositon = new int[2];
    	
    	if (vonPositon != null){
    		
    		boolean farbe = false;
    		boolean zugOK = false;
    		
    		// Releasing on another square counts as a drag move. Releasing on the start square
    		// keeps vonPositon, so the next press completes a two-press move.
    		if ((e.getX() / blockgroesse != vonPositon[0]) || (7 - e.getY() / blockgroesse != vonPositon[1])) {
    			nachPositon[0] = e.getX() / blockgroesse;
    			nachPositon[1] = 7 - e.getY() / blockgroesse;

    			System.out.println("von:("+ vonPositon[0] +"|"+ vonPositon[1]+")");
    			System.out.println("nach:("+ nachPositon[0] +"|"+ nachPositon[1]+")");

    			if(motherGUI.isAmZug()){
	    			if(!motherGUI.isClient)farbe = true;
	    			
	    			zugOK = spielfeld.bewegeFigur(new Bewegung(vonPositon[0],vonPositon[1],nachPositon[0],nachPositon[1]),farbe);
	    			
	    			if(zugOK){
	    				spielfeld.erstelleErlaubteZuege();
	    				this.repaint();
	    				String zug = ""+vonPositon[0]+vonPositon[1]+nachPositon[0]+nachPositon[1];
						
						motherGUI.sendeTextToLAN("#*#*#" + zug);
						motherGUI.insertZuegeText(zug, false);
						
						motherGUI.setAmZug(false);
	    			}
    			}
            	// Only this drag branch clears vonPositon. A release on the same square leaves it
            	// selected.
            	vonPositon = null;
            	nachPositon = null;
    		}
    	}
    	nachPositon = null;
    }

	/**
	 * These remaining callbacks do nothing. Drags are detected purely from the press and release
	 * coordinates.
	 */
	@Override
	public void mouseClicked(MouseEvent e) {}
	@Override
	public void mouseEntered(MouseEvent e) {}
	@Override
	public void mouseExited(MouseEvent e) {}
	@Override
	public void mouseDragged(MouseEvent e) {}
	@Override
	public void mouseMoved(MouseEvent e) {}
}
