/*
 * Starts a new recording when its sprite is released. It empties the shared note list, restarts
 * recordCounter at 0 and sets recordStarted, so GameTimer begins counting ticks. The sprite then
 * blinks red in a loop until stopBlinking is called, which PlaySprite, SaveSprite and StopSprite
 * do through GameResources.recordSprite.
 */
package tr.com.aldato.alper.kemence.recorder;

import android.app.Activity;
import android.view.MotionEvent;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.kemence.GameResources;

public class RecordSprite extends Sprite {
	
	/**
	 * Held so stopBlinking can end the endless loop; it is null until the first recording starts.
	 */
	private LoopEntityModifier loopEntityModifier = null;
	
	public RecordSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
	
	@Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		
		// Compares the raw action with MotionEvent.ACTION_UP, the same release check that the
		// other buttons make through isActionUp.
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
				
			startRecord();
			
		}	    	
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
	
	private void startRecord() {
		
		// listeyi sıfırlıyor...
		GameResources.liste.clear();
		GameResources.recordCounter = 0l;

		// recordStarted = true kayıt başladı anlamına geliyor.
		GameResources.recordStarted = true;
		
		// kırmızı yanıp sönme...
		blink();
	}

	private void blink() {
		
		stopBlinking();
        
        // Each half takes 0.5 seconds, so one looped cycle lasts a full second, twice as long as
        // the single flash on the other buttons.
        ColorModifier colorModifier1 = new ColorModifier(0.5f, Color.WHITE, Color.RED);
    	ColorModifier colorModifier2 = new ColorModifier(0.5f, Color.RED, Color.WHITE);
    	
    	SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(colorModifier1, colorModifier2);
        loopEntityModifier = new LoopEntityModifier(sequenceEntityModifier);
        
        registerEntityModifier(loopEntityModifier);  
        
    }
	
	public void stopBlinking() {
		
		if (loopEntityModifier != null) {
         	unregisterEntityModifier(loopEntityModifier);
         	setColor(Color.WHITE);
         }
		
	}
	
	
}
