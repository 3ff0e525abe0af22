/*
 * Stand-in for AndEngine, which is not served here. Holds the colour it is given.
 */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {

	private final Color mColor;

	public Background(final Color pColor) {
		this.mColor = pColor;
	}
}
