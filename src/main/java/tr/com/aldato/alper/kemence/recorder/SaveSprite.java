/*
 * Saves the current note list to the database under a name the player types. Releasing a touch
 * flashes the sprite, then on the UI thread either opens the naming dialog or, if the list is
 * empty, shows a toast. Opening the dialog first ends recording, so GameTimer stops counting while
 * the name is entered. YES stores the list under a timestamped name via DBProcesses.record, and an
 * interstitial ad is requested just before the dialog appears.
 */
package tr.com.aldato.alper.kemence.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.method.TextKeyListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Calendar;

import org.andengine.entity.modifier.ColorModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

import tr.com.aldato.alper.kemence.AdManager;
import tr.com.aldato.alper.kemence.GameResources;
import tr.com.aldato.alper.kemence.db.DBProcesses;

public class SaveSprite extends Sprite {
	
	private SequenceEntityModifier sequenceEntityModifier = null;
	private Activity mActivity;
	AlertDialog dialog;
	
	public SaveSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mActivity = pActivity;
	}
	
	@Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    	
    	if (pSceneTouchEvent.isActionUp()) {
				
			blink();
			
    		// Dialogs and toasts are Android views, so both the emptiness check and the dialog run
    		// on the UI thread rather than on the engine thread that delivers the touch.
    		mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					
					if (GameResources.liste.size() > 0) {
						showAlertDialog();
					} else {
						Toast.makeText(mActivity, "This is too short to save", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
    	
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
	
	private void blink() {
		
		stopBlinking();
        
        ColorModifier colorModifier1 = new ColorModifier(0.25f, Color.WHITE, Color.RED);
    	ColorModifier colorModifier2 = new ColorModifier(0.25f, Color.RED, Color.WHITE);
    	sequenceEntityModifier = new SequenceEntityModifier(colorModifier1, colorModifier2);
    	
    	registerEntityModifier(sequenceEntityModifier);  
        
    }
	
	public void stopBlinking() {
		
		if (sequenceEntityModifier != null) {
         	unregisterEntityModifier(sequenceEntityModifier);
         	setColor(Color.WHITE);
         }
		
	}
	
	private void showAlertDialog() {
		
		// Ending the recording here, before the name is typed, stops GameTimer's counter and the
		// record button's looping blink; the list itself is kept for saving.
		clearToSave();

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
		alertDialog.setTitle("Save Music");
		alertDialog.setMessage("Enter a music name");

		final EditText inputEditText = new EditText(mActivity);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		inputEditText.setLayoutParams(lp);
		// Each word is capitalized as it is typed, and the filter below caps the name at 20
		// characters.
		inputEditText.setKeyListener(TextKeyListener.getInstance(true,
				TextKeyListener.Capitalize.WORDS));
		inputEditText
				.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
		alertDialog.setView(inputEditText);

		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// The stored name has the form MM-dd-yyyy HH:mm:ss - name. An empty entry
						// still saves, with nothing after the dash.
						String newName = inputEditText.getText().toString();
						DBProcesses.record(getCurrentDate() + " - " + newName,
								GameResources.liste);
						Toast.makeText(mActivity,
								newName,
								Toast.LENGTH_SHORT).show();
					}
				});

		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// NO only closes the dialog. The recording has already been stopped by
						// clearToSave and stays in GameResources.liste.
						dialog.cancel();
					}
				});

		// The interstitial is requested before the alert is shown, on every save attempt that
		// reaches this dialog.
		AdManager.showInterstitialAndLoadNewOne(mActivity);
		
		alertDialog.show();
	}
	
	/**
	 * 
	 * @return the current date as MM-dd-yyyy HH:mm:ss
	 */
	private String getCurrentDate() {

		Calendar cal = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so 1 is added: January gives 1, which is printed as 01.
		int month = cal.get(Calendar.MONTH) + 1;
		int date = cal.get(Calendar.DAY_OF_MONTH);
		int year = cal.get(Calendar.YEAR);
		// Calendar.HOUR_OF_DAY is the 24-hour value (0-23), so morning and evening differ.
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);

		String iYear = Integer.toString(year);
		String iMonth, iDate, iHour, iMinute, iSecond;

		// Each field below 10 gets a leading zero so that every part has two digits; for example,
		// minute 5 becomes 05. The year is used as it is.
		if (month < 10)
			iMonth = "0" + Integer.toString(month);
		else
			iMonth = Integer.toString(month);

		if (date < 10)
			iDate = "0" + Integer.toString(date);
		else
			iDate = Integer.toString(date);

		if (hour < 10)
			iHour = "0" + Integer.toString(hour);
		else
			iHour = Integer.toString(hour);

		if (minute < 10)
			iMinute = "0" + Integer.toString(minute);
		else
			iMinute = Integer.toString(minute);

		if (second < 10)
			iSecond = "0" + Integer.toString(second);
		else
			iSecond = Integer.toString(second);

		return iMonth + "-" + iDate + "-" + iYear + " " + iHour + ":"
				+ iMinute + ":" + iSecond;
	}
	
	/**
	 * Resets the same shared recording flags as PlaySprite.clearForPlaying, without touching that
	 * sprite's own playback counter; index goes back to 0.
	 */
	private void clearToSave() {
		
		GameResources.index = 0;
		GameResources.recordStarted = false;
		GameResources.recordCounter = 0l;
		GameResources.recordSprite.stopBlinking();
	}
}
