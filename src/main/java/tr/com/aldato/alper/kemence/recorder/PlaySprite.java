/*
 * Plays back the shared note list GameResources.liste by matching its entries' recorded times
 * against a tick counter. Releasing a touch resets playback and recording state and replaces any
 * running play timer with a new repeating 0.01-second TimerHandler. That handler calls play on
 * each tick, and play fires at most one note sprite per tick, when the entry's recorded time
 * equals the counter.
 */
package tr.com.aldato.alper.kemence.recorder;

import android.app.Activity;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.kemence.GameResources;

public class PlaySprite extends Sprite {

	private SequenceEntityModifier sequenceEntityModifier = null;
	private Activity mActivity;
	/**
	 * Playback clock in ticks, compared with each entry's recorded time. It belongs to this
	 * sprite, unlike the shared recordCounter.
	 */
	private long counter = 0l;
	
	public PlaySprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mActivity = pActivity;
	}
	
	@Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

		if (pSceneTouchEvent.isActionUp()) {

			blink();

			clearForPlaying();

			// Unregistering the previous handler first makes a second tap restart playback.
			// Otherwise two handlers would each call play and advance counter twice per tick.
			if (GameResources.playTimerHandler != null) {
				GameResources.engine
						.unregisterUpdateHandler(GameResources.playTimerHandler);
			}
			GameResources.playTimerHandler = new TimerHandler(0.01f, true,
					new ITimerCallback() {

						@Override
						public void onTimePassed(TimerHandler pTimerHandler) {
							play();
						}
					});

			GameResources.engine.registerUpdateHandler(GameResources.playTimerHandler);

		}
    	
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
	

	private void play() {
		
		counter++;

		// Once index reaches size, the handler keeps running but play only advances counter, so
		// nothing more sounds until the next tap resets index.
		int size = GameResources.liste.size();
	
		if (GameResources.index < size) {				
					
			long time = GameResources.liste.get(GameResources.index).getTime();
			int nota = GameResources.liste.get(GameResources.index).getNota();
			boolean normal = GameResources.liste.get(GameResources.index).isNormal();
			
			// Exact match only, and at most one entry fires per tick. When the next entry's time is
			// not above this one (two notes in one tick, or times that restart), counter is set
			// just below it, so it fires on the next tick.
			if(time == counter){
				// When normal is true, the plain note sprites are used; otherwise the same nota
				// index selects from the diesNotaSprite array.
				if(normal)
					GameResources.notaSprites[nota].cal();
				else 
					GameResources.diesNotaSprite[nota].cal();		
				GameResources.index++;				
				// With times 5, 5, 9: counter starts at 4. Tick one fires the first 5 and sets
				// counter back to 4. Tick two fires the second 5. The third entry fires four ticks
				// later, at 9.
				if (GameResources.index < size
						&& GameResources.liste.get(GameResources.index).getTime() <= time)
					counter = GameResources.liste.get(GameResources.index).getTime() - 1;
			}						
		}		
	}
	
	private void clearForPlaying() {
		
		// Starting one below the first entry's time skips any silence before the first note. With
		// a first time of 250, counter becomes 249 and the first tick plays that note. An empty
		// list leaves counter at 0.
		if( GameResources.liste.size() > 0)
			counter = GameResources.liste.get(0).getTime()-1;
		else
			counter = 0l;
		// zamanı baştan almaya hazırlıyor ve diğer bütün değişkenleri sıfırlıyor				
		GameResources.index = 0;
		// Pressing play also ends any recording in progress, so GameTimer stops counting and the
		// record button stops its looping blink.
		GameResources.recordStarted = false;
		GameResources.recordCounter = 0l;
		GameResources.recordSprite.stopBlinking();
	}
	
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
