/*
 * Shows a button sprite that opens a list of saved musics and lets the player load or delete one.
 * Releasing a touch flashes the sprite once and hands showDialog to the UI thread, because Android
 * views must be created there rather than on the engine thread that delivers the touch. Choosing a
 * name replaces GameResources.liste with that music's entries from DBProcesses, which PlaySprite
 * then steps through. A long press asks for confirmation, then deletes the name from both the
 * database and the open list.
 */
package tr.com.aldato.alper.kemence.recorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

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

public class ListSprite extends Sprite {

	/**
	 * Holds the last flash animation so stopBlinking can cancel it before a new one starts; it is
	 * null until the first tap.
	 */
	private SequenceEntityModifier sequenceEntityModifier = null;
	
	private ListView musicListView;
	/**
	 * Backing list for the adapter. It outlives each dialog, which is why showDialog clears the
	 * adapter before refilling it.
	 */
	ArrayList<String> listItems = new ArrayList<String>();
	ArrayAdapter<String> adapter;
	AlertDialog dialog;
	private Activity mActivity;

	private int clickCounter = 0;

	public ListSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Activity pActivity) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mActivity = pActivity;
	}
	
	@Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
            final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    	
    	if (pSceneTouchEvent.isActionUp()) {
				
			blink();
			
    		mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					showDialog();
				}
			});
    		
			
		}
    	
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
	
	/**
	 * Runs one white-to-red-to-white flash of 0.5 seconds in total (two 0.25-second steps), not
	 * looped. Cancelling the previous flash first keeps quick repeated taps from stacking
	 * modifiers.
	 */
	private void blink() {
		
		stopBlinking();
        
        ColorModifier colorModifier1 = new ColorModifier(0.25f, Color.WHITE, Color.RED);
    	ColorModifier colorModifier2 = new ColorModifier(0.25f, Color.RED, Color.WHITE);
    	sequenceEntityModifier = new SequenceEntityModifier(colorModifier1, colorModifier2);
    	
    	registerEntityModifier(sequenceEntityModifier);  
        
    }
	
	/**
	 * Removes the current flash and resets the tint to white, so an interrupted flash doesn't
	 * leave the sprite red.
	 */
	public void stopBlinking() {
		
		if (sequenceEntityModifier != null) {
         	unregisterEntityModifier(sequenceEntityModifier);
         	setColor(Color.WHITE);
         }
		
	}
	
private void showDialog() {
		
		final Dialog dialog = new Dialog(mActivity);
		dialog.setTitle("Musics");
		
		musicListView = new ListView(mActivity);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		musicListView.setLayoutParams(lp);
		
		adapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_list_item_1, listItems);
		// Without this clear, each opening would append the names again to the same listItems; for
		// example, two openings with three saved musics would show six rows.
		adapter.clear();
		
		ArrayList<String> nameList = DBProcesses.getMusicNamesList();
		for (String name : nameList) {
			
			adapter.add(name);
			
		}
		
		musicListView.setAdapter(adapter);
		musicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		            @Override
		            public void onItemClick(AdapterView<?> parent, final View view,
		                int position, long id) {
		                String itemName = (String) musicListView.getItemAtPosition(position);
		                Toast.makeText(mActivity, itemName, Toast.LENGTH_SHORT).show();
		                // Loading only replaces the shared list that PlaySprite steps through; it
		                // does not start playback.
		                GameResources.liste = DBProcesses.getMusic(itemName);
		                // The dialog cancelled here is the local Dialog built above, not the
		                // AlertDialog field of the same name.
		                dialog.cancel();
		            }
		});
		
		musicListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				final String musicName = (String) musicListView
						.getItemAtPosition(position);

				AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
				alertDialog.setTitle("Delete Music");
				alertDialog.setMessage("Do you really want to delete "
						+ musicName);
				alertDialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								
								DBProcesses.deleteMusic(musicName);
								// Removing the name from the adapter as well updates the open list
								// at once, without reopening the dialog.
								adapter.remove(musicName);
								Toast.makeText(mActivity,
										"Item Deleted", Toast.LENGTH_SHORT).show();
							}
						});

				alertDialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				alertDialog.show();

				// Returning true consumes the long press, so the item click listener doesn't also
				// load the music that is being deleted.
				return true;
			}
		});
		dialog.setContentView(musicListView);
		
		// With no saved names, both the dialog and the interstitial ad are skipped and only a
		// toast is shown.
		if (nameList.size() > 0) {
			
			dialog.show();
			
			AdManager.showInterstitialAndLoadNewOne(mActivity);
			
		}else {
			Toast.makeText(mActivity, "There is no record", Toast.LENGTH_SHORT).show();
		}
	}
}
