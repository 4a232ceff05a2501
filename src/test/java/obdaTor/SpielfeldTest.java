/*
 * Tests the move rules of Spielfeld.bewegeFigur directly, without a GUI, on the start position or
 * on boards set up by hand. The array is indexed spielfeld[column][row], with row 0 the white back
 * rank, and every test that edits it calls erstelleErlaubteZuege before moving. The tests pass the
 * colour with each move and sometimes let one side move twice in a row. Each rule is checked both
 * by the return value and by the board after the call: rejected moves must leave the position
 * unchanged, and special moves must also move or remove the second piece involved.
 */
package obdaTor;

import static obdaTor.TestHilfe.stellung;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import obdaTor.figuren.Bauer;
import obdaTor.figuren.Dame;
import obdaTor.figuren.Figur;
import obdaTor.figuren.Koenig;
import obdaTor.figuren.Turm;

/**
 * Die Zugregeln des Spielfelds
 */
class SpielfeldTest {

	private static Spielfeld anfang() {
		Spielfeld s = new Spielfeld();
		s.neuesSpiel();
		return s;
	}

	/**
	 * True means bewegeFigur accepted and made the move.
	 */
	private static boolean zug(Spielfeld s, int xQuelle, int yQuelle, int xZiel, int yZiel, boolean farbe) {
		return s.bewegeFigur(new Bewegung(xQuelle, yQuelle, xZiel, yZiel), farbe);
	}

	@Test
	void falscheFarbeUndFalschesMusterWerdenAbgelehnt() {
		Spielfeld s = anfang();
		String vorher = stellung(s);
		// Black tries to move a white pawn.
		assertFalse(zug(s, 4, 1, 4, 3, Figur.BLACK));
		// G1 to G3 is not a knight move.
		assertFalse(zug(s, 6, 0, 6, 2, Figur.WHITE));
		// The rook on A1 is blocked by its own pawn.
		assertFalse(zug(s, 0, 0, 0, 2, Figur.WHITE));
		assertEquals(vorher, stellung(s));
	}

	@Test
	void rochadeZiehtTurmMitUndNichtNachKoenigszug() {
		Spielfeld s = anfang();
		// Clears F1 and G1 for white's short castling and B8, C8 and D8 for black's long castling.
		s.spielfeld[5][0] = null;
		s.spielfeld[6][0] = null;
		s.spielfeld[1][7] = null;
		s.spielfeld[2][7] = null;
		s.spielfeld[3][7] = null;
		s.erstelleErlaubteZuege();
		// The king moves two squares to G1, and the rook must leave H1 for F1.
		assertTrue(zug(s, 4, 0, 6, 0, Figur.WHITE));
		assertInstanceOf(Turm.class, s.getFigur(5, 0));
		assertNull(s.getFigur(7, 0));
		// Black's long castling puts the king on C8 and the rook from A8 on D8.
		assertTrue(zug(s, 4, 7, 2, 7, Figur.BLACK));
		assertInstanceOf(Turm.class, s.getFigur(3, 7));
		assertNull(s.getFigur(0, 7));

		s = anfang();
		s.spielfeld[5][0] = null;
		s.spielfeld[6][0] = null;
		s.erstelleErlaubteZuege();
		// The king moves out and back, so the board looks unchanged, but castling must now be
		// refused.
		assertTrue(zug(s, 4, 0, 5, 0, Figur.WHITE));
		assertTrue(zug(s, 5, 0, 4, 0, Figur.WHITE));
		assertFalse(zug(s, 4, 0, 6, 0, Figur.WHITE));
		assertInstanceOf(Turm.class, s.getFigur(7, 0));
	}

	@Test
	void keineRochadeImOderDurchsSchachUndNurMitDemKoenig() {
		Spielfeld s = anfang();
		s.spielfeld[5][0] = null;
		s.spielfeld[6][0] = null;
		// With the E2 pawn gone, the black rook on E5 checks the king, and castling out of check
		// is refused.
		s.spielfeld[4][1] = null;
		s.spielfeld[4][4] = new Turm(Figur.BLACK);
		s.erstelleErlaubteZuege();
		assertFalse(zug(s, 4, 0, 6, 0, Figur.WHITE));
		s.spielfeld[4][4] = null;
		s.spielfeld[5][1] = null;
		// Now F2 is open and the rook on F5 attacks F1, the square the king would cross.
		s.spielfeld[5][4] = new Turm(Figur.BLACK);
		s.erstelleErlaubteZuege();
		assertFalse(zug(s, 4, 0, 6, 0, Figur.WHITE));
		assertInstanceOf(Koenig.class, s.getFigur(4, 0));
		assertInstanceOf(Turm.class, s.getFigur(7, 0));

		// Eine Dame auf dem Feld des Königs zieht den Turm nicht mit
		s = new Spielfeld();
		// The queen stands on the king's usual square; moving it two squares must not pull the
		// rook along as in castling.
		s.spielfeld[4][0] = new Dame(Figur.WHITE);
		s.spielfeld[0][0] = new Turm(Figur.WHITE);
		s.spielfeld[6][2] = new Koenig(Figur.WHITE);
		s.spielfeld[4][7] = new Koenig(Figur.BLACK);
		s.erstelleErlaubteZuege();
		assertTrue(zug(s, 4, 0, 2, 0, Figur.WHITE));
		assertInstanceOf(Turm.class, s.getFigur(0, 0));
		assertNull(s.getFigur(3, 0));
	}

