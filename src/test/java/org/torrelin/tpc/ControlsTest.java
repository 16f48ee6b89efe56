package org.torrelin.tpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;

public class ControlsTest extends ScreenTest {
	static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	static final int REMOVE = DialogInterface.BUTTON_NEUTRAL;

	// Add dal dialog del pulsante, poi il tocco che lo mette sull'immagine
	void addButton(int index, int mode, int x, int y) {
		AlertDialog dialog = pick(index);
		shadowOf(dialog).clickOnItem(mode);
		click(dialog, POSITIVE);
		tap(x, y);
	}

	void addNormalStick(int index, int x, int y) {
		click(pick(16 + index), POSITIVE);
		tap(x, y);
	}

	@Test
	public void addButtonThenPlaceItWithATouch() {
		AlertDialog dialog = pick(7);
		assertEquals("Add", dialog.getButton(POSITIVE).getText());
		shadowOf(dialog).clickOnItem(2);
		click(dialog, POSITIVE);
		Buttons a = TPCMainActivity.buttons[7];
		assertEquals(1, a.status);
		assertEquals(2, a.mode);

		tap(200, 300);
		assertEquals(2, a.status);
		assertEquals(200, a.x);
		assertEquals(300, a.y);
		assertEquals(150, a.swipedist);
	}

	@Test
	public void editChangesTheModeOfAPlacedButton() {
		addButton(0, 1, 200, 300);
		AlertDialog dialog = pick(0);
		assertEquals("Edit", dialog.getButton(POSITIVE).getText());
		shadowOf(dialog).clickOnItem(4);
		click(dialog, POSITIVE);
		Buttons x = TPCMainActivity.buttons[0];
		assertEquals(4, x.mode);
		assertEquals(2, x.status);
		assertEquals(200, x.x);
	}

	@Test
	public void removeTakesAButtonAway() {
		addButton(15, 0, 200, 300);
		click(pick(15), REMOVE);
		assertEquals(0, TPCMainActivity.buttons[15].status);
	}

