/*
 * Stand-in for AndEngine, which is not served here.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/**
 * Always scales linearly, unlike AndEngine's ScaleModifier, which also accepts an ease function
 * and a modifier listener.
 */
public class ScaleModifier extends EntityModifier {

	private final float mFromScaleX;
	private final float mToScaleX;
	private final float mFromScaleY;
	private final float mToScaleY;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, pFromScale, pToScale);
	}

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX,
			final float pFromScaleY, final float pToScaleY) {
		super(pDuration);
		this.mFromScaleX = pFromScaleX;
		this.mToScaleX = pToScaleX;
		this.mFromScaleY = pFromScaleY;
		this.mToScaleY = pToScaleY;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
		pEntity.setScale(this.mFromScaleX + (this.mToScaleX - this.mFromScaleX) * pPercentageDone,
				this.mFromScaleY + (this.mToScaleY - this.mFromScaleY) * pPercentageDone);
	}
}
