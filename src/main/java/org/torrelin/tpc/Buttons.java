package org.torrelin.tpc;

/**
 * <h1>Pulsante Emulato</h1>
 * Descrive una pulsante emulato mediante l'interfaccia grafica.
 * <p>
 *
 */
public class Buttons {
	public int status; //stato del pulsante (2 = pulsante gia' presente)
	public int x; //coordinata asse x del pulsante
	public int y; //coordinate asse y del pulsante
	public int mode; //modalita' del pulsante (Normal, Swipe Left, Swipe Right, Swipe Up, Swipe Down)
	public int swipedist; //distanza Swipe
	
	/**
	 * A new button has every field at zero, so its status is not 2 and it counts as not yet
	 * present.
	 */
	public Buttons() {
		status = 0;
		x = 0;
		y = 0;
		mode = 0;
		swipedist = 0;
	}
	
	
}
