/*
 * A tappable sprite that leads to the store page of a paid edition. Each press pulses its scale. A
 * first press shows a toast, and a second press within three seconds opens the store listing if a
 * network is reported.
 */
package tr.com.aldato.alper.kemence;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AdsFreeSprite extends Sprite {
	/**
	 * Time in milliseconds of the last press that showed the toast; it starts at 0, so the first
	 * press always counts as a first press.
	 */
	private long lastPress;
	private Activity mActivity;
	public AdsFreeSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mActivity=pActivity;
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				registerEntityModifier(new SequenceEntityModifier(
				        new ScaleModifier(0.2f, 1f, 1.3f),
				        new ScaleModifier(0.2f, 1.3f, 1f)
				        ));
			// Example: a toast at 10000 sets lastPress, and a press at 11500 gives 1500 and opens
			// the store; lastPress is not updated then, so a press at 12000 opens it again.
			long cTime=System.currentTimeMillis();
			// a second press within 3 seconds opens the store page
			if(cTime-lastPress>3000){
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mActivity, "Press again for adsfree version", Toast.LENGTH_LONG).show();
						
					}
				});
				
				this.lastPress=cTime;
			}else{
				goToMarket();
			}
		}else{
			// Only touch-down is handled; other actions return false so they are not consumed.
			return false;
		}
		
		return true;
	}
	
	
	private void goToMarket(){
		// Without a reported network nothing happens, and no message is shown.
		if(isNetworkAvailable(mActivity)){
			 Uri uri = Uri.parse("market://details?id=" + "com.example.instrument.kemenceelite");
		     Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		     goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
		           Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
		           Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		     try {
					mActivity.startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				// Falls back to the web listing when no app handles the market scheme.
				mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
		          Uri.parse("http://play.google.com/store/apps/details?id=" + "com.example.instrument.kemenceelite")));
			    }
		}
		
	}


	private boolean isNetworkAvailable(Context context) {
		    ConnectivityManager connectivityManager 
		          = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		    return activeNetworkInfo != null;
		}

}
