/*
 * Stand-in for AndEngine, which is not served here.
 */
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
