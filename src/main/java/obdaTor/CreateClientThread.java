package obdaTor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Runs either as a reader or as a writer on one stream, depending on which constructor was used.
 */
public class CreateClientThread extends Thread {

	private BufferedReader in;
	private BufferedWriter out;
	private boolean listener;
	String textToSend;
	private GUI myGUI;

	public CreateClientThread(BufferedWriter out, GUI gui) {
		this.out = out;
		listener = false;
		this.myGUI = gui;
		textToSend = "";
	}

	public CreateClientThread(BufferedReader in, GUI gui) {
		this.in = in;
		listener = true;
		this.myGUI = gui;
	}

	public void run() {

		try {
			if (listener) {
				String textReceived = "";

				for (;;) {
					textReceived = in.readLine();
					// The other side closed the connection
					if (textReceived == null)
						break;
					if (textReceived.length() >= 5
							&& textReceived.substring(0, 5).equals("#*#*#")) {
						// A move line is the five-character marker followed by four characters,
						// and only those four are passed on.
						myGUI.empfangenerZug(textReceived.substring(5, 9));
					} else {
						myGUI.insertChatText(myGUI.decodeString(
								textReceived), false);
					}
				}
			} else {
				// This loop has no exit and ends only through an exception or an interruption.
				for (;;) {
					// Polls every 500 ms and sends the one pending line, then clears it.
					Thread.sleep(500);
					// Are we going to send something?
					if (!textToSend.equals("")) {
						out.write(textToSend);
						out.newLine();
						out.flush();
						textToSend = "";
					}
				}
			}
		} catch (IOException e) {
		} catch (InterruptedException e) {
		} finally {
			try {
				if (listener) 
					in.close();
				else
					out.close();
			} catch (IOException e) {
			} finally {
				// Every way out of the loop ends the game, including a failed close.
				myGUI.spielBeenden("Die Verbindung wurde aufgehoben...");
			}
		}

	}
}
