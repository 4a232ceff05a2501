/*
 * Figur subclass holding only the colour handed to the Figur constructor.
 */
package obdaTor.figuren;

public class Laeufer extends Figur {
    public Laeufer(boolean farbe){
        super(farbe);
    }
}
