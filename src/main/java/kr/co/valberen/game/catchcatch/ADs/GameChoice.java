/*
 * Shows the bug selection screen, which is a full-screen background image with a second inflated
 * layout laid over it and six image views that each start the OpenGL activity. onCreate sets the
 * base layout first and adds the overlay. It then reads the display size into the static Width and
 * Height, which it needs before it can scale the splash bitmap. Each click listener sends a
 * different integer under the key "code", from 1 to 6, and OpenGL reads that value in its own
 * onCreate and passes it to its renderer. Nothing here finishes this activity, so it stays on the
 * back stack beneath the game.
 */
package kr.co.valberen.game.catchcatch.ADs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

public class GameChoice extends Activity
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
		
		Log.e("GAMECHOICE", "----GAME Choice---- ");
		
		setContentView(R.layout.gamechoice); // 레이아웃 설정
		
		controlInflater = LayoutInflater.from(getBaseContext());
		// Inflated with no parent, so the root's own layout attributes are dropped and the
		// FILL_PARENT params below stretch it over the whole window.
		View viewControl = controlInflater.inflate(R.layout.gamechoice_button, null);
		ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// addContentView stacks this view above the content from setContentView; a later
		// setContentView call would remove it again.
		this.addContentView(viewControl, layoutParamsControl);
		
		//////////////////////////////////////////화면////////////////////////////////////////////////////////////////
			// 화면 크기 read
			WindowManager w = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE); 
		    Display d = w.getDefaultDisplay();
		    // The deprecated Display getters give pixels; the results go into public statics that
		    // are overwritten on every onCreate.
		    Width = d.getWidth();
		    Height = d.getHeight();
	    
    	// The imgSplashh id must exist in one of the two layouts added above, or findViewById
    	// returns null and setImageBitmap throws.
    	imgSplash = (ImageView)findViewById(R.id.imgSplashh);
		Resources r = this.getBaseContext().getResources();
		Bitmap bmp = BitmapFactory.decodeResource(r, R.drawable.splashimg);
		// Scales to exactly the screen's pixel size with filtering, so the aspect ratio is not
		// kept; a 480x800 display gives a 480x800 bitmap whatever the source size.
		Bitmap resized = Bitmap.createScaledBitmap(bmp, (int)Width, (int)Height, true);
		imgSplash.setImageBitmap(resized);
	    
	    imgCockroach = (ImageView)findViewById(R.id.imgCockroach);
	    // The six listeners differ only in the value they send; OpenGL falls back to 0 when the
	    // extra is absent, so each button must put its own code.
	    imgCockroach.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			public void onClick(View v)
			{
				Intent intent = new Intent(GameChoice.this, OpenGL.class);
				intent.putExtra("code", 1);
				startActivity(intent);
			}
		});
	    
	    imgAnt = (ImageView)findViewById(R.id.imgAnt);
	    imgAnt.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			public void onClick(View v)
			{
				Intent intent = new Intent(GameChoice.this, OpenGL.class);
				intent.putExtra("code", 2);
				startActivity(intent);
			}
		});
	    
	    imgBee = (ImageView)findViewById(R.id.imgBee);
	    imgBee.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			public void onClick(View v)
			{
				Intent intent = new Intent(GameChoice.this, OpenGL.class);
				intent.putExtra("code", 3);
				startActivity(intent);
			}
		});
	    
	    imgMosquito = (ImageView)findViewById(R.id.imgMosquito);
	    imgMosquito.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			public void onClick(View v)
			{
				Intent intent = new Intent(GameChoice.this, OpenGL.class);
				intent.putExtra("code", 4);
				startActivity(intent);
			}
		});

	    imgButterfly = (ImageView)findViewById(R.id.imgButterfly);
	    imgButterfly.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			public void onClick(View v)
			{
				Intent intent = new Intent(GameChoice.this, OpenGL.class);
				intent.putExtra("code", 5);
				startActivity(intent);
			}
		});

	    imgLadybug = (ImageView)findViewById(R.id.imgLadybug);
	    imgLadybug.setOnClickListener(new View.OnClickListener()
		{
			@SuppressWarnings("deprecation")
			public void onClick(View v)
			{
				Intent intent = new Intent(GameChoice.this, OpenGL.class);
				intent.putExtra("code", 6);
				startActivity(intent);
			}
		});
	}
	
    /**
     * Both lifecycle overrides only pass through to Activity; no state is saved or restored.
     */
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
