package org.torrelin.tpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.vending.licensing.GuardaStatoCallback.ApplicationErrorCode;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LicenceTest extends ScreenTest {

	@Test
	public void startShowsNotLicensedAndExitFinishes() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("This application is not licensed.", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());

		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		// Una risposta che arriva dopo l'uscita non mostra altri dialog
		activity.new LicenzaCallback().nonpass();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void applicationErrorNamesItsCode() {
		activity.new LicenzaCallback().applicationError(ApplicationErrorCode.NOT_MARKET_MANAGED);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("NOT_MARKET_MANAGED"));
		assertFalse(shadowOf(dialog).isCancelable());
	}
}
