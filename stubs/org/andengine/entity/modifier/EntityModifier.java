/*
 * Stand-in for AndEngine, which is not served here. Changes its entity over its duration;
 * onSetValue gets the share of the duration passed, 0 to 1.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public abstract class EntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;

	protected EntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	/** Returns the seconds used, at most what is left of the duration. */
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed = used < pSecondsElapsed ? this.mDuration : this.mSecondsElapsed + used;
		this.onSetValue(pEntity, this.mDuration == 0 ? 1 : this.mSecondsElapsed / this.mDuration);
		return used;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentageDone);

	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	public void reset() {
		this.mSecondsElapsed = 0;
	}
}
