/*
 * Runs one direction of a client connection, chosen by which constructor is used. The reader loop
 * turns lines that start with "#*#*#" into received moves and passes all other lines, decoded, to
 * the GUI chat. The writer loop sends lines queued in textToSend one by one. Whichever way a loop
 * ends (end of stream, I/O error or interruption), the stream is closed and the GUI is told the
 * game ended with the lost connection.
 */
package obdaTor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public class CreateClientThread extends Thread {

	private BufferedReader in;
	private BufferedWriter out;
	private boolean listener;
	/**
	 * Created only by the writer constructor and stays null for a reader.
	 */
	LinkedBlockingQueue<String> textToSend;
	private GUI myGUI;

	public CreateClientThread(BufferedWriter out, GUI gui) {
		this.out = out;
		listener = false;
		this.myGUI = gui;
		textToSend = new LinkedBlockingQueue<String>();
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
						// The four characters after the marker form the move; a line "#*#*#abcd"
						// passes "abcd".
						myGUI.empfangenerZug(textReceived.substring(5, 9));
					} else {
						myGUI.insertChatText(myGUI.decodeString(
								textReceived), false);
					}
				}
			} else {
				for (;;) {
					// Waits for the next queued line and sends the lines in the order they were queued.
					String text = textToSend.take();
					// Are we going to send something?
					if (!text.equals("")) {
						out.write(text);
						out.newLine();
						// Flushing after each line sends it at once instead of leaving it in the
						// buffer.
						out.flush();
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
				myGUI.spielBeenden("Die Verbindung wurde aufgehoben...");
			}
		}

	}
}
