/*
 * Checks the program as a whole: the start through Start.main with its splash screen, the info box
 * from the menu, and that Beenden ends the program. Beenden runs in a child JVM started with the
 * same class path, so the exit does not stop the test run.
 */
package obdaTor;

import static obdaTor.TestHilfe.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Start, Info-Box und Beenden
 */
class ProgrammTest {

	/**
	 * Returns the first showing window of the given type, or null, so it can be polled inside
	 * warteBis.
	 */
	private static <T extends Window> T fenster(Class<T> typ) {
		return Arrays.stream(Window.getWindows()).filter(w -> typ.isInstance(w) && w.isShowing())
				.map(typ::cast).findFirst().orElse(null);
	}

	@Test
	void startZeigtHauptfensterUndStartbild() throws Exception {
		// The time is taken before main so that the splash's display time counts from the very
		// start.
		long beginn = System.currentTimeMillis();
		Start.main(new String[0]);
		// Checked right after main returns, without waiting, so the main window must already be
		// showing by then.
		assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(
				f -> f instanceof GUI && f.isShowing() && f.getTitle().equals("Chess over Ethernet")));
		warteBis(() -> fenster(Startup.class) != null, "Startbild sichtbar");
		Startup startbild = fenster(Startup.class);
		assertEquals("1.6", feld(startbild, "version"));
		warteBis(() -> !startbild.isDisplayable(), "Startbild geschlossen");
		// The splash must stay open at least 2500 ms in total before it is closed.
		assertTrue(System.currentTimeMillis() - beginn >= 2500);
	}

	@Test
	void ueberOeffnetInfoBoxDieAufKlickSchliesst() throws Exception {
		GUI gui = new GUI();
		// The menu text is matched by substring, so this part of the label is enough.
		klicke(menuePunkt(gui, "Uuml;ber"));
		warteBis(() -> fenster(AboutBox.class) != null, "Info-Box sichtbar");
		AboutBox box = fenster(AboutBox.class);
		JLabel version = feld(box, "lblVersionText");
		assertEquals("1.6 (21. November 2008)", version.getText());
		// A single left mouse press is sent on the event thread; once invokeAndWait returns, the
		// box must already be closed.
		SwingUtilities.invokeAndWait(() -> box.dispatchEvent(new MouseEvent(box, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), 0, 10, 10, 1, false, MouseEvent.BUTTON1)));
		assertFalse(box.isDisplayable());
		gui.dispose();
	}

	@Test
	void beendenEndetProgrammMitNull() throws Exception {
		// inheritIO passes the child's output through to the test output.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), BeendenProzess.class.getName()).inheritIO().start();
		// waitFor returns false if the child is still running after 60 s, which would mean Beenden
		// did not end it.
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
	}

	// Eigene JVM, da Beenden System.exit aufruft
	static class BeendenProzess {
		/**
		 * The program ends through Beenden's exit call, so main itself returns right after
		 * queueing the click.
		 */
		public static void main(String[] args) {
			GUI gui = new GUI();
			klicke(menuePunkt(gui, "Beenden"));
		}
	}
}
