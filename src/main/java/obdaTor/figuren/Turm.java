/*
 * Figur subclass with a moved flag that starts false and only ever turns true.
 */
package obdaTor.figuren;

public class Turm extends Figur{
    /**
     * Package-private, so package classes may write it directly.
     */
    boolean bewegt;
    
    public Turm(boolean farbe){
        super(farbe);
        this.bewegt = false;
    }
    
    public void setBewegt(){
        this.bewegt = true;
    }
    
    public boolean getBewegt(){
        return this.bewegt;
    }
}
