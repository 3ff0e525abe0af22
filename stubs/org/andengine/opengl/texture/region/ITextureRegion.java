/*
 * Stand-in for AndEngine, which is not served here.
 */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();
}
