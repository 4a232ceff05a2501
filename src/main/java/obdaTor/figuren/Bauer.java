package obdaTor.figuren;

/**
 * Adds only the doppelschritt flag, which starts false.
 */
public class Bauer extends Figur {
    private boolean doppelschritt;
    
    public Bauer(boolean farbe){
        super(farbe);
        this.doppelschritt = false;
    }
                
    public boolean getDoppelschritt(){
        return this.doppelschritt;
    }
    
    /**
     * Set by the double step; Spielfeld clears it with loescheDoppelschritt once the other side has moved.
     */
    public void setDoppelschritt(){
        this.doppelschritt = true;
    }
    
    public void loescheDoppelschritt(){
        this.doppelschritt = false;
    }
}
