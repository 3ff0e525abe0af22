package tr.com.aldato.alper.kemence;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Toggle for multiTouchPlay that shows its state by tile index.
 */
public class LongPlayButton extends TiledSprite {

	// ===========================================================
	// Constants
	// ===========================================================
	public static final int ON = 0;
	public static final int OFF = 1;

	public LongPlayButton(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if ( pSceneTouchEvent.isActionDown()) {

			// The flag and the tile flip independently; they stay in step only if the tile starts
			// at OFF while the flag is false.
			GameResources.multiTouchPlay = !GameResources.multiTouchPlay;
			if (getCurrentTileIndex() == ON) {
				setCurrentTileIndex(OFF);
			} else {
				setCurrentTileIndex(ON);
			}
		} else {
			// Non-down events go to the default handling.
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
					pTouchAreaLocalY);
		}
		return true;
	}
}
