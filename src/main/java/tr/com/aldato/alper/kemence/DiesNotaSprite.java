/*
 * A sharp-note key that plays its sound once per press, triggered either by its own touch-down or
 * by a per-frame check of the shared touch points in GameResources. The press flag stops a held
 * finger from replaying the note every frame. It is cleared on the first frame in which no point
 * lies inside the key. While recording, each press appends a non-normal NotaDomain stamped with
 * the current record counter.
 */
package tr.com.aldato.alper.kemence;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.kemence.recorder.NotaDomain;

public class DiesNotaSprite extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================
	private SequenceEntityModifier sNoteSequenceModifier = null;
	/**
	 * True while the current press has already played; cal does nothing until resetPress clears
	 * it.
	 */
	private boolean press = false;
	Sprite mSprite = this;
	private int mSound;
	private boolean touched;
	float minX;
	float maxX;
	float minY;
	float maxY;

	public DiesNotaSprite(final float pX, final float pY, final int noteSerial,
			final int pSound, final Engine pEngine) {
		super(pX, pY,
				ResourceManager.getInstance().mDiesNotesTextureRegion[noteSerial],
				pEngine.getVertexBufferObjectManager());
		loadXY(pX, pY);
		mSound = pSound;
	}

	public void cal() {
		if (!press) {
			// In single-touch mode the sharp and normal notes last played are paused first, so
			// only this note sounds.
			if (!GameResources.multiTouchPlay) {
				ResourceManager.getInstance().mDiesNoteSound[GameResources.playingDiesNote].pause();
				ResourceManager.getInstance().mNoteSound[GameResources.playingNote].pause();
			}
			record();
			ResourceManager.getInstance().mDiesNoteSound[mSound].play();
			GameResources.playingDiesNote = mSound;
			press = true;
			// Cancels a flash that is still running, so the new one starts from white instead of
			// overlapping.
			if (sNoteSequenceModifier != null) {
				unregisterEntityModifier(sNoteSequenceModifier);
			}
			ColorModifier colorModifier = new ColorModifier(0.1f, Color.WHITE,
					Color.BLACK);
			ColorModifier colorModifier2 = new ColorModifier(0.1f, Color.BLACK,
					Color.WHITE);
			sNoteSequenceModifier = new SequenceEntityModifier(colorModifier,
					colorModifier2);
			registerEntityModifier(sNoteSequenceModifier);

		}

	}
	private void record(){
		if (GameResources.recordStarted) {
			NotaDomain nd = new NotaDomain();
			nd.setNormal(false);
			nd.setNota(mSound);
			nd.setTime(GameResources.recordCounter);
			GameResources.liste.add(nd);
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			cal();
		}
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
				pTouchAreaLocalY);
	}

	/**
	 * Bounds are fixed from the constructor position and size, so moving the sprite later does not
	 * move its hit area. Example: at (100, 200) with size 60 by 80, points with 100 < x < 160 and
	 * 200 < y < 280 count.
	 */
	private void loadXY(float pX, float pY) {
		minX = pX;
		maxX = mSprite.getWidth() + pX;
		minY = pY;
		maxY = mSprite.getHeight() + pY;

	}

	private void resetPress() {
		if (press) {
			press = false;
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		touched = false;
		for (int i = 0; i < GameResources.xFloatList.size(); i++) {
			if (GameResources.xFloatList.get(i) > minX
					&& GameResources.xFloatList.get(i) < maxX
					&& GameResources.yFloatList.get(i) > minY
					&& GameResources.yFloatList.get(i) < maxY) {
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
