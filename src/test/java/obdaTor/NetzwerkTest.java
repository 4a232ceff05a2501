/*
 * Runs two GUI instances against each other over a local socket to check hosting, joining, moves
 * sent back and forth, chat lines and the response to a dropped connection. Each test builds new
 * windows and reaches the UI only through TestHilfe, which clicks menu items, answers the modal
 * JOptionPane dialogs by their text and reads private GUI fields by reflection, so renaming those
 * fields breaks these tests. verbinde is the shared setup: the host opens a game first, then the
 * guest joins, and the tests wait for the boards to show the start position. Fixed Thread.sleep
 * pauses give stray messages time to arrive, so the tests can assert that nothing changed.
 */
package obdaTor;

import static obdaTor.TestHilfe.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import obdaTor.figuren.Bauer;

/**
 * Spiel eröffnen und beitreten, Züge, Chat und Verbindungsabbruch über Port 80
 */
class NetzwerkTest {

	// Eröffnet ein Spiel in einer GUI und tritt ihm mit einer zweiten bei
	private static GUI[] verbinde() throws Exception {
		GUI wirt = new GUI();
		GUI gast = new GUI();
		// The host must open its game before the guest tries to connect, so this click and its
		// dialog come first.
		klicke(menuePunkt(wirt, "Neues Spiel starten"));
		beantworte("neues Spiel", null);
		klicke(menuePunkt(gast, "Einem Spiel beitreten"));
		beantworte("Soll die Verbindung", null);
		beantworte("IP Adresse", "127.0.0.1");
		// beantworte searches every showing window, so it does not matter which of the two GUIs
		// shows which colour notice.
		beantworte("Sie sind weiss", null);
		beantworte("Sie sind schwarz", null);
		// A finished connection shows as the host having the move and the guest's board holding
		// the start position.
		warteBis(() -> wirt.isAmZug() && stellung(gast).equals(anfangsstellung()), "verbunden");
		return new GUI[] { wirt, gast };
	}

	private static String text(GUI gui, String name) {
		return TestHilfe.<JTextArea>feld(gui, name).getText();
	}

	private static String stellung(GUI gui) {
		return TestHilfe.stellung(brett(gui).spielfeld);
	}

