/*
 * Stand-in for AndEngine, which is not served here. Holds the engine's SoundPool.
 */
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {

	private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(16).build();

	SoundPool getSoundPool() {
		return this.mSoundPool;
	}
}
