/*
 * Loads and holds the AndEngine textures and sounds that the scenes draw and play, in one shared
 * instance reached through getInstance. Each texture loader builds its own atlas: it adds image
 * assets to the atlas, packs them with a BlackPawn builder, then loads the atlas into the engine's
 * texture manager. The regions it makes stay in public fields for callers to read. The texture
 * factory's asset base path is static state shared by all loaders, so call order decides where
 * loadGameButtonTextures finds its image. loadSounds reads from sfx/ into two fixed-size arrays.
 */
package tr.com.aldato.alper.kemence;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class ResourceManager {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	public static ResourceManager INSTANCE = null;

	public ITextureRegion mBackgroundTextureRegion, mAdsFreeRegion;
	/**
	 * Filled by loadNoteTextures, where index i comes from x(i+1).png, so index 0 is x1.png and
	 * index 7 is x8.png.
	 */
	public ITextureRegion[] mNormalNotesTextureRegion = new ITextureRegion[8];
	/**
	 * Filled by loadNoteTextures, where index i comes from d(i+1).png, giving d1.png to d5.png.
	 */
	public ITextureRegion[] mDiesNotesTextureRegion = new ITextureRegion[5];

	public ITextureRegion mMoreRegion;
	public ITextureRegion mListRegion;
	public ITextureRegion mPlayRegion;
	public ITextureRegion mStopRegion;
	public ITextureRegion mRecordRegion;
	public ITextureRegion mSaveRegion;
	public ITextureRegion mBackRegion;
	public ITextureRegion mChangeScreenRegion;

	/**
	 * snd.png cut into 2 columns and 1 row, so the region has two frames of equal width.
	 */
	public ITiledTextureRegion mButtonTextureRegion;

	public InterstitialAd mInterstitialAd;

	/**
	 * Index i holds (i+1).ogg from sfx/, so 1.ogg to 8.ogg; entries stay null if loading stops at
	 * an exception.
	 */
	public Sound[] mNoteSound = new Sound[8];
	/**
	 * Index i holds d(i+1).ogg from sfx/, so d1.ogg to d5.ogg.
	 */
	public Sound[] mDiesNoteSound = new Sound[5];


	private ResourceManager() {
	}

	/**
	 * Returns the same instance on every call after the first.
	 */
	public static ResourceManager getInstance() {
		if (INSTANCE == null)
			INSTANCE = new ResourceManager();
		return INSTANCE;
	}

	public synchronized void loadGameButtonTextures(Engine pEngine, Context pContext) {
		BuildableBitmapTextureAtlas mBitmapTextureAtlas;

		// No asset base path is set here, so snd.png is looked up under whatever path was set
		// last. After loadBackgroundTextures or loadNoteTextures, that path is gfx/.
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 168, 84, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapTextureAtlas, pContext.getAssets(), "snd.png", 2, 1);
		try {
			// The zero spacing and padding pack snd.png with no border; a build failure is only
			// printed.
			mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		} catch (TextureAtlasBuilderException e) {e.printStackTrace();}

		// Loading sends the atlas to the texture manager so the regions can be drawn; it runs even
		// if the build failed.
		mBitmapTextureAtlas.load();

	}

	public synchronized void loadBackgroundTextures(Engine pEngine, Context pContext) {
		BuildableBitmapTextureAtlas mBitmapTextureAtlas;
		// Sets the static path used by every later createFromAsset call, including the one in
		// loadGameButtonTextures.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// All eight images share this 1024x1024 atlas; if they cannot be packed into it, build
		// throws and the exception is printed.
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mAdsFreeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "adsfree.png");
		mBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "xylophone.png");
		mMoreRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "more.png");
		mPlayRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "play.png");
		mStopRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "stop.png");
		mRecordRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "record.png");
		mSaveRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "save.png");
		mListRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "list.png");
		try {
			// One pixel of border spacing, source spacing and padding keeps the packed images
			// apart.
			mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1,1,1));
		} catch (TextureAtlasBuilderException e) {e.printStackTrace();}

		mBitmapTextureAtlas.load();
	}

	public synchronized void loadNoteTextures(Engine pEngine, Context pContext) {
		BuildableBitmapTextureAtlas mBitmapTextureAtlas;
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(pEngine.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The array length sets how many files are read, so resizing the array changes which
		// x*.png files are needed.
		for (int i = 0; i < mNormalNotesTextureRegion.length; i++)
			mNormalNotesTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "x"+(i+1)+".png");
		for (int i = 0; i < mDiesNotesTextureRegion.length; i++)
			mDiesNotesTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "d"+(i+1)+".png");
		// Packed in the same atlas as the note images.
		mChangeScreenRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pContext, "change.png");
		try {
			mBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1,1,1));
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		mBitmapTextureAtlas.load();
	}

	/**
	 * SoundFactory keeps its own base path, separate from the texture factory's gfx/ path.
	 */
	public synchronized void loadSounds(Engine pEngine, Context pContext){
		SoundFactory.setAssetBasePath("sfx/");
		// Both loops share one try, so an IOException on d3.ogg, say, keeps every earlier sound
		// and leaves d3 to d5 null.
		try {
			for (int i = 0; i < mNoteSound.length; i++)
				mNoteSound[i] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, (i+1) + ".ogg");
			for (int i = 0; i < mDiesNoteSound.length; i++)
				mDiesNoteSound[i] = SoundFactory.createSoundFromAsset(pEngine.getSoundManager(), pContext, "d"+(i+1) + ".ogg");
		} catch (IllegalStateException e) {e.printStackTrace();}
		catch (IOException e) {e.printStackTrace();}
	}
}
