/*
 * Runs one direction of a socket that was already accepted on the server side. The listen flag
 * picks reading or writing, and run builds the matching stream from the socket on this thread.
 * Lines read are dispatched as moves or chat just as on the client side, and lines taken from
 * textToSend are written with a newline and flushed. When a loop ends, the stream and then the
 * socket are closed, and the GUI ends the game with a lost-connection message.
 */
package obdaTor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;

public class CreateServerThread extends Thread {

	private Socket socket = null;
	private boolean listener;
	/**
	 * Created in both modes, though only the writing loop takes lines from it.
	 */
	final LinkedBlockingQueue<String> textToSend;
	private GUI myGUI;

	public CreateServerThread(Socket socket, boolean listen, GUI gui) {
		this.socket = socket;
		listener = listen;
		textToSend = new LinkedBlockingQueue<String>();
		this.myGUI = gui;
	}

	public void run() {

		BufferedWriter out = null;
		BufferedReader in = null;

		try {
			if (listener) {
				String textReceived = "";
				in = new BufferedReader(new InputStreamReader(socket
						.getInputStream()));
				for (;;) {
					textReceived = in.readLine();
					// The other side closed the connection
					if (textReceived == null)
						break;
					if (textReceived.length() >= 5
							&& textReceived.substring(0, 5).equals("#*#*#")) {
						// A line "#*#*#abcd" hands the move "abcd" to the GUI.
						myGUI.empfangenerZug(textReceived.substring(5, 9));
					} else {
						myGUI.insertChatText(myGUI.decodeString(textReceived), false);
					}
				}
			} else {
				out = new BufferedWriter(new OutputStreamWriter(socket
						.getOutputStream()));
				for (;;) {
					// Waits for the next line in textToSend; lines queued meanwhile wait their turn.
					String text = textToSend.take();
					// Are we going to send something?
					if (!text.equals("")) {
						out.write(text);
						out.newLine();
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

				// The socket is closed here too, so both directions that share it lose the
				// connection.
				socket.close();
			} catch (IOException e) {
			} finally {
				myGUI.spielBeenden("Die Verbindung wurde aufgehoben...");
			}
		}

	}
}
