package com.android.vending.licensing;

/**
 * Stand-in for the app store's licence checker, whose service can't be had here. It always
 * refuses: checkAccess answers nonpass, whatever the app, the key or the machine.
 */
public class GuardaStato {

	/**
	 * Avvia la verifica della licenza; la risposta arriva al callback.
	 */
	public void checkAccess(GuardaStatoCallback callback) {
		callback.nonpass();
	}
}
