/*
 * Stand-in for AndEngine, which is not served here. Nothing is drawn, so it holds nothing.
 */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
