package org.torrelin.tpc;

public class Sticks {
	public int status; //stato della stick (2 = stick gia' presente)
	public int x; //coordinate asse x della stick
	public int y; //coordinate asse y della stick
	public int radius; //raggio stick
	public int mode; //0 = normale, 1 = relativa
	public int sensitivity; //sensitivity della stick (modalita' relativa)
	public int deadzone; //deadzone della stick (modalita' relativa)
	
	/**
	 * A new stick starts at status 0, meaning not present. Deadzone and sensitivity only matter in
	 * mode 1.
	 */
	public Sticks() {
		status = 0;
		x = 0;
		y = 0;
		radius = 0;
		mode = 0;
		sensitivity = 0;
		deadzone = 0;
	}
	
}
