package obdaTor.figuren;

public abstract class Figur {
    public static final boolean WHITE = true;
    public static final boolean BLACK = false;
    
    /**
     * Package-private, so any class in obdaTor.figuren can read or overwrite it directly,
     * bypassing getFarbe.
     */
    boolean farbe;
    
    public Figur(boolean farbe){
        this.farbe = farbe;
    }
    
    /**
     * Gibt zurück, was für einen Spieler die Figur angehört.
     * @return true - falls weißer Spieler; false - falls schwarzer Spieler
     */
    public boolean getFarbe(){
        return this.farbe;
    }
}
