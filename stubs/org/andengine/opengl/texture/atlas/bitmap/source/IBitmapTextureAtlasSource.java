/*
 * Stand-in for AndEngine, which is not served here.
 */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
