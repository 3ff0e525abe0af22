/*
 * Stand-in for AndEngine, which is not served here. The camera is stretched over the whole
 * view (see Engine.onTouch).
 */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
