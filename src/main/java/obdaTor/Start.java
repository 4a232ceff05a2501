/*
 * Builds the main GUI, then shows the Startup splash centred on it from a separate thread.
 */
package obdaTor;

public class Start {
	public static void main(String[] args){
		GUI gui = new GUI();
		
		Startup st = new Startup(gui.version);
		st.setLocationRelativeTo(gui);
		
		Thread tstartup = new Thread(st);
		tstartup.start();
	}
}
