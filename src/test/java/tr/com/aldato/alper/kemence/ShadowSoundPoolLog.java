package tr.com.aldato.alper.kemence;

import android.media.SoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SoundPool, which decodes no sound, with each loaded sound numbered in load order
 * (1..8 the plain notes, 9..13 the sharp ones), each stream numbered as its sound, and every play,
 * pause and stop written to the log.
 */
@Implements(SoundPool.class)
public class ShadowSoundPoolLog extends ShadowSoundPool {

	static final List<String> log = new ArrayList<>();
	private int loaded;

	@Implementation
	protected int _load(FileDescriptor fd, long offset, long length, int priority) {
		return ++loaded;
	}

	@Override
	@Implementation(minSdk = 34)
	protected int _play(int soundID, float left, float right, int priority, int loop, float rate, int playerIId) {
		log.add("play " + soundID);
		return soundID;
	}

	@Implementation
	protected void pause(int streamID) {
		log.add("pause " + streamID);
	}

	@Implementation
	protected void stop(int streamID) {
		log.add("stop " + streamID);
	}
}
