/*
 * Meant to run on its own thread. It listens on the given port and accepts exactly two
 * connections, each started as a CreateServerThread. It then tells the GUI the connection is
 * established.
 */
package obdaTor;

import java.io.IOException;
import java.net.ServerSocket;

public class ServerVerbinder implements Runnable{
	private int port;
	/**
	 * The first connection gets true, the second false and is kept as senderThread.
	 */
	private int anzunehmendeVerbindungen=2;
	private GUI myGUI;
	CreateServerThread senderThread;
  
	public ServerVerbinder(int port,GUI gui){
	  this.port = port;
	  this.myGUI = gui;
	}
  
	private void startListen(){
	  ServerSocket ss = null;
	  try {
		  ss = new ServerSocket(port);
		  
		  while (true){				  	
			if (anzunehmendeVerbindungen==0){
				myGUI.Verbindung_hergestellt();
				break;
			}else{
				if (anzunehmendeVerbindungen==2){
					new CreateServerThread(ss.accept(),true,myGUI).start();
				}else{
					senderThread = new CreateServerThread(ss.accept(),false,myGUI);
				   	senderThread.start();
				}
				
			    anzunehmendeVerbindungen--;
			}
		  }
		  
	  } catch (IOException e) {
	      // A failure to bind or accept is reported to the GUI. The finally block then closes only
	      // the listening socket.
	      this.myGUI.connectionError();
	  } finally {
	      try {
				if (ss != null) ss.close();
		  } catch (IOException e) {}
	  }
	}
  
	@Override
	public void run() {
		startListen();
	}
}
