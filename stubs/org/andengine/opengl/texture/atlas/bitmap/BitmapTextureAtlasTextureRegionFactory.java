/*
 * Stand-in for AndEngine, which is not served here. Makes texture regions the size of the
 * images in the assets (a tiled one split into its tiles).
 */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * This stub reads only the image size and ignores the atlas, but AndEngine adds the image to
	 * that atlas so build can pack it.
	 */
	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = readBounds(pContext.getAssets(), pAssetPath);
		return new TextureRegion(options.outWidth, options.outHeight);
	}

	public static ITiledTextureRegion createTiledFromAsset(
			final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final AssetManager pAssetManager,
			final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options options = readBounds(pAssetManager, pAssetPath);
		return new TiledTextureRegion(options.outWidth / pTileColumns, options.outHeight / pTileRows);
	}

	private static BitmapFactory.Options readBounds(final AssetManager pAssetManager, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Could not read asset: " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
