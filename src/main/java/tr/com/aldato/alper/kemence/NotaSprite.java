/*
 * A key that plays one note sound, records it while recording is on, and flashes when struck. cal
 * triggers it in two ways: from an ACTION_DOWN on its lower part, or, each frame, from any shared
 * GameResources pointer position inside its bounds. The press flag makes a held key sound once
 * until a frame finds no pointer inside it.
 */
package tr.com.aldato.alper.kemence;

import android.view.MotionEvent;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.kemence.recorder.NotaDomain;

public class NotaSprite extends Sprite {
	private SequenceEntityModifier sNoteSequenceModifier = null;
	/**
	 * True from the moment the key sounds until a frame finds no pointer inside it; it blocks
	 * repeated triggering while the key is held.
	 */
	private boolean press = false;
	private boolean touched;
	Sprite mSprite = this;
	/**
	 * Bounds in scene units, fixed at construction from the position and texture size. They are
	 * compared with strict inequalities, so points exactly on the edge do not count.
	 */
	float x1;
	float x2;
	float y1;
	float y2;
	private int mSound;

	public NotaSprite(float pX, float pY, int noteSerial, int pSound, Engine pEngine) {
		super(pX, pY, ResourceManager.getInstance().mNormalNotesTextureRegion[noteSerial],
				pEngine.getVertexBufferObjectManager());
		loadXY(pX, pY);
		this.mSound = pSound;
	}

	public void cal() {
		if (!this.press) {

			// Unless multiTouchPlay is on, the last normal note and the last dies note are paused
			// first, so only one note sounds at a time.
			if (!GameResources.multiTouchPlay) {
				ResourceManager.getInstance().mNoteSound[GameResources.playingNote]
						.pause();
				ResourceManager.getInstance().mDiesNoteSound[GameResources.playingDiesNote]
						.pause();
			}

			// Recorded before playing, stamped with the current recordCounter.
			record();

			ResourceManager.getInstance().mNoteSound[this.mSound].play();
			GameResources.playingNote = this.mSound;
			this.press = true;
			if (this.sNoteSequenceModifier != null) {
				this.unregisterEntityModifier(sNoteSequenceModifier);
			}
			// Flashes from white to black and back, 0.1 s each. Any running flash is removed
			// first, so a quick repeat restarts it.
			ColorModifier colorModifier = new ColorModifier(0.1f, Color.WHITE,
					Color.BLACK);
			ColorModifier colorModifier2 = new ColorModifier(0.1f,
					Color.BLACK, Color.WHITE);

			sNoteSequenceModifier = new SequenceEntityModifier(colorModifier,
					colorModifier2);

			this.registerEntityModifier(sNoteSequenceModifier);

		}

	}

	private void record() {
		if (GameResources.recordStarted) {
			NotaDomain notaDomain = new NotaDomain();
			notaDomain.setNormal(true);
			notaDomain.setNota(mSound);
			notaDomain.setTime(GameResources.recordCounter);
			GameResources.liste.add(notaDomain);
			
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a down event more than 143 units below the key's top triggers it here; the
		// per-frame check below uses the full height.
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN
				&& pSceneTouchEvent.getX() > x1
				&& pSceneTouchEvent.getX() < x2
				&& pSceneTouchEvent.getY() > y1 + 143
				&& pSceneTouchEvent.getY() < y2) {
			cal();
		}

		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

	private void loadXY(float pX, float pY) {
		x1 = pX;
		x2 = x1 + mSprite.getWidth();
		y1 = pY;
		y2 = y1 + mSprite.getHeight();

	}

	private void resetPress() {
		if (this.press) {
			this.press = false;
		}

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// Recomputed every frame from the shared lists. Those lists are emptied when the last
		// finger lifts, which resets press on the next frame.
		touched = false;
		
		for (int i = 0; i < GameResources.xFloatList.size(); i++) {
			if (GameResources.xFloatList.get(i) > x1
					&& GameResources.xFloatList.get(i) < x2
					&& GameResources.yFloatList.get(i) > y1
					&& GameResources.yFloatList.get(i) < y2) {
				touched = true;
			}
		}

		if (touched) {
			cal();
		} else {
			resetPress();
		}

		super.onManagedUpdate(pSecondsElapsed);
	}

}
