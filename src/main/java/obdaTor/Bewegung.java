package obdaTor;

/**
 * Ein Zug von einem Feld auf ein anderes, x ist die Spalte und y die Zeile (jeweils 0 bis 7)
 */
public class Bewegung {
	private int xQuelle;
	private int yQuelle;
	private int xZiel;
	private int yZiel;
	
	public Bewegung(int xQuelle, int yQuelle, int xZiel, int yZiel) {
		this.xQuelle = xQuelle;
		this.yQuelle = yQuelle;
		this.xZiel = xZiel;
		this.yZiel = yZiel;
	}
	
	public int getXQuelle() {
		return this.xQuelle;
	}
	
	public int getYQuelle() {
		return this.yQuelle;
	}
	
	public int getXZiel() {
		return this.xZiel;
	}
	
	public int getYZiel() {
		return this.yZiel;
	}
	
	/*
	 * Vergleicht die Koordinaten der Reihe nach
	 * return 0, wenn Quelle und Ziel beider Bewegungen gleich sind, sonst ungleich 0
	 */
	public int compareTo(Bewegung bewegung) {
		if (this.xQuelle != bewegung.xQuelle) {
			return Integer.compare(this.xQuelle, bewegung.xQuelle);
		} else if (this.yQuelle != bewegung.yQuelle) {
			return Integer.compare(this.yQuelle, bewegung.yQuelle);
		} else if (this.xZiel != bewegung.xZiel) {
			return Integer.compare(this.xZiel, bewegung.xZiel);
		}
		return Integer.compare(this.yZiel, bewegung.yZiel);
	}
}
