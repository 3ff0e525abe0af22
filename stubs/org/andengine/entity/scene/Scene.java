/*
 * Stand-in for AndEngine, which is not served here. The scene: its touch areas and its
 * scene touch listener. A touch, mapped through the scene's own position and scale, goes to the
 * registered touch areas that hold it (front to back when so set) until one returns true;
 * otherwise the scene touch listener gets it.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private final List<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mOnAreaTouchTraversalFrontToBack;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private Background mBackground;
	private boolean mBackgroundEnabled;

	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalFrontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pTouchAreaBindingOnActionDownEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pTouchAreaBindingOnActionDownEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pBackgroundEnabled) {
		this.mBackgroundEnabled = pBackgroundEnabled;
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float sceneX = (pSceneTouchEvent.getX() - this.getX()) / this.getScaleX();
		final float sceneY = (pSceneTouchEvent.getY() - this.getY()) / this.getScaleY();
		final int count = this.mTouchAreas.size();
		for (int i = 0; i < count; i++) {
			final Sprite touchArea = this.mTouchAreas.get(this.mOnAreaTouchTraversalFrontToBack ? count - 1 - i : i);
			float localX = sceneX;
			float localY = sceneY;
			for (Entity entity = touchArea; entity != this && entity != null; entity = entity.getParent()) {
				localX -= entity.getX();
				localY -= entity.getY();
			}
			if (localX >= 0 && localX < touchArea.getWidth() && localY >= 0 && localY < touchArea.getHeight()
					&& touchArea.onAreaTouched(pSceneTouchEvent, localX, localY)) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null
				&& this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
