/*
 * Sets up a portrait AndEngine screen of touchable note keys and control buttons. It also turns
 * raw touches into camera coordinates that it shares through GameResources. On create it computes
 * the screen-to-camera scale factors and starts ads. The engine then calls onCreateEngineOptions,
 * onCreateResources, onCreateScene and onPopulateScene in turn, so textures and sounds are loaded
 * before any sprite uses them. onSceneTouchEvent refills the shared x and y lists with the
 * position of every pointer, and the note sprites poll those lists each frame to decide whether
 * they are held. Back needs two presses within three seconds to exit.
 */
package tr.com.aldato.alper.kemence;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.kemence.recorder.GameTimer;
import tr.com.aldato.alper.kemence.recorder.ListSprite;
import tr.com.aldato.alper.kemence.recorder.PlaySprite;
import tr.com.aldato.alper.kemence.recorder.RecordSprite;
import tr.com.aldato.alper.kemence.recorder.SaveSprite;
import tr.com.aldato.alper.kemence.recorder.StopSprite;

public class MainActivity extends LayoutGameActivity implements
		IOnSceneTouchListener {

	private Camera mCamera;
	private Scene mScene;

	private Sprite mStopSprite;
	private Sprite mPlaySprite;
	private Sprite mSaveSprite;
	private Sprite mListSprite;
	
	private Sprite mAdsFreeSprite;
	

	/**
	 * Two layers attached to the scene in onPopulateScene: backEntity is attached first, so
	 * frontEntity is drawn over it. The note keys and the change-screen button go in frontEntity.
	 */
	Entity backEntity = new Entity();
	Entity frontEntity = new Entity();

	/**
	 * Camera size in scene units. initDisplay scales touch coordinates into this space, and they
	 * are mirrored against WIDTH when the screen is turned.
	 */
	private static final int WIDTH = 480;
	private static final int HEIGHT = 800;

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.mCamera = new Camera(0, 0, WIDTH, HEIGHT);
		// FillResolutionPolicy stretches the 480 by 800 camera over the whole surface without
		// keeping the aspect ratio, which is why separate per-axis scale factors are enough to map
		// touches.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				this.mCamera);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		// Needed so several fingers can hold keys at once; onSceneTouchEvent reads every pointer
		// of the event.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getRenderOptions().setDithering(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// The activity and engine are published as statics before anything loads, so other classes
		// reach them through GameResources.
		GameResources.activity = this;
		GameResources.engine = this.mEngine;

		ResourceManager.getInstance().loadBackgroundTextures(this.mEngine, this);
		ResourceManager.getInstance().loadNoteTextures(this.mEngine, this);
		ResourceManager.getInstance().loadSounds(this.mEngine, this);
		ResourceManager.getInstance().loadGameButtonTextures(this.mEngine, this);

		// Completing here lets the engine go on to onCreateScene. It has to come after every load,
		// since the scene's sprites take these texture regions and sounds.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	/**
	 * Tile indices for two-state buttons; the long-play button starts on tile OFF.
	 */
	private static final int ON = 0;
	private static final int OFF = 1;

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Shared flags are reset on each scene creation, so a rebuilt scene starts unturned,
		// playing one note at a time and outside the ad screen.
		GameResources.turned = false;
		GameResources.multiTouchPlay = false;
		GameResources.adScene = false;

		this.mScene = new Scene();

		// Touch areas are offered front to back, so the sprite drawn on top sees a touch first.
		this.mScene.setOnAreaTouchTraversalFrontToBack();
		this.mScene.setOnSceneTouchListener(this);
		this.mScene.setBackground(new Background(Color.BLACK));
		this.mScene.setBackgroundEnabled(true);

		// Attached before anything else, so it is drawn behind every layer and button.
		final Sprite mBackgroundSprite = new Sprite(0, 0, ResourceManager
				.getInstance().mBackgroundTextureRegion, this.mEngine
				.getVertexBufferObjectManager());
		this.mScene.attachChild(mBackgroundSprite);

		pOnCreateSceneCallback.onCreateSceneFinished(this.mScene);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		this.mScene.attachChild(backEntity);
		this.mScene.attachChild(frontEntity);

		// With binding on, once an area takes an ACTION_DOWN, the later move and up events of that
		// pointer go to the same area.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);

		// Eight keys in one column at x 31, each 82 units below the last (30, 112, 194 … 604). The
		// texture index and the sound index are the same number.
		GameResources.notaSprites[0] = new NotaSprite(31, 30, 0, 0, mEngine);
		GameResources.notaSprites[1] = new NotaSprite(31, 112, 1, 1, mEngine);
		GameResources.notaSprites[2] = new NotaSprite(31, 194, 2, 2, mEngine);
		GameResources.notaSprites[3] = new NotaSprite(31, 276, 3, 3, mEngine);
		GameResources.notaSprites[4] = new NotaSprite(31, 358, 4, 4, mEngine);
		GameResources.notaSprites[5] = new NotaSprite(31, 440, 5, 5, mEngine);
		GameResources.notaSprites[6] = new NotaSprite(31, 522, 6, 6, mEngine);
		GameResources.notaSprites[7] = new NotaSprite(31, 604, 7, 7, mEngine);
		// Five DiesNotaSprite keys at x 114. The y values leave a gap of about two steps between
		// the second (152) and the third (317).
		GameResources.diesNotaSprite[0] = new DiesNotaSprite(114, 70, 0, 0,
				mEngine);
		GameResources.diesNotaSprite[1] = new DiesNotaSprite(114, 152, 1, 1,
				mEngine);
		GameResources.diesNotaSprite[2] = new DiesNotaSprite(114, 317, 2, 2,
				mEngine);
		GameResources.diesNotaSprite[3] = new DiesNotaSprite(114, 399, 3, 3,
				mEngine);
		GameResources.diesNotaSprite[4] = new DiesNotaSprite(114, 481, 4, 4,
				mEngine);
		
		// spriteList collects every key and button and is passed to ChangeScreenSprite; the
		// buttons are appended to it after that constructor call.
		List<Sprite> spriteList = new ArrayList<Sprite>();
		List<Sprite> listForMoreGamesButtonAndEntity = new ArrayList<Sprite>();

		for (int i = 0; i < GameResources.notaSprites.length; i++) {
			frontEntity.attachChild(GameResources.notaSprites[i]);
			this.mScene.registerTouchArea(GameResources.notaSprites[i]);
			spriteList.add(GameResources.notaSprites[i]);
		}

		for (int i = 0; i < GameResources.diesNotaSprite.length; i++) {
			frontEntity.attachChild(GameResources.diesNotaSprite[i]);
			this.mScene.registerTouchArea(GameResources.diesNotaSprite[i]);
			spriteList.add(GameResources.diesNotaSprite[i]);
		}

		// Attached to the scene itself rather than to frontEntity, unlike the keys.
		LongPlayButton mLongPlayButton = new LongPlayButton(390, 604,
				ResourceManager.getInstance().mButtonTextureRegion,
				mEngine.getVertexBufferObjectManager());
		mLongPlayButton.setCurrentTileIndex(OFF);
		this.mScene.registerTouchArea(mLongPlayButton);
		this.mScene.attachChild(mLongPlayButton);

		mAdsFreeSprite = new AdsFreeSprite(400, 475, 
				ResourceManager.getInstance().mAdsFreeRegion,
				mEngine.getVertexBufferObjectManager(), this);
		
		mPlaySprite = new PlaySprite(390, 30, 
				ResourceManager.getInstance().mPlayRegion,
				this.getVertexBufferObjectManager(), this);
		
		GameResources.recordSprite = new RecordSprite(390, 112,
				ResourceManager.getInstance().mRecordRegion,
				this.getVertexBufferObjectManager(), this);
		
		mStopSprite = new StopSprite(390, 197,
				ResourceManager.getInstance().mStopRegion,
				this.getVertexBufferObjectManager(), this);
		mSaveSprite = new SaveSprite(390, 279,
				ResourceManager.getInstance().mSaveRegion,
				this.getVertexBufferObjectManager(), this);
		
		mListSprite = new ListSprite(390, 361,
				ResourceManager.getInstance().mListRegion,
				this.getVertexBufferObjectManager(), this);
		
		ChangeScreenSprite changeScreenButtonSprite = new ChangeScreenSprite(400, 525, 
				ResourceManager.getInstance().mChangeScreenRegion,
				mEngine.getVertexBufferObjectManager(), this, this.mScene, spriteList);
		
		spriteList.add(changeScreenButtonSprite);

		spriteList.add(mAdsFreeSprite);
		spriteList.add(mLongPlayButton);
		spriteList.add(mPlaySprite);
		spriteList.add(GameResources.recordSprite);
		spriteList.add(mStopSprite);
		spriteList.add(mSaveSprite);
		spriteList.add(mListSprite);
		
		this.mScene.registerTouchArea(changeScreenButtonSprite);
		changeScreenButtonSprite.setRotation(180);
		
		listForMoreGamesButtonAndEntity.add(mAdsFreeSprite);
		listForMoreGamesButtonAndEntity.add(mLongPlayButton);
		listForMoreGamesButtonAndEntity.add(changeScreenButtonSprite);
		listForMoreGamesButtonAndEntity.add(mPlaySprite);
		listForMoreGamesButtonAndEntity.add(mStopSprite);
		listForMoreGamesButtonAndEntity.add(mSaveSprite);
		listForMoreGamesButtonAndEntity.add(mListSprite);
		listForMoreGamesButtonAndEntity.add(GameResources.recordSprite);
		
		frontEntity.attachChild(changeScreenButtonSprite);
		
		this.mScene.registerTouchArea(mAdsFreeSprite);
		this.mScene.attachChild(mAdsFreeSprite);
		this.mScene.registerTouchArea(mPlaySprite);
		this.mScene.attachChild(mPlaySprite);
		this.mScene.registerTouchArea(GameResources.recordSprite);
		this.mScene.attachChild(GameResources.recordSprite);
		this.mScene.registerTouchArea(mStopSprite);
		this.mScene.attachChild(mStopSprite);
		this.mScene.registerTouchArea(mSaveSprite);
		this.mScene.attachChild(mSaveSprite);
		this.mScene.registerTouchArea(mListSprite);
		this.mScene.attachChild(mListSprite);
		
		GameResources.gameTimer = new GameTimer(mEngine);
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.SurfaceViewId;
	}

	/**
	 * Time of the back press that last showed the toast. It starts at 0, so the first press only
	 * shows the toast.
	 */
	private long lastPress;
	@Override
	public void onBackPressed() {
		// On the ad screen back is ignored entirely.
		if(GameResources.adScene){
				  return;
				}
				long currentTime = System.currentTimeMillis();
				// Example: a toast at 10000 ms. A press at 12500 is 2500 ms later and exits, while
				// a press at 13500 shows the toast again and restarts the window.
				if (currentTime - lastPress > 3000) {
				  Toast.makeText(getBaseContext(), "Press back again to exit",
				    Toast.LENGTH_LONG).show();
				  lastPress = currentTime;
				} else {
				  super.onBackPressed();
				}
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Must run before any touch arrives, because onSceneTouchEvent multiplies by the factors
		// it sets.
		initDisplay();
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		AdManager.loadInterstitialAd(this);
		AdManager.showAds(AdManager.BANNER, this);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Each down or move rebuilds both lists from scratch, so they hold just the pointers
		// present now, with index i pairing the x and y of pointer i.
		if (pSceneTouchEvent.isActionMove() || pSceneTouchEvent.isActionDown()) {
			GameResources.xFloatList.clear();
			GameResources.yFloatList.clear();

			for (int i = 0; i < pSceneTouchEvent.getMotionEvent()
					.getPointerCount(); i++) {
				float x = 0;
				float y = 0;
				// MotionEvent gives raw screen pixels, so they are scaled to camera units. On a
				// 1080-pixel-wide screen the factor is 480/1080, so raw x 270 becomes 120, or 480
				// - 120 = 360 when turned; y is never mirrored.
				if (!GameResources.turned) {
					x = pSceneTouchEvent.getMotionEvent().getX(i)
							* GameResources.WIDTH_ORAN;
					y = pSceneTouchEvent.getMotionEvent().getY(i)
							* GameResources.HEIGHT_ORAN;

				} else {
					x = WIDTH - pSceneTouchEvent.getMotionEvent().getX(i)
							* GameResources.WIDTH_ORAN;
					y = pSceneTouchEvent.getMotionEvent().getY(i)
							* GameResources.HEIGHT_ORAN;
				}

				GameResources.xFloatList.add(i, x);
				GameResources.yFloatList.add(i, y);

			}
		}

		// ACTION_UP is sent only when the last finger lifts. Lifting one of several fingers
		// leaves its old position in the lists until the next move.
		if (pSceneTouchEvent.getMotionEvent().getAction() == MotionEvent.ACTION_UP) {
			GameResources.xFloatList.clear();
			GameResources.yFloatList.clear();
		}

		// Returns false, so the scene does not mark the event as handled here.
		return false;
	}

	private void initDisplay() {
		// scale factors from screen pixels to camera coordinates
		Display display = ((WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int displayWidth = 0, displayHeight = 0;
		displayWidth = display.getWidth(); // deprecated
		displayHeight = display.getHeight(); // deprecated
		// Example: a 1080 by 1920 display gives 480/1080 ≈ 0.444 and 800/1920 ≈ 0.417. The float
		// cast keeps the integer division from truncating these to 0.
		GameResources.WIDTH_ORAN = WIDTH / (float) displayWidth;
		GameResources.HEIGHT_ORAN = HEIGHT / (float) displayHeight;
	}

}
