package obdaTor;

import obdaTor.figuren.Bauer;
import obdaTor.figuren.Dame;
import obdaTor.figuren.Figur;
import obdaTor.figuren.Koenig;
import obdaTor.figuren.Laeufer;
import obdaTor.figuren.Springer;
import obdaTor.figuren.Turm;

import java.util.ArrayList;

/**
 * Board of 8x8 squares indexed [x][y], x being the column and y the row. White starts on rows 0
 * and 1 and moves toward higher y; Black starts on rows 7 and 6 and moves toward lower y. The two
 * move lists are rebuilt from the board, never edited move by move.
 */
public class Spielfeld {
	/**
	 * A null entry means an empty square. Access is package-wide, so writes from outside bypass
	 * the move lists until erstelleErlaubteZuege runs again.
	 */
	Figur[][] spielfeld = new Figur[8][8];
	/**
	 * Moves follow piece movement only; whether they leave the own king attacked is tested
	 * separately in pruefeSchach.
	 */
	private ArrayList<Bewegung> erlaubteZuegeWeiss = new ArrayList<Bewegung>();
	private ArrayList<Bewegung> erlaubteZuegeSchwarz = new ArrayList<Bewegung>();
	
	/*
	 * return Gibt die Figur an einer Position zurück
	 * Bei falschen Bereichsgrenzen oder leerem Feld wird null zurückgegeben
	 */
	public Figur getFigur(int x, int y) {
		// The range check lets move generation probe neighbouring squares at the board edge
		// without an ArrayIndexOutOfBoundsException, because an off-board square reads as null
		// like an empty one.
		if (x < 8 && x >= 0 && y < 8 && y >= 0) {
			return spielfeld[x][y];
		}
		return null;
	}
	
	/*
	 * Stellt die Figuren in der Ausgangsstellung auf
	 */
	public void neuesSpiel() {
		// Setze Figuren
		spielfeld[0][0] = new Turm(true);
		// The castling code depends on this layout: kings on x=4, rooks on x=0 and x=7 of rows 0
		// and 7.
		spielfeld[7][0] = new Turm(true);
		spielfeld[1][0] = new Springer(true);
		spielfeld[6][0] = new Springer(true);
		spielfeld[2][0] = new Laeufer(true);
		spielfeld[5][0] = new Laeufer(true);
		spielfeld[3][0] = new Dame(true);
		spielfeld[4][0] = new Koenig(true);
		for (int i = 0; i < 8; i++) {
			spielfeld[i][1] = new Bauer(true);
		}
		spielfeld[0][7] = new Turm(false);
		spielfeld[7][7] = new Turm(false);
		spielfeld[1][7] = new Springer(false);
		spielfeld[6][7] = new Springer(false);
		spielfeld[2][7] = new Laeufer(false);
		spielfeld[5][7] = new Laeufer(false);
		spielfeld[3][7] = new Dame(false);
		spielfeld[4][7] = new Koenig(false);
		for (int i = 0; i < 8; i++) {
			spielfeld[i][6] = new Bauer(false);
		}
		
		// bewegeFigur only accepts moves found in these lists, so they must exist before the first
		// move.
		erstelleErlaubteZuege();
	}
	
