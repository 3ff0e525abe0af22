/*
 * Counts recording time in engine ticks. The constructor registers a repeating 0.01-second
 * TimerHandler with the given engine. Each time the handler fires while
 * GameResources.recordStarted is true, it increments the shared recordCounter and logs it.
 */
package tr.com.aldato.alper.kemence.recorder;

import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

import tr.com.aldato.alper.kemence.GameResources;

public class GameTimer {
	
	private TimerHandler handler;
	private Engine mEngine;
	
	public GameTimer(Engine pEngine)
	{
		mEngine = pEngine;
		
		handler = new TimerHandler(0.01f, true, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				if (GameResources.recordStarted) {
					GameResources.recordCounter++;
					Log.d("TIMER", Long.toString(GameResources.recordCounter));
				}
			}
		});
		
		mEngine.registerUpdateHandler(handler);
	}
	
}
