/*
 * Stand-in for AndEngine, which is not served here. Runs its modifiers one after another.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {

	private final EntityModifier[] mEntityModifiers;
	private int mCurrentIndex;

	/**
	 * This stub accepts an empty list and reports it finished at once, but AndEngine throws
	 * IllegalArgumentException when given none.
	 */
	public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
		super(0);
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		while (!this.isFinished()) {
			used += this.mEntityModifiers[this.mCurrentIndex].onUpdate(pSecondsElapsed - used, pEntity);
			if (!this.mEntityModifiers[this.mCurrentIndex].isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		return used;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentIndex == this.mEntityModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrentIndex = 0;
		for (final EntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
