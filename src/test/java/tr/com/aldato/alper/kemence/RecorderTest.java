/*
 * Covers the recorder buttons, saved music and its list dialog, the ads-free button, back, ads and
 * the database helpers. Notes are built as (plain, sound number, tick) triples and written to
 * GameResources.liste or through DBProcesses.record, then played back, and the sounds are read
 * from the play entries of the log. Dialogs are driven through Robolectric shadows, and the main
 * looper is idled so that work posted by a click runs before anything is checked.
 */
package tr.com.aldato.alper.kemence;

import static android.os.Looper.getMainLooper;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tr.com.aldato.alper.kemence.ShadowSoundPoolLog.log;
import static tr.com.aldato.alper.kemence.Touches.frames;
import static tr.com.aldato.alper.kemence.Touches.plain;
import static tr.com.aldato.alper.kemence.Touches.sharp;
import static tr.com.aldato.alper.kemence.Touches.tap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.util.color.Color;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tr.com.aldato.alper.kemence.db.DBProcesses;
import tr.com.aldato.alper.kemence.db.DatabaseHandler;
import tr.com.aldato.alper.kemence.recorder.NotaDomain;

/** Jobs 5 to 12 and 14: recorder, saved music, ads-free, back, ads and storage. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoundPoolLog.class)
public class RecorderTest {

	/**
	 * Centres of the recorder buttons in the 480x800 camera coordinates that tap expects.
	 */
	private static final float BUTTON_X = 430;
	private static final float PLAY_Y = 70;
	private static final float RECORD_Y = 152;
	private static final float STOP_Y = 237;
	private static final float SAVE_Y = 319;
	private static final float LIST_Y = 401;

	private MainActivity activity;

	@Before
	public void start() {
		activity = Touches.start();
	}

	@Test
	public void recordStopAndPlayBack() {
		// Recording starts on the tap itself, before any frame runs.
		tap(BUTTON_X, RECORD_Y);
		assertTrue(GameResources.recordStarted);
		frames(100);
		plain(ACTION_DOWN, 0);
		frames(100);
		plain(ACTION_UP, 0);
		sharp(ACTION_DOWN, 1);
		frames(100);
		sharp(ACTION_UP, 1);
		plain(ACTION_DOWN, 4);
		frames(250);
		plain(ACTION_UP, 4);
		// While recording, the record button is tinted so its green is below 1.
		assertTrue(GameResources.recordSprite.getColor().getGreen() < 1);

		tap(BUTTON_X, STOP_Y);
		assertFalse(GameResources.recordStarted);
		frames(300);
		// assertSame requires the very Color.WHITE instance once recording has stopped and 300 ms
		// have run.
		assertSame(Color.WHITE, GameResources.recordSprite.getColor());
		List<NotaDomain> notes = GameResources.liste;
		assertEquals(3, notes.size());
		assertEquals(Arrays.asList(true, false, true), Arrays.asList(notes.get(0).isNormal(),
				notes.get(1).isNormal(), notes.get(2).isNormal()));
		assertEquals(Arrays.asList(0, 1, 4), Arrays.asList(notes.get(0).getNota(), notes.get(1).getNota(),
				notes.get(2).getNota()));
		// Because 100 ms of frames run before the first key, its tick is above 0, and each later
		// note has a larger tick.
		assertTrue(notes.get(0).getTime() > 0 && notes.get(0).getTime() < notes.get(1).getTime()
				&& notes.get(1).getTime() < notes.get(2).getTime());

		log.clear();
		tap(BUTTON_X, PLAY_Y);
		frames(20);
		// Playback starts with plain key 0 within 20 ms; sharp 1 then logs as 9 + 1 = 10 and plain
		// 4 as 5.
		assertEquals(Arrays.asList("play 1"), plays());
		frames(1000);
		assertEquals(Arrays.asList("play 1", "play 10", "play 5"), plays());
	}

	@Test
	public void playBackGoesOnPastNotesInOneTickAndTimesThatRestart() {
		// Ticks 5, 5, 9, 3: two notes share tick 5 and the last goes back to 3, yet all four must
		// still play, in list order.
		GameResources.liste.addAll(notes(true, 0, 5, true, 1, 5, true, 2, 9, true, 3, 3));
		tap(BUTTON_X, PLAY_Y);
		frames(500);
		assertEquals(Arrays.asList("play 1", "play 2", "play 3", "play 4"), plays());
	}

	@Test
	public void saveStoresEachNoteUnderDateAndName() {
		// The counting ad must be in place before the tap so the show during saving is counted.
		int[] shown = Touches.countInterstitialsShown();
		GameResources.liste.addAll(notes(true, 0, 5, false, 3, 9, true, 7, 12));
		tap(BUTTON_X, SAVE_Y);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(1, shown[0]);
		// The save dialog's view is the name field itself.
		EditText name = (EditText) shadowOf(dialog).getView();
		name.setText("Uzun Hava Bir Iki Uc Dort");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the work posted by the click finish before the database is read.
		shadowOf(getMainLooper()).idle();

		List<String> names = DBProcesses.getMusicNamesList();
		assertEquals(1, names.size());
		// The stored name is a dd-MM-yyyy HH:mm:ss stamp, " - ", then the typed name cut to "Uzun
		// Hava Bir Iki Uc"; the toast shows the cut name alone.
		assertTrue(names.get(0), names.get(0).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d - Uzun Hava Bir Iki Uc"));
		// One row is stored per note: 3 notes give 3 rows.
		assertEquals(3, new DatabaseHandler(activity).getDataCount());
		assertEquals("Uzun Hava Bir Iki Uc", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWithNoStoresNothingAndWithNoNotesOnlyToasts() {
		tap(BUTTON_X, SAVE_Y);
		// With an empty list, save only toasts and opens no dialog.
		assertEquals("This is too short to save", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		GameResources.liste.addAll(notes(true, 0, 5));
		tap(BUTTON_X, SAVE_Y);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// The negative button stores no rows.
		assertEquals(0, new DatabaseHandler(activity).getDataCount());
	}

	@Test
	public void listLoadsTheTappedRecordingForPlayBack() {
		DBProcesses.record("b", notes(true, 0, 5, false, 3, 9));
		DBProcesses.record("a", notes(true, 7, 3));
		int[] shown = Touches.countInterstitialsShown();
		ListView list = openList();
		assertEquals(1, shown[0]);
		// The dialog lists "a" before "b" although "b" was stored first.
		assertEquals(Arrays.asList("a", "b"), items(list));

		// Position 1 is "b"; picking it toasts its name and closes the dialog.
		list.performItemClick(null, 1, 1);
		assertEquals("b", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		log.clear();
		tap(BUTTON_X, PLAY_Y);
		frames(500);
		// Recording "b" then plays plain 0 as sound 1 and sharp 3 as sound 9 + 3 = 12.
		assertEquals(Arrays.asList("play 1", "play 12"), plays());
	}

	@Test
	public void longPressDeletesOnYesAndKeepsOnNo() {
		DBProcesses.record("a", notes(true, 7, 3));
		DBProcesses.record("b", notes(true, 0, 5));
		ListView list = openList();

		// Row 0 is "a"; the negative button keeps both recordings.
		list.getChildAt(0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("a", "b"), DBProcesses.getMusicNamesList());

		list.getChildAt(0).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("b"), DBProcesses.getMusicNamesList());
		// A yes removes "a" from the database and from the open list's adapter.
		assertEquals(Arrays.asList("b"), items(list));
		assertEquals("Item Deleted", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listWithNothingSavedOnlyToasts() {
		tap(BUTTON_X, LIST_Y);
		assertEquals("There is no record", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void adsFreeOpensTheStoreOnASecondTapWithinThreeSeconds() throws InterruptedException {
		// The first tap on the ads-free button only toasts and starts no activity.
		tap(435, 497);
		assertEquals("Press again for adsfree version", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		tap(435, 497);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.example.instrument.kemenceelite", store.getDataString());

		// The app reads the wall clock, which the looper does not move.
		Thread.sleep(3100);
		// After 3.1 s a tap counts as a first tap again: a second toast and no store intent.
		tap(435, 497);
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backExitsOnlyOnASecondPressWithinThreeSeconds() {
		pressBack();
		assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// A second back press within three seconds finishes the activity.
		pressBack();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void interstitialOnMirrorIsRequestedAgainAndBannerHidesAndShows() {
		int[] shown = Touches.countInterstitialsShown();
		tap(435, 547);
		assertEquals(1, shown[0]);
		// The interstitial shown on the mirror tap is no longer loaded, so being loaded again
		// shows that a new one was requested.
		assertTrue(ResourceManager.getInstance().mInterstitialAd.isLoaded());

		ViewGroup root = activity.findViewById(R.id.rootViewGroup);
		View banner = root.getChildAt(root.getChildCount() - 1);
		AdManager.hideBanner();
		assertEquals(View.GONE, banner.getVisibility());
		AdManager.showBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void storageKeepsRecordingsApartInStoredOrderAndCountsAllNotes() {
		DBProcesses.record("one", notes(true, 2, 9, false, 4, 3));
		DBProcesses.record("two", notes(false, 0, 1));
		// Rows are counted across all recordings: 2 + 1 = 3.
		assertEquals(3, new DatabaseHandler(activity).getDataCount());

		List<NotaDomain> one = DBProcesses.getMusic("one");
		assertEquals(2, one.size());
		assertTrue(one.get(0).isNormal());
		assertEquals(2, one.get(0).getNota());
		assertEquals(9, one.get(0).getTime());
		assertFalse(one.get(1).isNormal());
		assertEquals(4, one.get(1).getNota());
		// Notes come back in stored order with their fields intact; the ticks 9 then 3 are not
		// re-sorted.
		assertEquals(3, one.get(1).getTime());
		assertEquals(1, DBProcesses.getMusic("two").size());

		// Deleting "one" removes only its two rows.
		DBProcesses.deleteMusic("one");
		assertEquals(Arrays.asList("two"), DBProcesses.getMusicNamesList());
		assertEquals(1, new DatabaseHandler(activity).getDataCount());
	}

	/**
	 * Opens the list dialog, idling the looper so it shows, and returns its ListView, the first
	 * child of the content view.
	 */
	private ListView openList() {
		tap(BUTTON_X, LIST_Y);
		shadowOf(getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		return (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void pressBack() {
		// Down and up together make one back press.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static List<String> items(ListView list) {
		List<String> items = new ArrayList<>();
		// Reads the adapter rather than the child views, so rows that are not laid out still
		// count.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			items.add((String) list.getAdapter().getItem(i));
		}
		return items;
	}

	/**
	 * Keeps only the play entries, dropping every pause and stop.
	 */
	private static List<String> plays() {
		List<String> plays = new ArrayList<>();
		for (String entry : log) {
			if (entry.startsWith("play")) {
				plays.add(entry);
			}
		}
		return plays;
	}

	/** Notes as (plain, sound number, tick) triples. */
	private static ArrayList<NotaDomain> notes(Object... triples) {
		ArrayList<NotaDomain> notes = new ArrayList<>();
		// Steps three at a time; a length that is not a multiple of 3 throws
		// ArrayIndexOutOfBoundsException, and a wrong type throws ClassCastException. For example,
		// (true, 0, 5) gives one plain note with sound number 0 at tick 5.
		for (int i = 0; i < triples.length; i += 3) {
			NotaDomain note = new NotaDomain();
			note.setNormal((Boolean) triples[i]);
			note.setNota((Integer) triples[i + 1]);
			// The boxed Integer is unboxed and widened to long by setTime.
			note.setTime((Integer) triples[i + 2]);
			notes.add(note);
		}
		return notes;
	}
}
