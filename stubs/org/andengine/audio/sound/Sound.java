/*
 * Stand-in for AndEngine, which is not served here. Plays, pauses and stops one sound
 * through the engine's android.media.SoundPool.
 */
package org.andengine.audio.sound;

import android.media.SoundPool;

public class Sound {

	private final SoundPool mSoundPool;
	private final int mSoundID;
	private int mStreamID;

	Sound(final SoundPool pSoundPool, final int pSoundID) {
		this.mSoundPool = pSoundPool;
		this.mSoundID = pSoundID;
	}

	public void play() {
		this.mStreamID = this.mSoundPool.play(this.mSoundID, 1, 1, 1, 0, 1);
	}

	public void pause() {
		this.mSoundPool.pause(this.mStreamID);
	}

	public void stop() {
		this.mSoundPool.stop(this.mStreamID);
	}
}
