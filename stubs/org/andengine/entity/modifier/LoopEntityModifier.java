/*
 * Stand-in for AndEngine, which is not served here. Runs its modifier again and again,
 * forever.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class LoopEntityModifier extends EntityModifier {

	private final EntityModifier mEntityModifier;

	public LoopEntityModifier(final EntityModifier pEntityModifier) {
		super(0);
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
		if (this.mEntityModifier.isFinished()) {
			this.mEntityModifier.reset();
		}
		return pSecondsElapsed;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
	}

	@Override
	public boolean isFinished() {
		return false;
	}
}
