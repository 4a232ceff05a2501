/*
 * Figur subclass that adds nothing beyond the colour given at construction.
 */
package obdaTor.figuren;

public class Dame extends Figur{
    public Dame(boolean farbe){
        super(farbe);
    }
}
