/*
 * Figur subclass adding a moved flag that starts false.
 */
package obdaTor.figuren;

public class Koenig extends Figur{
    boolean bewegt;

    public Koenig(boolean farbe){
        super(farbe);
        this.bewegt = false;
    }   
    
    /**
     * One-way: nothing in this class clears the flag again.
     */
    public void setBewegt(){
        this.bewegt = true;
    }
    
    public boolean getBewegt(){
        return this.bewegt;
    }
    
}