	/**
	 * invokeAndWait makes the text be set and sent before the next call, so two calls in a row
	 * send two separate lines.
	 */
	private static void sende(GUI gui, String zeile) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			TestHilfe.<JTextField>feld(gui, "txtEingabe").setText(zeile);
			TestHilfe.<JButton>feld(gui, "btnAbsenden").doClick();
		});
	}

	@Test
	void eroeffnenUndBeitreten() throws Exception {
		GUI[] spieler = verbinde();
		GUI wirt = spieler[0], gast = spieler[1];
		assertFalse(wirt.isClient);
		assertTrue(gast.isClient);
		assertFalse(gast.isAmZug());
		// assertSame checks that the label's icon wraps the same Image object that is held in the
		// white-king field, not just an equal-looking picture.
		assertSame(feld(wirt, "imgWKoenig"), ((ImageIcon) TestHilfe.<JLabel>feld(wirt, "lblFarbInfo").getIcon()).getImage());
		assertSame(feld(gast, "imgSKoenig"), ((ImageIcon) TestHilfe.<JLabel>feld(gast, "lblFarbInfo").getIcon()).getImage());
		assertEquals(anfangsstellung(), stellung(wirt));
		assertEquals(anfangsstellung(), stellung(gast));
	}

	@Test
	void zuegeGehenHinUndHer() throws Exception {
		GUI[] spieler = verbinde();
		GUI wirt = spieler[0], gast = spieler[1];
		// Column 4, row 1 to row 3 is E2-E4; rows count from 0 at the white side.
		ziehe(wirt, 4, 1, 4, 3);
		// Der Empfänger gibt sich den Zug erst, nachdem er den empfangenen Zug ausgeführt hat
		warteBis(gast::isAmZug, "E2-E4 beim Gast");
		assertInstanceOf(Bauer.class, brett(gast).spielfeld.getFigur(4, 3));
		// The guest's move list shows the received white move with four leading spaces and no line
		// break yet.
		assertEquals("    E2-E4", text(gast, "taZuege"));
		assertFalse(wirt.isAmZug());

		// Zug außer der Reihe und ungültiger Zug ändern nichts und werden nicht gesendet
		String wirtVorher = stellung(wirt);
		// The host has just moved, so this D2-D4 is out of turn.
		ziehe(wirt, 3, 1, 3, 3);
		assertEquals(wirtVorher, stellung(wirt));
		String gastVorher = stellung(gast);
		// E7 to E4 is three rows, which no pawn may move.
		ziehe(gast, 4, 6, 4, 3);
		assertEquals(gastVorher, stellung(gast));
		assertTrue(gast.isAmZug());
		// The pause lets any wrongly sent move reach the host, where it would show up in the move
		// list checked below.
		Thread.sleep(700);

		ziehe(gast, 4, 6, 4, 4);
		warteBis(wirt::isAmZug, "E7-E5 beim Wirt");
		assertEquals("    E2-E4\tE7-E5\n", text(wirt, "taZuege"));
		assertEquals(stellung(gast), stellung(wirt));
	}

	@Test
	void chatZeilenKommenAn() throws Exception {
		GUI[] spieler = verbinde();
		GUI wirt = spieler[0], gast = spieler[1];
		// Zwei Zeilen direkt nacheinander kommen beide an
		sende(gast, "Hallo");
		sende(gast, "du");
		// Waits for the exact text, so both lines must arrive in order and without extra lines.
		warteBis(() -> text(wirt, "taChat").equals("Entfernter Spieler: Hallo\nEntfernter Spieler: du\n"), "Zeilen beim Wirt");
		// The sender's own lines use a different prefix, with a space before the colon.
		assertEquals("Gesendete Nachricht : Hallo\nGesendete Nachricht : du\n", text(gast, "taChat"));
		sende(wirt, "Servus");
		sende(wirt, "Na");
		warteBis(() -> text(gast, "taChat").endsWith("Entfernter Spieler: Servus\nEntfernter Spieler: Na\n"), "Zeilen beim Gast");

		// Eine leere Zeile erscheint nirgends
		sende(gast, "");
		Thread.sleep(700);
		// The host's chat is unchanged by the empty line, and its own lines carry the sender
		// prefix.
		assertEquals("Entfernter Spieler: Hallo\nEntfernter Spieler: du\nGesendete Nachricht : Servus\nGesendete Nachricht : Na\n", text(wirt, "taChat"));
		assertEquals("Gesendete Nachricht : Hallo\nGesendete Nachricht : du\nEntfernter Spieler: Servus\nEntfernter Spieler: Na\n", text(gast, "taChat"));
	}

	@Test
	void verbindungsabbruchLeertBrettUndFalscherZugWirdIgnoriert() throws Exception {
		GUI wirt = new GUI();
		klicke(menuePunkt(wirt, "Neues Spiel starten"));
		beantworte("neues Spiel", null);
		// Der Gegner verbindet sich wie ClientVerbinder: zuerst die Sende-, dann die Leseverbindung
		Thread.sleep(500);
		// The test plays the guest itself with raw sockets; the sleep above gives the host time to
		// start listening on port 80.
		Socket senden = new Socket("127.0.0.1", 80);
		Socket lesen = new Socket("127.0.0.1", 80);
		beantworte("Sie sind weiss", null);
		warteBis(() -> stellung(wirt).equals(anfangsstellung()), "Anfangsstellung");

		BufferedWriter out = new BufferedWriter(new OutputStreamWriter(senden.getOutputStream()));
		// Three prefixed lines are written in one go; afterwards only one move appears in the
		// host's list, so the other two lines are dropped without stopping the reading.
		out.write("#*#*#4189\n#*#*#ab12\n#*#*#4143\n");
		out.flush();
		// Waits only until the list is non-empty; the exact text is checked next.
		warteBis(() -> !text(wirt, "taZuege").isEmpty(), "gültiger Zug empfangen");
		assertEquals("\tE2-E4\n", text(wirt, "taZuege"));

		// Closing both sockets lets the host detect the loss, report it in a dialog and clear the
		// board.
		senden.close();
		lesen.close();
		beantworte("Die Verbindung wurde aufgehoben...", null);
		// The expected board is that of a Spielfeld on which neuesSpiel was never called.
		warteBis(() -> stellung(wirt).equals(TestHilfe.stellung(new Spielfeld())), "leeres Brett");
	}

	@Test
	void fehlerBeimEroeffnenUndBeitreten() throws Exception {
		GUI gui = new GUI();
		// Holding port 80 open makes the host's attempt to open a game fail; the try block
		// releases the port afterwards.
		try (ServerSocket belegt = new ServerSocket(80)) {
			klicke(menuePunkt(gui, "Neues Spiel starten"));
			beantworte("neues Spiel", null);
			beantworte("Server konnte nicht erstellt werden (Port schon verwendet?)", null);
		}
		// Nach dem Versuch zu eröffnen sind beide Menüpunkte gesperrt, daher ein zweites Programm
		GUI gast = new GUI();
		// Nothing listens on the port any more, so joining fails.
		klicke(menuePunkt(gast, "Einem Spiel beitreten"));
		beantworte("Soll die Verbindung", null);
		beantworte("IP Adresse", "127.0.0.1");
		beantworte("Verbindung zum Server nicht möglich", null);
		// After the failed join the send button stays disabled.
		assertFalse(TestHilfe.<JButton>feld(gast, "btnAbsenden").isEnabled());
	}
}
