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
     * One-way switch: nothing in this class resets doppelschritt to false.
     */
    public void setDoppelschritt(){
        this.doppelschritt = true;
    }
}
