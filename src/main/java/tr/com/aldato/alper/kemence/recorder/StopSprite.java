/*
 * Ends a recording when its sprite is released. The sprite flashes once, recordStarted is cleared
 * so GameTimer stops counting, and the record button's looping blink is stopped. The recorded list
 * and recordCounter are left as they are, so SaveSprite or PlaySprite can use the list afterwards;
 * RecordSprite resets recordCounter on the next start.
 */
package tr.com.aldato.alper.kemence.recorder;

import android.app.Activity;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.kemence.GameResources;

public class StopSprite extends Sprite {
	
	private SequenceEntityModifier sequenceEntityModifier = null;
	
	public StopSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		
		if (pSceneTouchEvent.isActionUp()) {
				
			blink();
			
			stopRecording();
		}	    	
		
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
	
	private void stopRecording() {
		
		if (GameResources.liste.size() > 0) {
			// Points index at the last entry, for example 4 for five entries. An empty list leaves
			// index unchanged, since size()-1 would be -1.
			GameResources.index = GameResources.liste.size()-1;
		}
		GameResources.recordStarted = false;
		GameResources.recordSprite.stopBlinking();
	}

	/**
	 * A single 0.5-second white-red-white flash. The previous flash is removed first, so repeated
	 * taps don't stack.
	 */
	private void blink() {
		
		stopBlinking();
        
        ColorModifier colorModifier1 = new ColorModifier(0.25f, Color.WHITE, Color.RED);
    	ColorModifier colorModifier2 = new ColorModifier(0.25f, Color.RED, Color.WHITE);
    	sequenceEntityModifier = new SequenceEntityModifier(colorModifier1, colorModifier2);
    	
    	registerEntityModifier(sequenceEntityModifier);  
        
    }
	
	public void stopBlinking() {
		
		if (sequenceEntityModifier != null) {
         	unregisterEntityModifier(sequenceEntityModifier);
         	setColor(Color.WHITE);
         }
		
	}
	
}
