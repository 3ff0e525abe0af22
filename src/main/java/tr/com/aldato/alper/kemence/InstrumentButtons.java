/*
 * A normal-note key that, on touch-down, stops every normal note sound and plays its own, then
 * flashes from white to black and back.
 */
package tr.com.aldato.alper.kemence;

import org.andengine.engine.Engine;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class InstrumentButtons extends Sprite {

	// ===========================================================
	// Fields
	// ===========================================================

	private int mSound;

	public InstrumentButtons(float pX, float pY, final int noteSerial, final int pSound,
			Engine pEngine) {
		super(
				pX,
				pY,
				ResourceManager.getInstance().mNormalNotesTextureRegion[noteSerial],
				pEngine.getVertexBufferObjectManager());
		mSound = pSound;
	}
	/**
	 * Only changes colour, 0.1 seconds to black and 0.1 seconds back to white, and plays no sound,
	 * so it can be called on its own.
	 */
	public void bas(){
		

		ColorModifier colorModifier = new ColorModifier(0.1f, Color.WHITE,
				Color.BLACK);
		ColorModifier colorModifier2 = new ColorModifier(0.1f, Color.BLACK,
				Color.WHITE);
		SequenceEntityModifier sNoteSequenceModifier = new SequenceEntityModifier(
				colorModifier, colorModifier2);
		registerEntityModifier(sNoteSequenceModifier);
	}

	private void playNote() {
				// Expects at least 8 entries in mNoteSound; stopping all of them means only one
				// normal note sounds at a time, whatever multiTouchPlay is set to.
				for (int i = 0; i < 8; i++) {
					ResourceManager.getInstance().mNoteSound[i].stop();
				}
				ResourceManager.getInstance().mNoteSound[mSound].play();

			}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			
			playNote();
			bas();
		}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			// the release is consumed without further action
		}
		else{
			// Down and up are consumed; any other action, such as a move, returns false.
			return false;
		}
		return true;
	}
}
