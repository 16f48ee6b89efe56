package com.android.vending.licensing;

/**
 * Interface per gestire la risposta del server in caso di verifica
 * della licenza.
 */
public interface GuardaStatoCallback {

    /**
     * Questo metodo viene chiamato quando la verifica della licenza ha restituito un esito positivo.
     */
	void pass();
	
	/**
	* Questo metodo viene chiamato quando la verifica della licenza ha restituito un esito negativo.
	*/
	
	void nonpass();

    /**
     * Questo metodo viene chiamato quando la verifica della licenza restituisce un errore. I codici di errore includono:
     * INVALID_PACKAGE_NAME, NON_MATCHING_UID, NOT_MARKET_MANAGED,
     * CHECK_IN_PROGRESS, INVALID_PUBLIC_KEY, MISSING_PERMISSION.
     *
     * @param errorCode error code indicating the type of error
     */
    void applicationError(ApplicationErrorCode errorCode);
    /**
     * Reasons passed to applicationError. A check that fails without an error goes to nonpass
     * instead, so a listener may receive any one of these three callbacks.
     */
    public static enum ApplicationErrorCode {
        INVALID_PACKAGE_NAME,
        NON_MATCHING_UID,
        NOT_MARKET_MANAGED,
        CHECK_IN_PROGRESS,
        INVALID_PUBLIC_KEY,
        MISSING_PERMISSION,
    }
}
