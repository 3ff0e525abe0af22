/*
 * Starts the activity and checks what it builds: the key sprites and each control exactly once in
 * the scene tree, the two scale ratios, the game timer, a loaded interstitial and the banner
 * placed at the bottom of the root layout.
 */
package tr.com.aldato.alper.kemence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tr.com.aldato.alper.kemence.recorder.ListSprite;
import tr.com.aldato.alper.kemence.recorder.PlaySprite;
import tr.com.aldato.alper.kemence.recorder.RecordSprite;
import tr.com.aldato.alper.kemence.recorder.SaveSprite;
import tr.com.aldato.alper.kemence.recorder.StopSprite;

/** Starts the app in its host: Robolectric creates and resumes MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

	@Test
	public void startShowsKeysButtonsAndBanner() {
		MainActivity activity = Touches.start();
		Scene scene = GameResources.engine.getScene();

		// count walks the whole tree through entitiesOf, so keys nested below other entities count
		// as well.
		assertEquals(8, count(scene, NotaSprite.class));
		assertEquals(5, count(scene, DiesNotaSprite.class));
		for (Class<?> button : new Class<?>[] { LongPlayButton.class, AdsFreeSprite.class, PlaySprite.class,
				RecordSprite.class, StopSprite.class, SaveSprite.class, ListSprite.class, ChangeScreenSprite.class }) {
			assertEquals(button.getSimpleName(), 1, count(scene, button));
		}
		assertEquals(80f, GameResources.notaSprites[0].getWidth(), 0f);
		// The ratios are 480 / 320 = 1.5 and 800 / 470 ≈ 1.702, compared within 0.001.
		assertEquals(480 / 320f, GameResources.WIDTH_ORAN, 0.001f);
		assertEquals(800 / 470f, GameResources.HEIGHT_ORAN, 0.001f);
		assertTrue(GameResources.gameTimer != null);
		assertTrue(ResourceManager.getInstance().mInterstitialAd.isLoaded());

		RelativeLayout root = activity.findViewById(R.id.rootViewGroup);
		// The banner is expected to be the last child of the root layout; a nonzero
		// ALIGN_PARENT_BOTTOM rule means it is aligned to the bottom.
		AdView banner = (AdView) root.getChildAt(root.getChildCount() - 1);
		assertTrue(((RelativeLayout.LayoutParams) banner.getLayoutParams())
				.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
	}

	/**
	 * Counts entities of the given type, the root included; isInstance also counts subclasses.
	 */
	private static int count(Entity entity, Class<?> type) {
		int n = 0;
		for (Entity each : Touches.entitiesOf(entity)) {
			n += type.isInstance(each) ? 1 : 0;
		}
		return n;
	}
}
