/*
 * Stand-in for AndEngine, which is not served here.
 */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
