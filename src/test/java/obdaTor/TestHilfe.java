/*
 * Lets the tests drive the GUI from the test thread. Menu clicks are queued on the event thread
 * without waiting, and beantworte then polls all windows until the matching dialog shows and
 * answers it on the event thread. Private components are reached by field name through reflection,
 * board squares are turned into mouse coordinates for 80-pixel squares, and the position is
 * written as eight text lines. Both polling helpers fail after 15 seconds.
 */
package obdaTor;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import obdaTor.figuren.Figur;

/**
 * Hilfen für die Tests: Menüpunkte wählen, die modalen JOptionPane-Dialoge beantworten,
 * auf dem Spielfeld ziehen und die Stellung lesen
 */
class TestHilfe {

	/**
	 * Searches menus in order and returns the first item whose text contains the given text;
	 * separators come back as null items and are skipped.
	 */
	static JMenuItem menuePunkt(GUI gui, String text) {
		for (int i = 0; i < gui.getJMenuBar().getMenuCount(); i++) {
			JMenu menu = gui.getJMenuBar().getMenu(i);
			for (int j = 0; menu != null && j < menu.getItemCount(); j++) {
				if (menu.getItem(j) != null && menu.getItem(j).getText().contains(text)) {
					return menu.getItem(j);
				}
			}
		}
		throw new AssertionError("Kein Menüpunkt " + text);
	}

	// Klickt ohne zu warten, da der Menüpunkt einen modalen Dialog öffnen kann
	static void klicke(JMenuItem punkt) {
		// invokeAndWait would block until a modal dialog closes, so the test thread could never
		// answer it with beantworte.
		SwingUtilities.invokeLater(punkt::doClick);
	}

	/**
	 * Wartet auf einen angezeigten Dialog mit diesem Text, füllt ggf. sein Eingabefeld und
	 * drückt seinen ersten Knopf (Ja bzw. OK)
	 */
	static void beantworte(String text, String eingabe) throws Exception {
		long ende = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < ende) {
			for (Window w : Window.getWindows()) {
				// Only showing JDialogs are searched, and in each only the first JOptionPane.
				JOptionPane pane = w instanceof JDialog && w.isShowing() ? finde((JDialog) w, JOptionPane.class) : null;
				// String.valueOf also handles messages that are not strings; a partial match of
				// the text is enough.
				if (pane != null && String.valueOf(pane.getMessage()).contains(text)) {
					SwingUtilities.invokeAndWait(() -> {
						if (eingabe != null) {
							finde(pane, JTextField.class).setText(eingabe);
						}
						// The first button in component order is pressed, after the input field is
						// filled if one is given.
						finde(pane, JButton.class).doClick();
					});
					return;
				}
			}
			Thread.sleep(50);
		}
		fail("Kein Dialog mit: " + text);
	}

	/**
	 * Depth-first search that returns the first component of the type in component order, or null
	 * if there is none.
	 */
	static <T> T finde(Container c, Class<T> typ) {
		for (Component k : c.getComponents()) {
			if (typ.isInstance(k)) {
				return typ.cast(k);
			}
			T gefunden = k instanceof Container ? finde((Container) k, typ) : null;
			if (gefunden != null) {
				return gefunden;
			}
		}
		return null;
	}

	static void warteBis(BooleanSupplier bedingung, String was) throws InterruptedException {
		long ende = System.currentTimeMillis() + 15000;
		// The condition is checked on the test thread before each pause, so it passes at once if
		// already true, and it fails only after the deadline has passed.
		while (!bedingung.getAsBoolean()) {
			if (System.currentTimeMillis() > ende) {
				fail("Nicht eingetreten: " + was);
			}
			Thread.sleep(50);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T feld(Object o, String name) {
		try {
			// getDeclaredField looks only at the object's own class, so a field inherited from a
			// superclass is not found.
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			// The cast is unchecked, so a wrong type shows up as a ClassCastException where the
			// caller uses the value.
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static JSpielfeldPanel brett(GUI gui) {
		return feld(gui, "pnlSpielfeld");
	}

	// Zieht mit der Maus von Feld zu Feld (Spalte, Zeile; Zeile 0 unten)
	static void ziehe(GUI gui, int xQuelle, int yQuelle, int xZiel, int yZiel) throws Exception {
		JSpielfeldPanel p = brett(gui);
		// Press and release go in one event-thread task, so the move is handled before ziehe
		// returns.
		SwingUtilities.invokeAndWait(() -> {
			p.dispatchEvent(maus(p, MouseEvent.MOUSE_PRESSED, xQuelle, yQuelle));
			p.dispatchEvent(maus(p, MouseEvent.MOUSE_RELEASED, xZiel, yZiel));
		});
	}

	private static MouseEvent maus(JSpielfeldPanel p, int art, int x, int y) {
		// Each square is 80 pixels and the event hits its centre; rows are flipped, so square (4,
		// 1) becomes pixel (360, 520).
		return new MouseEvent(p, art, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
				x * 80 + 40, (7 - y) * 80 + 40, 1, false, MouseEvent.BUTTON1);
	}

	// Die Stellung als Text: Anfangsbuchstabe der Figur, groß für Weiß, klein für Schwarz
	static String stellung(Spielfeld s) {
		StringBuilder text = new StringBuilder();
		// Rows run from 7 down to 0, so black's back rank is the first line.
		for (int y = 7; y >= 0; y--) {
			for (int x = 0; x < 8; x++) {
				Figur f = s.getFigur(x, y);
				String zeichen = f == null ? "." : f.getClass().getSimpleName().substring(0, 1);
				// Black pieces (getFarbe false) get a lower-case letter, and empty squares show a
				// dot.
				text.append(f != null && !f.getFarbe() ? zeichen.toLowerCase() : zeichen);
			}
			text.append('\n');
		}
		return text.toString();
	}

	static String anfangsstellung() {
		Spielfeld s = new Spielfeld();
		s.neuesSpiel();
		return stellung(s);
	}
}
