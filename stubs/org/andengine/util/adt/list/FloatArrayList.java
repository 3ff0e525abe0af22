/*
 * Stand-in for AndEngine, which is not served here. A growing list of floats.
 */
package org.andengine.util.adt.list;

import java.util.Arrays;

public class FloatArrayList implements IFloatList {

	private float[] mItems;
	private int mSize;

	public FloatArrayList(final int pInitialCapacity) {
		this.mItems = new float[pInitialCapacity];
	}

	@Override
	public int size() {
		return this.mSize;
	}

	@Override
	public float get(final int pIndex) {
		return this.mItems[pIndex];
	}

	@Override
	public void add(final int pIndex, final float pItem) {
		if (this.mSize == this.mItems.length) {
			this.mItems = Arrays.copyOf(this.mItems, this.mSize * 2 + 1);
		}
		System.arraycopy(this.mItems, pIndex, this.mItems, pIndex + 1, this.mSize - pIndex);
		this.mItems[pIndex] = pItem;
		this.mSize++;
	}

	@Override
	public void clear() {
		this.mSize = 0;
	}
}