	@Test
	void enPassantSchlaegtDenVorbeigezogenenBauern() {
		Spielfeld s = anfang();
		// White's pawn reaches E5 in two steps, then black's D7-D5 passes it, and the capture onto
		// D6 must remove the pawn on D5.
		assertTrue(zug(s, 4, 1, 4, 3, Figur.WHITE));
		assertTrue(zug(s, 4, 3, 4, 4, Figur.WHITE));
		assertTrue(zug(s, 3, 6, 3, 4, Figur.BLACK));
		assertTrue(zug(s, 4, 4, 3, 5, Figur.WHITE));
		assertNull(s.getFigur(3, 4));

		s = anfang();
		// The same case for black: its pawn on D4 takes onto E3 after E2-E4, and E4 is emptied.
		assertTrue(zug(s, 3, 6, 3, 4, Figur.BLACK));
		assertTrue(zug(s, 3, 4, 3, 3, Figur.BLACK));
		assertTrue(zug(s, 4, 1, 4, 3, Figur.WHITE));
		assertTrue(zug(s, 3, 3, 4, 2, Figur.BLACK));
		assertNull(s.getFigur(4, 3));

		// Nur im direkt folgenden Zug
		s = anfang();
		assertTrue(zug(s, 4, 1, 4, 3, Figur.WHITE));
		assertTrue(zug(s, 4, 3, 4, 4, Figur.WHITE));
		assertTrue(zug(s, 3, 6, 3, 4, Figur.BLACK));
		// One pair of moves in between makes the en-passant capture invalid.
		assertTrue(zug(s, 0, 1, 0, 2, Figur.WHITE));
		assertTrue(zug(s, 0, 6, 0, 5, Figur.BLACK));
		assertFalse(zug(s, 4, 4, 3, 5, Figur.WHITE));
		assertInstanceOf(Bauer.class, s.getFigur(3, 4));
	}

	@Test
	void bauerAufLetzterReiheWirdDame() {
		Spielfeld s = new Spielfeld();
		s.spielfeld[4][0] = new Koenig(Figur.WHITE);
		s.spielfeld[7][4] = new Koenig(Figur.BLACK);
		s.spielfeld[0][6] = new Bauer(Figur.WHITE);
		s.spielfeld[1][1] = new Bauer(Figur.BLACK);
		s.erstelleErlaubteZuege();
		// A white pawn reaching row 7 becomes a queen that keeps the white colour.
		assertTrue(zug(s, 0, 6, 0, 7, Figur.WHITE));
		assertInstanceOf(Dame.class, s.getFigur(0, 7));
		assertTrue(s.getFigur(0, 7).getFarbe());
		// A black pawn reaching row 0 becomes a black queen.
		assertTrue(zug(s, 1, 1, 1, 0, Figur.BLACK));
		assertInstanceOf(Dame.class, s.getFigur(1, 0));
		assertFalse(s.getFigur(1, 0).getFarbe());
	}

	@Test
	void zugInsSchachWirdAbgelehnt() {
		Spielfeld s = new Spielfeld();
		// The white rook on E2 is pinned by the black rook on E8 against its king on E1.
		s.spielfeld[4][0] = new Koenig(Figur.WHITE);
		s.spielfeld[4][1] = new Turm(Figur.WHITE);
		s.spielfeld[4][7] = new Turm(Figur.BLACK);
		s.spielfeld[0][7] = new Koenig(Figur.BLACK);
		s.erstelleErlaubteZuege();
		String vorher = stellung(s);
		// Leaving the file would expose the king, so the move is refused and the board is
		// unchanged.
		assertFalse(zug(s, 4, 1, 5, 1, Figur.WHITE));
		assertEquals(vorher, stellung(s));
		// Moving along the pinning file keeps the king covered and is allowed.
		assertTrue(zug(s, 4, 1, 4, 5, Figur.WHITE));
	}
}