	@Test
	public void addRelativeStickWithTheSeekBarsThenPlaceIt() {
		AlertDialog dialog = pick(17);
		dialog.findViewById(R.id.radioButton2).performClick();
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(30);
		((SeekBar) dialog.findViewById(R.id.seekBar2)).setProgress(7);
		assertEquals("Deadzone: 30", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
		click(dialog, POSITIVE);
		Sticks right = TPCMainActivity.sticks[1];
		assertEquals(1, right.status);
		assertEquals(1, right.mode);
		assertEquals(30, right.deadzone);
		assertEquals(7, right.sensitivity);

		tap(400, 500);
		assertEquals(2, right.status);
		assertEquals(400, right.x);
		assertEquals(500, right.y);
		assertEquals(50, right.radius);
	}

	@Test
	public void editThenRemoveAStick() {
		addNormalStick(0, 300, 300);
		AlertDialog dialog = pick(16);
		assertEquals("Edit", dialog.getButton(POSITIVE).getText());
		dialog.findViewById(R.id.radioButton2).performClick();
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(40);
		click(dialog, POSITIVE);
		Sticks left = TPCMainActivity.sticks[0];
		assertEquals(1, left.mode);
		assertEquals(40, left.deadzone);
		assertEquals(2, left.status);

		click(pick(16), REMOVE);
		assertEquals(0, left.status);
	}

	@Test
	public void orientationIsSetFromItsDialog() {
		AlertDialog dialog = pick(18);
		shadowOf(dialog).clickOnItem(2);
		click(dialog, POSITIVE);
		assertEquals(-90, TPCMainActivity.orientation);
	}

	@Test
	public void dragMovesResizesAndSetsTheSwipeDistance() {
		addNormalStick(0, 300, 300);
		drag(300, 300, 400, 420);
		Sticks left = TPCMainActivity.sticks[0];
		assertEquals(400, left.x);
		assertEquals(420, left.y);

		// L'anello tratteggiato (raggio 50..100) ridimensiona la stick
		drag(470, 420, 520, 420);
		assertEquals(120, left.radius);
		assertEquals(400, left.x);

		// Swipe Right: la maniglia sta a destra, tra x+150 e x+200
		addButton(1, 2, 100, 800);
		drag(270, 800, 330, 800);
		Buttons b = TPCMainActivity.buttons[1];
		assertEquals(230, b.swipedist);
		assertEquals(100, b.x);
	}

	@Test
	public void dialogsStartFromWhatIsStored() {
		// In attesa del tocco il pulsante non e' presente: resta "Add", con la sua modalita'
		AlertDialog dialog = pick(3);
		shadowOf(dialog).clickOnItem(3);
		click(dialog, POSITIVE);
		dialog = pick(3);
		assertEquals("Add", dialog.getButton(POSITIVE).getText());
		assertEquals(3, dialog.getListView().getCheckedItemPosition());

		// Una stick relativa riapre con i suoi valori, e Edit li tiene
		dialog = pick(16);
		dialog.findViewById(R.id.radioButton2).performClick();
		((SeekBar) dialog.findViewById(R.id.seekBar1)).setProgress(25);
		((SeekBar) dialog.findViewById(R.id.seekBar2)).setProgress(4);
		click(dialog, POSITIVE);
		tap(300, 300);
		dialog = pick(16);
		assertTrue(((RadioButton) dialog.findViewById(R.id.radioButton2)).isChecked());
		assertEquals(25, ((SeekBar) dialog.findViewById(R.id.seekBar1)).getProgress());
		assertEquals("Sensitivity: 4", ((TextView) dialog.findViewById(R.id.textView2)).getText().toString());
		click(dialog, POSITIVE);
		assertEquals(25, TPCMainActivity.sticks[0].deadzone);
		assertEquals(4, TPCMainActivity.sticks[0].sensitivity);

		// L'orientamento attuale e' preselezionato, e Ok senza scelta non lo cambia
		dialog = pick(18);
		shadowOf(dialog).clickOnItem(0);
		click(dialog, POSITIVE);
		dialog = pick(18);
		assertEquals(0, dialog.getListView().getCheckedItemPosition());
		click(dialog, POSITIVE);
		assertEquals(90, TPCMainActivity.orientation);
	}

	@Test
	public void stickDialogModesAndDeadzoneRange() {
		AlertDialog dialog = pick(16);
		SeekBar deadzone = dialog.findViewById(R.id.seekBar1);
		assertTrue(((RadioButton) dialog.findViewById(R.id.radioButton1)).isChecked());
		assertFalse(deadzone.isEnabled());

		dialog.findViewById(R.id.radioButton2).performClick();
		assertFalse(((RadioButton) dialog.findViewById(R.id.radioButton1)).isChecked());
		assertTrue(deadzone.isEnabled());
		deadzone.setProgress(50);
		deadzone.setProgress(0);
		assertEquals("Deadzone: 1", ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
		click(dialog, POSITIVE);
		assertEquals(1, TPCMainActivity.sticks[0].deadzone);
		assertEquals(1, TPCMainActivity.sticks[0].mode);

		// Di nuovo Normal: la stick torna assoluta
		dialog = pick(16);
		dialog.findViewById(R.id.radioButton2).performClick();
		dialog.findViewById(R.id.radioButton1).performClick();
		assertFalse(((SeekBar) dialog.findViewById(R.id.seekBar1)).isEnabled());
		click(dialog, POSITIVE);
		assertEquals(0, TPCMainActivity.sticks[0].mode);
	}

	@Test
	public void touchRulesForHandlesMissesAndRemovedButtons() {
		addButton(5, 1, 500, 500);
		Buttons z = TPCMainActivity.buttons[5];
		// Ogni modalita' ha la maniglia dal suo lato: sinistra, su, giu'
		int[][] modes = { {1, -1, 0}, {3, 0, -1}, {4, 0, 1} };
		for (int[] m : modes) {
			AlertDialog dialog = pick(5);
			shadowOf(dialog).clickOnItem(m[0]);
			click(dialog, POSITIVE);
			int d = z.swipedist + 25;
			drag(500 + m[1] * d, 500 + m[2] * d, 500 + m[1] * (d + 50), 500 + m[2] * (d + 50));
			assertEquals(d + 50, z.swipedist);
			assertEquals(500, z.x);
		}

		// Un tocco lontano da tutto non cambia niente
		int dist = z.swipedist;
		drag(50, 50, 80, 80);
		assertEquals(500, z.x);
		assertEquals(dist, z.swipedist);

		// Un gesto annullato dal sistema lascia libero il pulsante
		touch(MotionEvent.ACTION_DOWN, 500, 500);
		touch(MotionEvent.ACTION_CANCEL, 500, 500);
		drag(50, 50, 80, 80);
		assertEquals(500, z.x);

		// Un pulsante tolto non torna con un tocco
		click(pick(5), REMOVE);
		tap(100, 100);
		assertEquals(0, z.status);
	}
}
