/*
 * Stand-in for AndEngine, which is not served here. A texture region whose size is one tile's.
 */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
