package org.torrelin.tpc;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the screen as the launcher does, behind the licence check, and reaches its controls as
 * a user does: the drawer list, the dialogs' own buttons and touches on the TPCView.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	TPCMainActivity activity;
	TPCView image;

	@Before
	public void start() {
		// Il profilo e' statico e Robolectric tiene le classi tra un test e l'altro
		TPCMainActivity.clearProfile();
		TPCMainActivity.orientation = 0;
		activity = Robolectric.buildActivity(TPCMainActivity.class).setup().get();
		image = activity.findViewById(R.id.image);
	}

	// Voce del menu laterale; restituisce il dialog che apre
	AlertDialog pick(int position) {
		shadowOf((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(position);
		activity.getFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	void touch(int action, float x, float y) {
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	// Tocca e solleva il dito: mette i controlli in attesa
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	// Appoggia, trascina e solleva il dito
	void drag(float x, float y, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}
}
