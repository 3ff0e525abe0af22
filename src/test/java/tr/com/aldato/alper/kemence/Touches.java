package tr.com.aldato.alper.kemence;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.robolectric.Robolectric;

/** Starts the app and plays a user's part: touches in camera coordinates (480x800), then frames. */
final class Touches {

	static MainActivity activity;

	private Touches() {
	}

	/** Static game state is reset first: it carries from one test to the next. */
	static MainActivity start() {
		GameResources.liste = new ArrayList<>();
		GameResources.recordStarted = false;
		GameResources.xFloatList.clear();
		GameResources.yFloatList.clear();
		GameResources.playTimerHandler = null;
		ShadowSoundPoolLog.log.clear();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return activity;
	}

	/** Centre of plain key i (GameResources.notaSprites[i]). */
	static void plain(int action, int i) {
		touch(action, 71, 70 + 82 * i);
	}

	/** Centre of sharp key i (GameResources.diesNotaSprite[i]). */
	static void sharp(int action, int i) {
		touch(action, 154, new int[] { 110, 192, 357, 439, 521 }[i]);
	}

	static void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.SurfaceViewId);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480f,
				y * view.getHeight() / 800f, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Puts a loaded interstitial in the app's place that counts how often it is shown. */
	static int[] countInterstitialsShown() {
		int[] shown = { 0 };
		ResourceManager.getInstance().mInterstitialAd = new InterstitialAd(activity) {
			@Override
			public void show() {
				shown[0]++;
				super.show();
			}
		};
		AdManager.requestNewInterstitial();
		return shown;
	}

	/** The entity and every entity below it in the scene tree. */
	static List<Entity> entitiesOf(Entity entity) {
		List<Entity> entities = new ArrayList<>(Arrays.asList(entity));
		for (int i = 0; i < entities.size(); i++) {
			for (int j = 0; j < entities.get(i).getChildCount(); j++) {
				entities.add(entities.get(i).getChildByIndex(j));
			}
		}
		return entities;
	}

	static void frames(long millis) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
