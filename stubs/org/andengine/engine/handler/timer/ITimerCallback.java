/*
 * Stand-in for AndEngine, which is not served here.
 */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
