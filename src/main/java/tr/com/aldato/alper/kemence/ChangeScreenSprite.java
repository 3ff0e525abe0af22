/*
 * A button that mirrors the whole scene horizontally on each tap and toggles GameResources.turned.
 * Each switch into the mirrored state also shows an interstitial ad. After the scene animation
 * starts, it sets the horizontal flip of entries in the shared sprite list to the new state.
 */
package tr.com.aldato.alper.kemence;

import android.app.Activity;

import java.util.List;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ChangeScreenSprite extends Sprite{
	private Activity mActivity;
	private Scene mScene;
private List<Sprite> mFlipSpriteList;
	public ChangeScreenSprite(float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,Activity pActivity,Scene pScene, List<Sprite> pFlipSpriteList) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		mActivity=pActivity;
		mScene=pScene;
		mFlipSpriteList=pFlipSpriteList;
		
	}
	
	
	  @Override
	  public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)  {
	        if(pSceneTouchEvent.isActionDown()){
	        		
		        if(! GameResources.turned){
		        	AdManager.showInterstitialAndLoadNewOne(mActivity);
		        	 // Scales X from 1 to -1 while shifting 480 units over 0.3 seconds; the else
		        	 // branch runs the same pair in reverse.
		        	 mScene.registerEntityModifier(new ParallelEntityModifier(
	        	        		 new ScaleModifier(0.3f, 1f, -1f, 1f, 1f),
								 new MoveModifier(0.3f, 0f, 480f, 0, 0)
	        		 			));
		        	 GameResources.turned=true;
		        }else{
		        	mScene.registerEntityModifier(
		       	    		new ParallelEntityModifier(
		       	    				 new ScaleModifier(0.3f, -1f, 1f, 1f, 1f),
										 new MoveModifier(0.3f, 480f, 0f, 0, 0)
		       	    				));
		        	GameResources.turned=false;
		        	
		  	    			        }
	        	
	        	// Needs at least 21 sprites in the list; index 13 is skipped and keeps whatever
	        	// flip it has.
	        	for(int i=0;i<21;i++){
	        		  if(i!=13)mFlipSpriteList.get(i).setFlippedHorizontal(GameResources.turned);
	        	}
	        		        	
	            return true;
	        }
	        // Events other than touch-down go to the default Sprite handling.
	        return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	    }
	  
	

}
