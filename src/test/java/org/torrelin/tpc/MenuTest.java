package org.torrelin.tpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class MenuTest extends ScreenTest {

	// Voce del menu della toolbar; restituisce l'ultimo dialog
	AlertDialog menu(int id) {
		Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
		assertTrue(menu.performIdentifierAction(id, 0));
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void answerPicker(Uri uri) {
		IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
		assertEquals("image/*", request.intent.getType());
		shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
	}

	@Test
	public void loadImagePutsThePickedFileUnderTheControls() throws Exception {
		File png = new File(activity.getCacheDir(), "shot.png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
		menu(R.id.load_image);
		answerPicker(Uri.fromFile(png));
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(40, bitmap.getWidth());
		assertEquals(30, bitmap.getHeight());

		// Un Uri che non da' un percorso non cambia l'immagine, e lo dice
		menu(R.id.load_image);
		answerPicker(Uri.parse("content://nobody/images/1"));
		assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
		assertEquals("This image can't be opened", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveClearAndLoadBackAProfile() {
		TPCMainActivity.orientation = -90;
		Sticks s = TPCMainActivity.sticks[1];
		s.status = 2; s.x = 11; s.y = 12; s.radius = 13; s.mode = 1; s.sensitivity = 5; s.deadzone = 14;
		Buttons b = TPCMainActivity.buttons[9];
		b.status = 2; b.x = 21; b.y = 22; b.mode = 3; b.swipedist = 23;
		AlertDialog dialog = menu(R.id.save_profile);
		((EditText) dialog.findViewById(R.id.editText1)).setText("race");
		click(dialog, DialogInterface.BUTTON_POSITIVE);

		menu(R.id.clear_all);
		TPCMainActivity.orientation = 0;
		ListView list = (ListView) menu(R.id.load_profile).findViewById(R.id.profiles_list);
		assertEquals("race", list.getAdapter().getItem(0));
		shadowOf(list).performItemClick(0);

		assertEquals(-90, TPCMainActivity.orientation);
		s = TPCMainActivity.sticks[1];
		assertEquals("2 11 12 13 1 5 14", s.status + " " + s.x + " " + s.y + " " + s.radius + " " + s.mode + " " + s.sensitivity + " " + s.deadzone);
		b = TPCMainActivity.buttons[9];
		assertEquals("2 21 22 3 23", b.status + " " + b.x + " " + b.y + " " + b.mode + " " + b.swipedist);
		assertEquals(0, TPCMainActivity.buttons[8].status);
	}

	@Test
	public void anEmptyNameSavesNothing() {
		click(menu(R.id.save_profile), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Give the profile a name", ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.fileList().length);
	}

	@Test
	public void clearAllTakesEveryControlAway() {
		TPCMainActivity.sticks[0].status = 2;
		TPCMainActivity.buttons[15].status = 2;
		TPCMainActivity.buttons[15].x = 300;
		menu(R.id.clear_all);
		assertEquals(0, TPCMainActivity.sticks[0].status);
		assertEquals(0, TPCMainActivity.buttons[15].status);
		assertEquals(0, TPCMainActivity.buttons[15].x);
	}

	@Test
	public void aboutAndHowToShowTheirDialogs() {
		assertEquals("About", ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.about).getTitle());
		AlertDialog about = menu(R.id.about);
		assertEquals("TPC", shadowOf(about).getTitle());
		assertTrue(shadowOf(about).getMessage().toString().contains(BuildConfig.VERSION_NAME));
		AlertDialog howto = menu(R.id.howto);
		assertTrue(shadowOf(howto).getMessage().toString().contains("Add"));
	}
}
