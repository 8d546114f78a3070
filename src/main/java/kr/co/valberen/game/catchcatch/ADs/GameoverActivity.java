/*
 * Shows a full-screen image when a game ends. onCreate sets the splash layout, reads the display
 * size into the static Width and Height, and scales the splashimg drawable to exactly that size in
 * the imgSplashMain view. OpenGL builds an intent for this class when it starts. Nothing here
 * moves on to another screen, and the lifecycle overrides only pass through to Activity.
 */
package kr.co.valberen.game.catchcatch.ADs;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;

public class GameoverActivity extends Activity
{
	// 화면
	public static float Width;
	public static float Height;
	
	private ImageView imgSplash;
	
	private ImageView imgCockroach;
	private ImageView imgAnt;
	private ImageView imgBee;
	private ImageView imgMosquito;
	private ImageView imgButterfly;
	private ImageView imgLadybug;
	
	private ImageView imgGalleryBtn;
	private ImageView imgScoreBtn;
	private ImageView imgZombieBtn;
	
	private LayoutInflater controlInflater = null;
	
	private boolean startTouched = false;
    
    @Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		Log.e("SplashActivity", "----GAME OVER---- ----GAME OVER---- ----GAME OVER---- ");
		
		setContentView(R.layout.splash); // 레이아웃 설정
		
			// 화면 크기 read
			WindowManager w = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE); 
		    Display d = w.getDefaultDisplay();
		    // These statics belong to this class alone; GameChoice keeps its own fields of the
		    // same names.
		    Width = d.getWidth();
		    Height = d.getHeight();
	    
    	imgSplash = (ImageView)findViewById(R.id.imgSplashMain);
		Resources r = this.getBaseContext().getResources();
		Bitmap bmp = BitmapFactory.decodeResource(r, R.drawable.splashimg);
		Bitmap resized = Bitmap.createScaledBitmap(bmp, (int)Width, (int)Height, true);
		imgSplash.setImageBitmap(resized);
	}
    @Override
	protected void onPause() 
	{
		super.onPause();
	}
    
    @Override
	protected void onResume() 
	{
		super.onResume();
	}
}
