/*
 * Drives the keyboard through Touches in camera coordinates and checks the SoundPool log and the
 * static GameResources fields after each step. Each test starts from a fresh activity, and frames
 * advances the main looper so the engine's 16 ms frame loop and its timers run. Log numbers are
 * load order, so plain key i logs as "play i+1" and sharp key i as "play 9+i".
 */
package tr.com.aldato.alper.kemence;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tr.com.aldato.alper.kemence.ShadowSoundPoolLog.log;
import static tr.com.aldato.alper.kemence.Touches.frames;
import static tr.com.aldato.alper.kemence.Touches.plain;
import static tr.com.aldato.alper.kemence.Touches.sharp;
import static tr.com.aldato.alper.kemence.Touches.tap;
import static tr.com.aldato.alper.kemence.Touches.touch;

import java.util.Arrays;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 2, 3, 4 and 13: keys played by touch, the long-play toggle, the mirror, InstrumentButtons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSoundPoolLog.class)
public class KeysTest {

	@Before
	public void start() {
		// Resets the static game state and clears the log before building the activity, so nothing
		// carries over from the previous test.
		Touches.start();
	}

	@Test
	public void touchPlaysKeyOnNextFrameAndSlidingPausesItAndPlaysTheNext() {
		plain(ACTION_DOWN, 2);
		// A touch down on a plain key logs nothing by itself; the sound comes only once frames
		// have run.
		assertEquals(Collections.emptyList(), log);
		frames(20);
		// Plain key 2 is the third loaded sound, hence "play 3", while playingNote keeps the key
		// index 2.
		assertEquals("play 3", log.get(log.size() - 1));
		assertEquals(2, GameResources.playingNote);
		assertTrue(GameResources.notaSprites[2].getColor().getRed() < 1);

		log.clear();
		plain(ACTION_MOVE, 3);
		frames(20);
		// Sliding from key 2 to key 3 pauses stream 3, then stream 0, then plays sound 4; a Sound
		// not yet played still holds stream id 0.
		assertEquals(Arrays.asList("pause 3", "pause 0", "play 4"), log);
		assertEquals(3, GameResources.playingNote);

		plain(ACTION_UP, 3);
		// Lifting the finger empties xFloatList at once, before any frame runs.
		assertEquals(0, GameResources.xFloatList.size());
		frames(20);
		log.clear();
		plain(ACTION_DOWN, 3);
		frames(20);
		assertEquals("play 4", log.get(log.size() - 1));
	}

	@Test
	public void heldKeyPlaysOnceAndSharpKeyPlaysOnTouchDown() {
		sharp(ACTION_DOWN, 2);
		// A sharp key plays on the touch down itself, with no frame: sharp key 2 is sound 9 + 2 =
		// 11.
		assertEquals("play 11", log.get(log.size() - 1));
		assertEquals(2, GameResources.playingDiesNote);
		frames(300);
		sharp(ACTION_MOVE, 2);
		frames(300);
		// Holding and moving within the same sharp key over 600 ms must not play it again.
		assertEquals(1, Collections.frequency(log, "play 11"));
		sharp(ACTION_UP, 2);
	}

	@Test
	public void longPlayToggleStopsPausing() {
		// The long-play button is scene child 3; tile 1 is its off state.
		LongPlayButton longPlay = (LongPlayButton) GameResources.engine.getScene().getChildByIndex(3);
		assertEquals(1, longPlay.getCurrentTileIndex());

		tap(432, 646);
		assertTrue(GameResources.multiTouchPlay);
		assertEquals(0, longPlay.getCurrentTileIndex());
		plain(ACTION_DOWN, 0);
		frames(20);
		plain(ACTION_MOVE, 1);
		frames(20);
		plain(ACTION_UP, 1);
		// With long play on, sliding from key 0 to key 1 logs only the two plays and no pause.
		assertEquals(Arrays.asList("play 1", "play 2"), log);

		tap(432, 646);
		assertFalse(GameResources.multiTouchPlay);
		assertEquals(1, longPlay.getCurrentTileIndex());
	}

	@Test
	public void mirrorFlipsSceneAndTouchesAndTurnsBack() {
		Scene scene = GameResources.engine.getScene();
		// Taps the mirror button, then runs 350 ms of frames so the flip completes.
		tap(435, 547);
		frames(350);
		assertTrue(GameResources.turned);
		assertEquals(-1f, scene.getScaleX(), 0f);
		// A scale of -1 with x at 480 mirrors the 480-wide camera, so a scene x of 71 is drawn at
		// 480 - 71.
		assertEquals(480f, scene.getX(), 0f);
		int flipped = 0;
		for (Entity entity : Touches.entitiesOf(scene)) {
			if (entity instanceof Sprite && entity != scene.getChildByIndex(0)) {
				flipped += ((Sprite) entity).isFlippedHorizontal() ? 1 : 0;
			}
		}
		// Every sprite but scene child 0 must be flipped, 20 in all.
		assertEquals(20, flipped);

		// The mirrored centre of plain key 5 must play sound 6.
		touch(ACTION_DOWN, 480 - 71, 70 + 82 * 5);
		frames(20);
		touch(ACTION_UP, 480 - 71, 70 + 82 * 5);
		assertTrue(log.contains("play 6"));

		// The mirror button now sits at its mirrored x, 480 - 435.
		tap(480 - 435, 547);
		frames(350);
		assertFalse(GameResources.turned);
		assertEquals(1f, scene.getScaleX(), 0f);
		assertEquals(0f, scene.getX(), 0f);
		assertFalse(GameResources.notaSprites[0].isFlippedHorizontal());
	}

	@Test
	public void instrumentButtonStopsTheNotesAndPlaysItsOwnOnTouchDown() {
		InstrumentButtons button = new InstrumentButtons(200, 650, 0, 5, GameResources.engine);
		Scene scene = GameResources.engine.getScene();
		scene.attachChild(button);
		// Without registerTouchArea the scene would not pass touches to the button.
		scene.registerTouchArea(button);

		touch(ACTION_DOWN, 240, 690);
		// A single touch down, with no frame run, is expected to log eight "stop 0" entries and
		// the button's own sound 6, and to empty xFloatList.
		assertEquals(8, Collections.frequency(log, "stop 0"));
		assertTrue(log.contains("play 6"));
		assertEquals(0, GameResources.xFloatList.size());
		frames(50);
		assertTrue(button.getColor().getRed() < 1);
		touch(ACTION_UP, 240, 690);
	}
}
