/*
 * Figur subclass with no state of its own beyond colour.
 */
package obdaTor.figuren;

public class Springer extends Figur{

    public Springer(boolean farbe) {
        super(farbe);
    } 
}
