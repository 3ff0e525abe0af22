/*
 * Static fields shared by the note sprites, the ad code, scene flipping and the recorder; other
 * classes read and write them directly.
 */
package tr.com.aldato.alper.kemence;

import android.app.Activity;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.list.FloatArrayList;
import org.andengine.util.adt.list.IFloatList;

import tr.com.aldato.alper.kemence.recorder.GameTimer;
import tr.com.aldato.alper.kemence.recorder.NotaDomain;
import tr.com.aldato.alper.kemence.recorder.RecordSprite;

public class GameResources {

	// ===========================================================
	// Fields
	// ===========================================================

	public static boolean recordStarted=false;
	public static RecordSprite recordSprite;
	public static GameTimer gameTimer;
	public static long recordCounter = 0;
	/**
	 * Recorded notes in press order, each stamped with recordCounter at the moment of the press.
	 */
	public static ArrayList<NotaDomain> liste = new ArrayList<NotaDomain>();
	public static TimerHandler playTimerHandler = null;
	public static NotaSprite[] notaSprites = new NotaSprite[8];
	public static DiesNotaSprite[] diesNotaSprite = new DiesNotaSprite[5];
	public static float HEIGHT_ORAN;
	public static float WIDTH_ORAN;
	public static Engine engine;
	public static Activity activity;
	/**
	 * Indices of the sounds last played, which sharp-note keys pause in single-touch mode.
	 */
	public static int playingNote=0;
	public static int playingDiesNote=0;
	/**
	 * Parallel lists of touch coordinates: entry i of each list forms one point, which sharp-note
	 * keys test against their bounds every frame.
	 */
	public static IFloatList xFloatList=new FloatArrayList(10);
	public static IFloatList yFloatList=new FloatArrayList(10);
	public static boolean turned=false;
	public static boolean adScene=false;
	/**
	 * When false, each new note pauses the previous sounds.
	 */
	public static boolean multiTouchPlay=false;
	public static int index=0;


}
