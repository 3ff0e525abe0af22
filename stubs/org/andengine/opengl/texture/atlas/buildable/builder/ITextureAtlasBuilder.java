/*
 * Stand-in for AndEngine, which is not served here.
 */
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {

	class TextureAtlasBuilderException extends Exception {

		private static final long serialVersionUID = 1L;
	}
}
