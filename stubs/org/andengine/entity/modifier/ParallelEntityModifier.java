/*
 * Stand-in for AndEngine, which is not served here. Runs its modifiers together.
 */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ParallelEntityModifier extends EntityModifier {

	private final EntityModifier[] mEntityModifiers;

	/**
	 * This stub accepts an empty list and reports it finished at once, but AndEngine throws
	 * IllegalArgumentException.
	 */
	public ParallelEntityModifier(final EntityModifier... pEntityModifiers) {
		super(0);
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float used = 0;
		for (final EntityModifier entityModifier : this.mEntityModifiers) {
			used = Math.max(used, entityModifier.onUpdate(pSecondsElapsed, pEntity));
		}
		return used;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
	}

	@Override
	public boolean isFinished() {
		for (final EntityModifier entityModifier : this.mEntityModifiers) {
			if (!entityModifier.isFinished()) {
				return false;
			}
		}
		return true;
	}
}
