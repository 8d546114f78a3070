/*
 * Shows the title screen: a splash image stretched to the display size, a start button that opens
 * GameChoice and a high-score button that opens HighScoreActivity. Each button shows its pressed
 * image when tapped, and onResume puts back the normal images when the screen returns. The back
 * key asks for confirmation before the activity finishes.
 */
package kr.co.valberen.game.catchcatch.ADs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.LinearLayout;

public class SplashActivity extends Activity {
	private LayoutInflater controlInflater = null;
	private boolean startTouched = false;
	private ImageView imgSplash, imgStartBtn, imgScoreBtn;
	/**
	 * The display size in pixels. It is public and static, so other classes can read the last
	 * values measured here.
	 */
	public static float Width, Height;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(SplashActivity.class.getSimpleName(),
				"----GAME START---- ----GAME START---- ----GAME START---- ");

		setContentView(R.layout.splash);

		controlInflater = LayoutInflater.from(getBaseContext());
		View viewControl = controlInflater.inflate(R.layout.splash_button, null);
		ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// The button layout is laid over the splash layout and fills the window.
		addContentView(viewControl, layoutParamsControl);

		Display display = ((WindowManager) getBaseContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();

		Width = display.getWidth();
		Height = display.getHeight();

		imgSplash = (ImageView) findViewById(R.id.imgSplashMain);
		Bitmap bmp = BitmapFactory.decodeResource(getBaseContext()
				.getResources(), R.drawable.splashmain);
		// Scaling to the exact display width and height stretches the image and ignores its aspect
		// ratio.
		Bitmap resized = Bitmap.createScaledBitmap(bmp, (int) Width,
				(int) Height, true);
		imgSplash.setImageBitmap(resized);

		imgStartBtn = (ImageView) findViewById(R.id.imgstarttt);
		imgStartBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgStartBtn.setImageResource(R.drawable.startbuttontouch);
				Intent intent = new Intent(SplashActivity.this,
						GameChoice.class);
				startActivity(intent);
			}
		});
		imgScoreBtn = (ImageView) findViewById(R.id.imgscoreee);
		imgScoreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgScoreBtn.setImageResource(R.drawable.highscorestouced);
				Intent intent = new Intent(SplashActivity.this,
						HighScoreActivity.class);
				startActivity(intent);
			}
		});

		LinearLayout.LayoutParams plControl = (LinearLayout.LayoutParams) imgStartBtn
				.getLayoutParams();
		// A top margin of half the display height moves the start button to mid-screen, for
		// example 400 pixels on a display 800 pixels high. The cast only works if the button's
		// parent is a LinearLayout.
		plControl.topMargin = (int) (Height / 2);
		imgStartBtn.setLayoutParams(plControl);

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	// 다시 화면에 들어왔을때
	@Override
	protected void onResume() {
		super.onResume();
		// Undoes the pressed images set in the click handlers. Those images would otherwise
		// remain, because this activity stays underneath the ones it starts.
		imgStartBtn.setImageResource(R.drawable.startbutton);
		imgScoreBtn.setImageResource(R.drawable.highscores);

	}

	/**
	 * Replaces the default back behaviour. The activity finishes only on YES, and NO just
	 * dismisses the dialog.
	 */
	@Override
	public void onBackPressed() {
		// prepare the alert box
		AlertDialog.Builder alertbox = new AlertDialog.Builder(SplashActivity.this);

		// set the message to display
		alertbox.setMessage("Do you really want to exit?");

		// add a positive button to the alert box and assign a click listener
		alertbox.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					// click listener on the alert box
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				});

		// add a negative button to the alert box and assign a click listener
		alertbox.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					// click listener on the alert box
					public void onClick(DialogInterface arg0, int arg1) {
						arg0.cancel();
					}
				});

		// show it
		alertbox.show();
	}

}
