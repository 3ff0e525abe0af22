/*
 * Stand-in for AndEngine, which is not served here. An activity that creates the engine
 * from onCreateEngineOptions, sets the layout, hands the engine to the surface view, runs
 * onCreateResources, onCreateScene and onPopulateScene through their callbacks, and runs the
 * engine's frames while resumed.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class LayoutGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = new Engine(this.onCreateEngineOptions());
		this.setContentView(this.getLayoutID());
		((RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID())).setRenderer(this.mEngine);
		try {
			this.onCreateResources(this::onCreateResourcesFinished);
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void onCreateResourcesFinished() {
		try {
			this.onCreateScene(this::onCreateSceneFinished);
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private void onCreateSceneFinished(final Scene pScene) {
		this.mEngine.setScene(pScene);
		try {
			this.onPopulateScene(pScene, () -> {
			});
		} catch (final Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.mEngine.stop();
	}
}
