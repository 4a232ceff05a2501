/*
 * Opens client connections to a server at a stored address and port. Each connect call opens its
 * own socket and hands one stream of it to a CreateClientThread. The sending thread is kept in a
 * field, while the listening thread reports straight into the GUI.
 */
package obdaTor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;

public class ClientVerbinder {

	private String serverIP;
	private int port;
	private GUI myGUI;
	/**
	 * Null until connectSEND succeeds.
	 */
	CreateClientThread senderThread;

	public ClientVerbinder(String serverIP, int port, GUI gui) {
		this.serverIP = serverIP;
		this.port = port;
		this.myGUI = gui;
	}

	public void connectSEND() throws UnknownHostException, IOException {
		
		BufferedWriter out = null;

		// Blocks until connected. An unknown host or a refused connection is thrown to the caller,
		// and senderThread is then left unchanged.
		Socket s = new Socket(serverIP, port);
		out = new BufferedWriter(new OutputStreamWriter(s.getOutputStream()));

		// Kept so lines can be queued in the sending thread's textToSend from outside.
		senderThread = new CreateClientThread(out, myGUI);
		senderThread.start();
	}

	public void connectLISTEN() throws UnknownHostException, IOException {
		BufferedReader in = null;

		// A second, separate socket serves only for reading.
		Socket s = new Socket(serverIP, port);
		in = new BufferedReader(new InputStreamReader(s.getInputStream()));
		new CreateClientThread(in, myGUI).start();
	}
}
