/*
 * Stand-in for AndEngine, which is not served here.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.color.Color;

/**
 * Always interpolates linearly, unlike AndEngine's ColorModifier, which can also take an ease
 * function.
 */
public class ColorModifier extends EntityModifier {

	private final Color mFromColor;
	private final Color mToColor;

	public ColorModifier(final float pDuration, final Color pFromColor, final Color pToColor) {
		super(pDuration);
		this.mFromColor = pFromColor;
		this.mToColor = pToColor;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
		pEntity.setColor(new Color(
				this.mFromColor.getRed() + (this.mToColor.getRed() - this.mFromColor.getRed()) * pPercentageDone,
				this.mFromColor.getGreen() + (this.mToColor.getGreen() - this.mFromColor.getGreen()) * pPercentageDone,
				this.mFromColor.getBlue() + (this.mToColor.getBlue() - this.mFromColor.getBlue()) * pPercentageDone));
	}
}