	/*
	 * Bewegt Figur nach Vergleich mit zulässigen Zügen
	 * farbe gibt die Farbe der ziehenden Seite an (true = Weiß)
	 * 
	 * return Wurde Bewegung erfolgreich ausgeführt?
	 */
	public boolean bewegeFigur(Bewegung bewege, boolean farbe) {
		// pruefeSchach plays the move on trial, restores the board and rebuilds both lists, so the
		// lookup below runs against the real position.
		if (pruefeSchach(bewege, farbe) == false) {
			// Wähle die Zugliste der ziehenden Farbe
			if (farbe == true) {
				for (int i = 0; i < erlaubteZuegeWeiss.size(); i++) {
					// compareTo returning 0 is used as move equality; the first match is executed
					// and the method returns.
					if (erlaubteZuegeWeiss.get(i).compareTo(bewege) == 0) {
						// Testen, ob Bewegung Rochade/en Passant/Doppelschritt/Beförderung ist
						boolean zielLeer = false;
						// Must be read before the move, because afterwards the target square holds
						// the moving piece.
						if (getFigur(bewege.getXZiel(), bewege.getYZiel()) == null) {
							zielLeer = true;
						}
						// Nun Normale Bewegung ausführen
						spielfeld[bewege.getXZiel()][bewege.getYZiel()] = spielfeld[bewege.getXQuelle()][bewege.getYQuelle()];
						// A piece on the target square is overwritten here, which is how captures
						// happen.
						spielfeld[bewege.getXQuelle()][bewege.getYQuelle()] = null;
						// Prüfe, ob ein Bauer die letzte Zeile erreicht hat
						
						if (istBauerDurchgekommen(true)) {
							// A promotion swaps the pawn for a new Dame, so the lists are rebuilt
							// to include the queen's moves.
							erstelleErlaubteZuege();
						}
						
						// Prüfe, ob Rochade stattfinden muss
						if ((new Bewegung(4, 0, 2, 0)).compareTo(bewege) == 0 && spielfeld[2][0] instanceof Koenig) {
							// Verschiebe Turm
							spielfeld[3][0] = spielfeld[0][0];
							// The king's move from (4,0) to (2,0) also takes the rook from (0,0)
							// to (3,0).
							spielfeld[0][0] = null;
						} else if ((new Bewegung(4, 0, 6, 0)).compareTo(bewege) == 0 && spielfeld[6][0] instanceof Koenig) {
							// Verschiebe Turm
							spielfeld[5][0] = spielfeld[7][0];
							// The king's move from (4,0) to (6,0) also takes the rook from (7,0) to (5,0).
							spielfeld[7][0] = null;
						} else if (bewege.getYQuelle() == 4) { // Prüfe, ob En-Passant ausgeführt werden soll.
							// zielLeer unterscheidet En-Passant vom normalen schrägen Schlagen
							if (zielLeer && getFigur(bewege.getXZiel(), bewege.getYZiel()) instanceof Bauer) {
								// After the move the target holds the moving piece, so this
								// confirms a white pawn moved diagonally onto an empty square.
								if (getFigur(bewege.getXZiel(), bewege.getYZiel()).getFarbe() == true) {
									// Check "rechts"
									if (bewege.getXZiel() == bewege.getXQuelle() + 1) {
										// Example: a white pawn from (3,4) to (4,5) removes the
										// pawn standing on (4,4), next to its source square.
										if (bewege.getYZiel() == bewege.getYQuelle() + 1) {
											// Lösche
											spielfeld[bewege.getXQuelle() + 1][bewege.getYQuelle()] = null;
										}
									}
								}
							}
							// Same test for the capture to the left, e.g. (3,4) to (2,5) removes
							// (2,4).
							if (zielLeer && getFigur(bewege.getXZiel(), bewege.getYZiel()) instanceof Bauer) {
								if (getFigur(bewege.getXZiel(), bewege.getYZiel()).getFarbe() == true) {
									// Check "links"
									if (bewege.getXZiel() == bewege.getXQuelle() - 1) {
										if (bewege.getYZiel() == bewege.getYQuelle() + 1) {
											// Lösche
											spielfeld[bewege.getXQuelle() - 1][bewege.getYQuelle()] = null;
										}
									}
								}
							}
						}
						// Ein Doppelschritt von Schwarz kann nur in diesem Zug en passant geschlagen werden
						loescheDoppelschritte(false);
						/*
						 * Setze Turm und König als "bewegt"um zukünftige Rochaden zu verhindern
						 */
						if (spielfeld[bewege.getXZiel()][bewege.getYZiel()] instanceof Turm) {
							// The flag is set on whatever piece now stands on the target; castling
							// generation reads getBewegt and offers no castling once it is set.
							Turm turm = (Turm)spielfeld[bewege.getXZiel()][bewege.getYZiel()];
							turm.setBewegt();
						} else if (spielfeld[bewege.getXZiel()][bewege.getYZiel()] instanceof Koenig) {
							Koenig koenig = (Koenig)spielfeld[bewege.getXZiel()][bewege.getYZiel()];
							koenig.setBewegt();
						} else if (bewege.getYQuelle() == 1 && bewege.getYZiel() == 3) { // Doppelschritt
							// Doppelschritt führen bewegt den Bauer um 2, also QuellePos von 1 und ZielPos von 3
							if (spielfeld[bewege.getXZiel()][bewege.getYZiel()] instanceof Bauer) {
								// Example: a pawn from (2,1) to (2,3). Black's en passant
								// generation reads this flag on the pawn beside it.
								Bauer bauer = (Bauer)spielfeld[bewege.getXZiel()][bewege.getYZiel()];
								bauer.setDoppelschritt();
							}
						}
						return true;
					}
				}
				// Reached when the move is not in White's list; the board is left unchanged.
				return false;
			} else {
				// Gleiches Spiel für Schwarz
				for (int i = 0; i < erlaubteZuegeSchwarz.size(); i++) {
					if (erlaubteZuegeSchwarz.get(i).compareTo(bewege) == 0) {
						boolean zielLeer = false;
						// Read before the move for the same reason as on the white side.
						if (getFigur(bewege.getXZiel(), bewege.getYZiel()) == null) {
							zielLeer = true;
						}
						spielfeld[bewege.getXZiel()][bewege.getYZiel()] = spielfeld[bewege.getXQuelle()][bewege.getYQuelle()];
						spielfeld[bewege.getXQuelle()][bewege.getYQuelle()] = null;
						
						// Black promotes on row 0; the lists are rebuilt for the new queen.
						if (istBauerDurchgekommen(false)) {
							erstelleErlaubteZuege();
						}
						
						// Prüfe, ob Rochade stattfinden muss
						if ((new Bewegung(4, 7, 2, 7)).compareTo(bewege) == 0 && spielfeld[2][7] instanceof Koenig) {
							// Verschiebe Turm
							spielfeld[3][7] = spielfeld[0][7];
							// The king's move from (4,7) to (2,7) also takes the rook from (0,7) to (3,7).
							spielfeld[0][7] = null;
						} else if ((new Bewegung(4, 7, 6, 7)).compareTo(bewege) == 0 && spielfeld[6][7] instanceof Koenig) {
							// Verschiebe Turm
							spielfeld[5][7] = spielfeld[7][7];
							// The king's move from (4,7) to (6,7) also takes the rook from (7,7) to (5,7).
							spielfeld[7][7] = null;
						} else if (bewege.getYQuelle() == 3) { // Prüfe, ob En-Passant ausgeführt werden soll.
							// zielLeer unterscheidet En-Passant vom normalen schrägen Schlagen
							if (zielLeer && getFigur(bewege.getXZiel(), bewege.getYZiel()) instanceof Bauer) {
								// The moved piece must be a black pawn that landed on an empty
								// square.
								if (getFigur(bewege.getXZiel(), bewege.getYZiel()).getFarbe() == false) {
									// Check "rechts"
									if (bewege.getXZiel() == bewege.getXQuelle() + 1) {
										// Example: a black pawn from (5,3) to (6,2) removes the
										// pawn on (6,3).
										if (bewege.getYZiel() == bewege.getYQuelle() - 1) {
											// Lösche
											spielfeld[bewege.getXQuelle() + 1][bewege.getYQuelle()] = null;
										}
									}
								}
							}
							if (zielLeer && getFigur(bewege.getXZiel(), bewege.getYZiel()) instanceof Bauer) {
								if (getFigur(bewege.getXZiel(), bewege.getYZiel()).getFarbe() == false) {
									// Check "links"
									if (bewege.getXZiel() == bewege.getXQuelle() - 1) {
										if (bewege.getYZiel() == bewege.getYQuelle() - 1) {
											// Lösche
											spielfeld[bewege.getXQuelle() - 1][bewege.getYQuelle()] = null;
										}
									}
								}
							}
						}
						// Ein Doppelschritt von Weiß kann nur in diesem Zug en passant geschlagen werden
						loescheDoppelschritte(true);
						/*
						 * Setze Turm und König als "bewegt"um zukünftige Rochaden zu verhindern
						 */
						if (spielfeld[bewege.getXZiel()][bewege.getYZiel()] instanceof Turm) {
							Turm turm = (Turm)spielfeld[bewege.getXZiel()][bewege.getYZiel()];
							turm.setBewegt();
						} else if (spielfeld[bewege.getXZiel()][bewege.getYZiel()] instanceof Koenig) {
							Koenig koenig = (Koenig)spielfeld[bewege.getXZiel()][bewege.getYZiel()];
							koenig.setBewegt();
						} else if (bewege.getYQuelle() == 6 && bewege.getYZiel() == 4) { // Doppelschritt
							// Doppelschritt führen bewegt den Bauer um 2, also QuellePos von 6 und ZielPos von 4
							if (spielfeld[bewege.getXZiel()][bewege.getYZiel()] instanceof Bauer) {
								// Example: a pawn from (2,6) to (2,4); White's en passant
								// generation reads this flag.
								Bauer bauer = (Bauer)spielfeld[bewege.getXZiel()][bewege.getYZiel()];
								bauer.setDoppelschritt();
							}
						}
						return true;
					}
				}
				// Reached when the move is not in Black's list; the board is left unchanged.
				return false;
			}
		} else {
			// The own king would be attacked after this move (when castling also before it or on the
			// square it crosses), so nothing is executed.
			return false;
		}
	}
	/*
	 * Nimmt allen Bauern der Farbe farbe die Markierung des Doppelschritts
	 */
	private void loescheDoppelschritte(boolean farbe) {
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				if (spielfeld[x][y] instanceof Bauer && spielfeld[x][y].getFarbe() == farbe) {
					((Bauer) spielfeld[x][y]).loescheDoppelschritt();
				}
			}
		}
	}
	/*
	 * Überprüfe, ob ein Bauer die letzte Reihe erreicht hat, und ersetze diesen ggf durch eine Dame
	 */
	private boolean istBauerDurchgekommen(boolean farbe) {
		// Only the mover's far row is scanned: row 7 for White, row 0 for Black. The first pawn
		// found there becomes a Dame, and true tells the caller to rebuild the lists.
		if (farbe == true) {
			for (int i = 0; i < 8; i++) {
				if (spielfeld [i][7] instanceof Bauer) {
					spielfeld[i][7] = new Dame(true);
					return true;
				}
			}
			return false;
		} else if (farbe == false) {
			for (int i = 0; i < 8; i++) {
				if (spielfeld [i][0] instanceof Bauer) {
					spielfeld[i][0] = new Dame(false);
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}
	
	/*
	 * Führt die Bewegung probeweise aus und prüft, ob der König der ziehenden Farbe danach bedroht ist.
	 * Das Spielfeld wird anschließend wiederhergestellt.
	 * 
	 * return Liegt der eigene König nach der Bewegung (bei der Rochade auch davor oder dazwischen) im Schach?
	 */
	private boolean pruefeSchach(Bewegung bewege, boolean farbe) {
		// Ein König, der zwei Spalten zieht, rochiert. Ein Zug auf das eigene Feld steht in keiner
		// Zugliste, prüft also die Stellung wie sie ist; der Zug um eine Spalte prüft das überquerte Feld.
		if (getFigur(bewege.getXQuelle(), bewege.getYQuelle()) instanceof Koenig
				&& Math.abs(bewege.getXZiel() - bewege.getXQuelle()) == 2) {
			int xUeberquert = (bewege.getXQuelle() + bewege.getXZiel()) / 2;
			if (pruefeSchach(new Bewegung(bewege.getXQuelle(), bewege.getYQuelle(), bewege.getXQuelle(), bewege.getYQuelle()), farbe)
					|| pruefeSchach(new Bewegung(bewege.getXQuelle(), bewege.getYQuelle(), xUeberquert, bewege.getYQuelle()), farbe)) {
				return true;
			}
		}
		// These stay -1 when no king of that colour is on the board.
		int koenigSchwarzX = -1;
		int koenigSchwarzY = -1;
		int koenigWeissX = -1;
		int koenigWeissY = -1;
		// The copy holds the same Figur objects, so restoring brings back piece placement only.
		// Flags set on a piece during the trial would not be undone; the trial below sets none.
		Figur[][] spielfeldsicher = new Figur[8][8];
		
		// Kopiere Spielfeld
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				spielfeldsicher[x][y] = spielfeld[x][y];
			}
		}

		// Gehe Bewegung durch
		if (farbe == true) {
			// erstelleErlaubteZuege replaces the list during the loop, so iteration continues over
			// the new list. The same move cannot match again, because moves are only generated
			// from occupied squares and its source square is now empty.
			for (int i = 0; i < erlaubteZuegeWeiss.size(); i++) {
				if (erlaubteZuegeWeiss.get(i).compareTo(bewege) == 0) {
					// Normale Bewegung
					spielfeld[bewege.getXZiel()][bewege.getYZiel()] = spielfeld[bewege.getXQuelle()][bewege.getYQuelle()];
					spielfeld[bewege.getXQuelle()][bewege.getYQuelle()] = null;
					
					erstelleErlaubteZuege();
					
					// A Dame created by a promotion during the trial is dropped when the board is
					// copied back.
					if (istBauerDurchgekommen(true)) {
						erstelleErlaubteZuege();
					}
					
					// Prüfe, ob Rochade stattfinden muss
					if ((new Bewegung(4, 0, 2, 0)).compareTo(bewege) == 0 && spielfeld[2][0] instanceof Koenig) {
						// Verschiebe Turm
						spielfeld[3][0] = spielfeld[0][0];
						// The rook shift is mirrored here so the attack test sees the rook on its
						// castled square.
						spielfeld[0][0] = null;
					} else if ((new Bewegung(4, 0, 6, 0)).compareTo(bewege) == 0 && spielfeld[6][0] instanceof Koenig) {
						// Verschiebe Turm
						spielfeld[5][0] = spielfeld[7][0];
						spielfeld[7][0] = null;
					}
				}
			}
		} else {
			// Gleiches Spiel für Schwarz
			for (int i = 0; i < erlaubteZuegeSchwarz.size(); i++) {
				if (erlaubteZuegeSchwarz.get(i).compareTo(bewege) == 0) {
					spielfeld[bewege.getXZiel()][bewege.getYZiel()] = spielfeld[bewege.getXQuelle()][bewege.getYQuelle()];
					spielfeld[bewege.getXQuelle()][bewege.getYQuelle()] = null;
					
					
					erstelleErlaubteZuege();
					
					if (istBauerDurchgekommen(false)) {
						erstelleErlaubteZuege();
					}
					// Prüfe, ob Rochade stattfinden muss
					if ((new Bewegung(4, 7, 2, 7)).compareTo(bewege) == 0 && spielfeld[2][7] instanceof Koenig) {
						// Verschiebe Turm
						spielfeld[3][7] = spielfeld[0][7];
						// Same rook shift for Black's castling during the trial.
						spielfeld[0][7] = null;
					} else if ((new Bewegung(4, 7, 6, 7)).compareTo(bewege) == 0 && spielfeld[6][7] instanceof Koenig) {
						// Verschiebe Turm
						spielfeld[5][7] = spielfeld[7][7];
						spielfeld[7][7] = null;
					}
				}
			}
		}
		
		
		// Suche die Positionen der Könige
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				// Suche König
				if (getFigur(x, y) != null) {
					if (getFigur(x, y) instanceof Koenig) {
						if (getFigur(x, y).getFarbe() == false) {
							koenigSchwarzX = x;
							koenigSchwarzY = y;
						} else {
							koenigWeissX = x;
							koenigWeissY = y;
						}
					}
				}
			}
		}
		
		// Prüfe, ob der König der ziehenden Farbe bedroht ist
		if (farbe == false) { // Bewegung schwarz
			// The lists are rebuilt after the rook shift so White's moves reflect the complete
			// trial position.
			erstelleErlaubteZuege();
			for (int i = 0; i < erlaubteZuegeWeiss.size(); i++) {
				// Any white move ending on the black king's square counts as check.
				if (erlaubteZuegeWeiss.get(i).getXZiel() == koenigSchwarzX && erlaubteZuegeWeiss.get(i).getYZiel() == koenigSchwarzY) {
					// König Schwarz liegt im Schach, Bewegung nicht zulässig
					// Setze erlaubteBewegungen auf Anfang
					// Kopiere Spielfeld zurück
					for (int x = 0; x < 8; x++) {
						for (int y = 0; y < 8; y++) {
							// Undo the trial before returning; the saved copy holds the position
							// from before the move.
							spielfeld[x][y] = spielfeldsicher[x][y];
						}
					}
					// The lists are rebuilt for the real board, because bewegeFigur looks the move
					// up in them right after this returns.
					erstelleErlaubteZuege();
					return true;
				}
			}
		} else {
			// The lists are rebuilt after the rook shift so Black's moves reflect the complete
			// trial position.
			erstelleErlaubteZuege();
			for (int i = 0; i < erlaubteZuegeSchwarz.size(); i++) {
				// Any black move ending on the white king's square counts as check.
				if (erlaubteZuegeSchwarz.get(i).getXZiel() == koenigWeissX && erlaubteZuegeSchwarz.get(i).getYZiel() == koenigWeissY) {
					// König Weiß liegt im Schach, Bewegung nicht zulässig
					// Setze erlaubteBewegungen auf Anfang
					// Kopiere Spielfeld zurück
					for (int x = 0; x < 8; x++) {
						for (int y = 0; y < 8; y++) {
							spielfeld[x][y] = spielfeldsicher[x][y];
						}
					}
					// The lists are rebuilt for the real board before returning.
					erstelleErlaubteZuege();
					return true;
				}
			}
		}
		// Kopiere Spielfeld zurück
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				spielfeld[x][y] = spielfeldsicher[x][y];
			}
		}
		// Stelle erlaubteBewegungen wieder her
		erstelleErlaubteZuege();
		// On every path that returns, the board and both lists match the position from before the
		// trial.
		return false; // Kein König liegt im Schach,  Bewegung zulässig
	}
	/*
	 * Erstellt eine Liste aller zulässigen Züge
	 */
	public void erstelleErlaubteZuege() {
		// New lists replace the old ones, so a reference to a previous list no longer sees
		// updates.
		erlaubteZuegeWeiss = new ArrayList<Bewegung>();
		erlaubteZuegeSchwarz = new ArrayList<Bewegung>();
		for (int x = 0; x < 8; x++) {
			for (int y = 0; y < 8; y++) {
				// Moves are only generated from occupied squares, with the list chosen by the
				// piece's colour.
				if (getFigur(x, y) != null) {
					// Untersuche erlaubte Züge jeder Figur. Danke an das Rulebook
					
					if (getFigur(x, y) instanceof Bauer) {
						if (getFigur(x, y).getFarbe() == true) {
							// Prüfe, ob vorne frei
							if (getFigur(x, y + 1) == null) {
								// A pawn moves forward only onto an empty square; pieces in front
								// block it.
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x, y + 1));
							}
							// Prüfe, ob Doppelschritt möglich
							if (getFigur(x, y + 2) == null && getFigur(x, y + 1) == null) {
								// The double step is allowed only from the start row 1 and needs
								// both squares ahead empty.
								if (y == 1) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x, y + 2));
								}
							}
							// Prüfe, ob schräg rechts (von Gegner) besetzt
							if (getFigur(x + 1, y + 1) != null) {
								// A diagonal step requires an enemy piece there; an off-board
								// square reads as null and adds nothing.
								if (getFigur(x + 1, y + 1).getFarbe() == false) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x + 1, y + 1));
								}
							}
							
							// Prüfe, ob schräg links (von Gegner) besetzt
							if (getFigur(x - 1, y + 1) != null) {
								if (getFigur(x - 1, y + 1).getFarbe() == false) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x - 1, y + 1));
								}
							}
							
							// Lasst die En-Passants beginnen!
							// Prüfe, ob neben einem gegnerischen Bauern mit Doppelschritt liegt
							if (y == 4) {
								
								// Row 4 is where a black pawn lands after a double step from 6.
								// Example: a white pawn on (3,4) and a black pawn on (4,4) with
								// its double-step flag set give the move to (4,5), if that square
								// is empty.
								if (getFigur(x + 1, y + 1) == null && getFigur(x + 1, y) instanceof Bauer) {
									if (getFigur(x + 1, y).getFarbe() == false) {
										if (((Bauer) getFigur(x + 1, y)).getDoppelschritt() == true) {
											erlaubteZuegeWeiss.add(new Bewegung(x, y, x + 1, y + 1));
											
										}
									}
								}
								if (getFigur(x - 1, y + 1) == null && getFigur(x - 1, y) instanceof Bauer) {
									if (getFigur(x - 1, y).getFarbe() == false) {
										if (((Bauer) getFigur(x - 1, y)).getDoppelschritt() == true) {
											erlaubteZuegeWeiss.add(new Bewegung(x, y, x - 1, y + 1));
											
										}
									}
								}
							}
						} else {
							// Prüfe, ob vorne frei
							if (getFigur(x, y - 1) == null) {
								// A black pawn moves forward only onto an empty square.
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x, y - 1));
							}
							// Prüfe, ob Doppelschritt möglich
							if (getFigur(x, y - 2) == null && getFigur(x, y - 1) == null) {
								// Black's double step is allowed only from row 6, with both
								// squares ahead empty.
								if (y == 6) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x, y - 2));
								}
							}
							// Prüfe, ob schräg rechts (von Gegner) besetzt
							if (getFigur(x + 1, y - 1) != null) {
								if (getFigur(x + 1, y - 1).getFarbe() == true) {
									// A diagonal step requires a white piece there.
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + 1, y - 1));
								}
							}
							
							// Prüfe, ob schräg links (von Gegner) besetzt
							if (getFigur(x - 1, y - 1) != null) {
								if (getFigur(x - 1, y - 1).getFarbe() == true) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - 1, y - 1));
								}
							}
							// Lasst die En-Passants beginnen!
							// Prüfe, ob neben einem gegnerischen Bauern mit Doppelschritt liegt
							if (y == 3) {
								
								// Example: a black pawn on (3,3) and a white pawn on (4,3) that
								// just moved from (4,1) give the move to (4,2).
								if (getFigur(x + 1, y - 1) == null && getFigur(x + 1, y) instanceof Bauer) {
									if (getFigur(x + 1, y).getFarbe() == true) {
										if (((Bauer) getFigur(x + 1, y)).getDoppelschritt() == true) {
											erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + 1, y - 1));
											
										}
									}
								}
								if (getFigur(x - 1, y - 1) == null && getFigur(x - 1, y) instanceof Bauer) {
									if (getFigur(x - 1, y).getFarbe() == true) {
										if (((Bauer) getFigur(x - 1, y)).getDoppelschritt() == true) {
											erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - 1, y - 1));
											
										}
									}
								}
							}
						}
					}
					
					// The Dame is handled here and again in the Laeufer block, which gives it both
					// straight and diagonal lines.
					if (getFigur(x, y) instanceof Turm || getFigur(x, y) instanceof Dame) {
						if (getFigur(x, y).getFarbe() == true) {
							// Überprüfe Bewegung nach rechts
							// Zeichenaufwendig xD
							int x0 = 1;
							boolean stop = false;
							// The first occupied square ends the line and is added only if it
							// holds an enemy. Example: a rook on (0,0) with an enemy on (3,0) adds
							// (1,0), (2,0) and (3,0).
							while (stop == false && x + x0 < 8) {
								if (getFigur(x + x0, y) == null) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x + x0, y));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x + x0, y).getFarbe() == false) {
										erlaubteZuegeWeiss.add(new Bewegung(x, y, x + x0, y));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung nach links
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && x - x0 >= 0) {
								if (getFigur(x - x0, y) == null) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x - x0, y));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x - x0, y).getFarbe() == false) {
										erlaubteZuegeWeiss.add(new Bewegung(x, y, x - x0, y));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung nach oben
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && y + x0 < 8) {
								if (getFigur(x, y + x0) == null) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x, y + x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x, y + x0).getFarbe() == false) {
										erlaubteZuegeWeiss.add(new Bewegung(x, y, x, y + x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung nach unten
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && y - x0 >= 0) {
								if (getFigur(x, y - x0) == null) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x, y - x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x, y - x0).getFarbe() == false) {
										erlaubteZuegeWeiss.add(new Bewegung(x, y, x, y - x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe, ob ein Rochade möglich ist
							
							 if (x == 0 && y == 0 && getFigur(x, y) instanceof Turm) { // Linke untere Ecke
								// The instanceof test is needed because a Dame standing on the
								// corner also reaches this block. Queenside castling needs an
								// unmoved king on (4,0) and empty squares (1,0) to (3,0). It adds
								// both a rook move and a king move.
								Turm turm = (Turm)getFigur(x, y);
								
								if (turm.getBewegt() == false) {
									if (getFigur(x + 4, y) instanceof Koenig && ((Koenig) getFigur(x + 4, y)).getBewegt() == false) {
										if (getFigur(x + 1, y) == null && getFigur(x + 2, y) == null && getFigur(x + 3, y) == null) {
											erlaubteZuegeWeiss.add(new Bewegung(0, 0, 3, 0));
											erlaubteZuegeWeiss.add(new Bewegung(4, 0, 2, 0));
										}
									}
								}
							} else if (x == 7 && y == 0 && getFigur(x, y) instanceof Turm) { // Rechte untere Ecke
								// Kingside castling needs an unmoved king on (4,0), which is x-3
								// from the rook, and empty squares (5,0) and (6,0).
								Turm turm = (Turm)getFigur(x, y);
								
								if (turm.getBewegt() == false) {
									if (getFigur(x - 3, y) instanceof Koenig && ((Koenig) getFigur(x - 3, y)).getBewegt() == false) {
										if (getFigur(x - 1, y) == null && getFigur(x - 2, y) == null) {
											erlaubteZuegeWeiss.add(new Bewegung(7, 0, 5, 0));
											erlaubteZuegeWeiss.add(new Bewegung(4, 0, 6, 0));
										}
									}
								}
							}
						} else {
							// Gleiches Spiel für Schwarz
							// Überprüfe Bewegung nach rechts
							// Zeichenaufwendig xD
							int x0 = 1;
							boolean stop = false;
							while (stop == false && x + x0 < 8) {
								if (getFigur(x + x0, y) == null) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + x0, y));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x + x0, y).getFarbe() == true) {
										erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + x0, y));
									}
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung nach links
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && x - x0 >= 0) {
								if (getFigur(x - x0, y) == null) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - x0, y));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x - x0, y).getFarbe() == true) {
										erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - x0, y));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung nach oben
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && y + x0 < 8) {
								if (getFigur(x, y + x0) == null) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x, y + x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x, y + x0).getFarbe() == true) {
										erlaubteZuegeSchwarz.add(new Bewegung(x, y, x, y + x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung nach unten
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && y - x0 >= 0) {
								if (getFigur(x, y - x0) == null) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x, y - x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x, y - x0).getFarbe() == true) {
										erlaubteZuegeSchwarz.add(new Bewegung(x, y, x, y - x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe, ob ein Rochade möglich ist
							
							 if (x == 0 && y == 7 && getFigur(x, y) instanceof Turm) { // Linke obere Ecke
								// Black queenside castling: an unmoved king on (4,7) and empty
								// squares (1,7) to (3,7).
								Turm turm = (Turm)getFigur(x, y);
								if (turm.getBewegt() == false) {
									if (getFigur(x + 4, y) instanceof Koenig && ((Koenig) getFigur(x + 4, y)).getBewegt() == false) {
										if (getFigur(x + 1, y) == null && getFigur(x + 2, y) == null && getFigur(x + 3, y) == null) {
											erlaubteZuegeSchwarz.add(new Bewegung(0, 7, 3, 7));
											erlaubteZuegeSchwarz.add(new Bewegung(4, 7, 2, 7));
										}
									}
								}
							} else if (x == 7 && y == 7 && getFigur(x, y) instanceof Turm) { // Rechte obere Ecke
								// Black kingside castling: an unmoved king on (4,7) and empty
								// squares (5,7) and (6,7).
								Turm turm = (Turm)getFigur(x, y);
								if (turm.getBewegt() == false) {
									if (getFigur(x - 3, y) instanceof Koenig && ((Koenig) getFigur(x - 3, y)).getBewegt() == false) {
										if (getFigur(x - 1, y) == null && getFigur(x - 2, y) == null) {
											erlaubteZuegeSchwarz.add(new Bewegung(7, 7, 5, 7));
											erlaubteZuegeSchwarz.add(new Bewegung(4, 7, 6, 7));
										}
									}
								}
							}
						}
					}
					
					// There are eight knight jumps, each allowed onto an empty square or one
					// holding an enemy. Nothing blocks a jump in between.
					if (getFigur(x, y) instanceof Springer) {
						if (getFigur(x, y).getFarbe() == true) {
							if (getFigur(x + 2, y - 1) == null || getFigur(x + 2, y - 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x + 2, y - 1));
							}
							if (getFigur(x + 2, y + 1) == null || getFigur(x + 2, y + 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x + 2, y + 1));
							}
							if (getFigur(x - 2, y - 1) == null || getFigur(x - 2, y - 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x - 2, y - 1));
							}
							if (getFigur(x - 2, y + 1) == null || getFigur(x - 2, y + 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x - 2, y + 1));
							}
							if (getFigur(x + 1, y - 2) == null || getFigur(x + 1, y - 2).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x + 1, y - 2));
							}
							if (getFigur(x + 1, y + 2) == null || getFigur(x + 1, y + 2).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x + 1, y + 2));
							}
							if (getFigur(x - 1, y - 2) == null || getFigur(x - 1, y - 2).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x - 1, y - 2));
							}
							if (getFigur(x - 1, y + 2) == null || getFigur(x - 1, y + 2).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x - 1, y + 2));
							}
						} else {
							if (getFigur(x + 2, y - 1) == null || getFigur(x + 2, y - 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + 2, y - 1));
							}
							if (getFigur(x + 2, y + 1) == null || getFigur(x + 2, y + 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + 2, y + 1));
							}
							if (getFigur(x - 2, y - 1) == null || getFigur(x - 2, y - 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - 2, y - 1));
							}
							if (getFigur(x - 2, y + 1) == null || getFigur(x - 2, y + 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - 2, y + 1));
							}
							if (getFigur(x + 1, y - 2) == null || getFigur(x + 1, y - 2).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + 1, y - 2));
							}
							if (getFigur(x + 1, y + 2) == null || getFigur(x + 1, y + 2).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + 1, y + 2));
							}
							if (getFigur(x - 1, y - 2) == null || getFigur(x - 1, y - 2).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - 1, y - 2));
							}
							if (getFigur(x - 1, y + 2) == null || getFigur(x - 1, y + 2).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - 1, y + 2));
							}
						}
					}
					
					// A diagonal stops at whichever board edge comes first, so both coordinates
					// are bounded in each loop.
					if (getFigur(x, y) instanceof Laeufer || getFigur(x, y) instanceof Dame) {
						if (getFigur(x, y).getFarbe() == true) {
							// Überprüfe Bewegung diagonal rechts oben
							// Zeichenaufwendig xD
							int x0 = 1;
							boolean stop = false;
							// Example: a bishop on (2,0) with an enemy on (4,2) adds (3,1) and
							// (4,2).
							while (stop == false && x + x0 < 8 && y + x0 < 8) {
								if (getFigur(x + x0,  y + x0) == null) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x + x0, y + x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x + x0, y + x0).getFarbe() == false) {
										erlaubteZuegeWeiss.add(new Bewegung(x, y, x + x0, y + x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung diagonal links oben
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && x - x0 >= 0 && y + x0 < 8) {
								if (getFigur(x - x0,  y + x0) == null) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x - x0, y + x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x - x0, y + x0).getFarbe() == false) {
										erlaubteZuegeWeiss.add(new Bewegung(x, y, x - x0, y + x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung diagonal rechts unten
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && x + x0 < 8 && y - x0 >= 0) {
								if (getFigur(x + x0,  y - x0) == null) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x + x0, y - x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x + x0, y - x0).getFarbe() == false) {
										erlaubteZuegeWeiss.add(new Bewegung(x, y, x + x0, y - x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung diagonal links unten
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && x - x0 >= 0 && y - x0 >= 0) {
								if (getFigur(x - x0,  y - x0) == null) {
									erlaubteZuegeWeiss.add(new Bewegung(x, y, x - x0, y - x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x - x0, y - x0).getFarbe() == false) {
										erlaubteZuegeWeiss.add(new Bewegung(x, y, x - x0, y - x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
						} else {
							// Gleiches Spiel für Schwarz
							// Überprüfe Bewegung diagonal rechts oben
							// Zeichenaufwendig xD
							int x0 = 1;
							boolean stop = false;
							while (stop == false && x + x0 < 8 && y + x0 < 8) {
								if (getFigur(x + x0,  y + x0) == null) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + x0, y + x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x + x0, y + x0).getFarbe() == true) {
										erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + x0, y + x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung diagonal links oben
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && x - x0 >= 0 && y + x0 < 8) {
								if (getFigur(x - x0,  y + x0) == null) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - x0, y + x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x - x0, y + x0).getFarbe() == true) {
										erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - x0, y + x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung diagonal rechts unten
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && x + x0 < 8 && y - x0 >= 0) {
								if (getFigur(x + x0,  y - x0) == null) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + x0, y - x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x + x0, y - x0).getFarbe() == true) {
										erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + x0, y - x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
							// Überprüfe Bewegung diagonal links unten
							// Zeichenaufwendig xD
							x0 = 1;
							stop = false;
							while (stop == false && x - x0 >= 0 && y - x0 >= 0) {
								if (getFigur(x - x0,  y - x0) == null) {
									erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - x0, y - x0));
								} else {
									// Falls Schlagen möglich, dies auch in zulässige Züge up
									if (getFigur(x - x0, y - x0).getFarbe() == true) {
										erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - x0, y - x0));
									} 
									// Dann überprüf die nächste Richtung
									stop = true;
								}
								x0 += 1;
							}
						}
					}
					// The king has eight neighbour squares. Its castling moves come from the rook
					// block above, not from here.
					if (getFigur(x, y) instanceof Koenig) {
						// Untersuche alle umliegenden Felder, ob eines/mehrere frei sind
						if (getFigur(x, y).getFarbe() == true) {
							if (getFigur(x, y + 1) == null || getFigur(x, y + 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x, y + 1));
							}
							if (getFigur(x, y - 1) == null || getFigur(x, y - 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x, y - 1));
							}
							if (getFigur(x + 1, y) == null || getFigur(x + 1, y).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x + 1, y));
							}
							if (getFigur(x + 1, y + 1) == null || getFigur(x + 1, y + 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x + 1, y + 1));
							}
							if (getFigur(x + 1, y - 1) == null || getFigur(x + 1, y - 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x + 1, y - 1));
							}
							if (getFigur(x - 1, y) == null || getFigur(x - 1, y).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x - 1, y));
							}
							if (getFigur(x - 1, y + 1) == null || getFigur(x - 1, y + 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x - 1, y + 1));
							}
							if (getFigur(x - 1, y - 1) == null || getFigur(x - 1, y - 1).getFarbe() == false) {
								erlaubteZuegeWeiss.add(new Bewegung(x, y, x - 1, y - 1));
							}
						} else {
							if (getFigur(x, y + 1) == null || getFigur(x, y + 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x, y + 1));
							}
							if (getFigur(x, y - 1) == null || getFigur(x, y - 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x, y - 1));
							}
							if (getFigur(x + 1, y) == null || getFigur(x + 1, y).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + 1, y));
							}
							if (getFigur(x + 1, y + 1) == null || getFigur(x + 1, y + 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + 1, y + 1));
							}
							if (getFigur(x + 1, y - 1) == null || getFigur(x + 1, y - 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x + 1, y - 1));
							}
							if (getFigur(x - 1, y) == null || getFigur(x - 1, y).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - 1, y));
							}
							if (getFigur(x - 1, y + 1) == null || getFigur(x - 1, y + 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - 1, y + 1));
							}
							if (getFigur(x - 1, y - 1) == null || getFigur(x - 1, y - 1).getFarbe() == true) {
								erlaubteZuegeSchwarz.add(new Bewegung(x, y, x - 1, y - 1));
							}
						}
					}
				}
			}
		}
	}
}
