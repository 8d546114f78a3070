/*
 * Shows a grade image stretched to the screen for a fixed delay, then moves on to SplashActivity.
 * onCreate scales the gradeall drawable to the display size and starts an AsyncTask whose
 * background step sleeps for three seconds. Its onPostExecute runs on the UI thread, starts
 * SplashActivity and finishes this one. An empty onBackPressed keeps the back key from leaving
 * during the wait, and onDestroy cancels the task so a destroyed screen does not launch the next
 * one.
 */
package kr.co.valberen.game.catchcatch.ADs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;

public class GradeActivity extends  Activity
{
	private ImageView imgBtn;
	
	private AsyncTask<Void, Integer, Void> mTask;
	
	private LayoutInflater controlInflater = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Log.e("GradeActivity", "----GRADE NOTICE---- ");
		
		setContentView(R.layout.grade); // 레이아웃 설정
		
		//////////////////////////////////////////화면////////////////////////////////////////////////////////////////
			// 화면 크기 read
			WindowManager w = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE); 
		    Display d = w.getDefaultDisplay();
		    int Width = d.getWidth();
		    int Height = d.getHeight();
		
		imgBtn = (ImageView)findViewById(R.id.imgGrade);
		Resources r = this.getBaseContext().getResources();
		Bitmap bmp = BitmapFactory.decodeResource(r, R.drawable.gradeall);
		// The width and height are used unchanged as pixel sizes, so the image fills the screen
		// without keeping its aspect ratio.
		Bitmap resized = Bitmap.createScaledBitmap(bmp, Width, Height, true);
		imgBtn.setImageBitmap(resized);
		
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
		mTask = new AsyncTask<Void, Integer, Void>() 
		{
            private boolean isCanceled = false;
            
			@Override
			protected void onPreExecute() 
			{
				Log.e("BackActivity", "onPreExecute");
				this.isCanceled = false;
			}
			
			@Override
			protected Void doInBackground(Void... params) 
			{
				Log.e("BackActivity", "doInBackground");
				//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
				  Log.e("BackActivity", "doInBackground // while(afterPrev==false){");
	              //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
				try 
				{ 
					// This runs off the UI thread, so the screen does not freeze; cancel(true)
					// interrupts the sleep, which lands in the catch and returns early.
					Thread.sleep(3000); 
				} 
				catch (InterruptedException e) 
				{  e.printStackTrace();	}
				//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
				return null;
			}

			@Override
			protected void onProgressUpdate(Integer... values) 
			{ 
	              
			}

			@Override
			protected void onPostExecute(Void result) 
			{
				Log.e("BackActivity", "onPostExecute");
				Intent intent1 = new Intent(GradeActivity.this, SplashActivity.class);
				startActivity(intent1);
				// finish takes this activity off the back stack, so returning from SplashActivity
				// does not show the grade screen again.
				GradeActivity.this.finish();
			}

			@Override
			protected void onCancelled() 
			{
				this.isCanceled = true;
			}
		};
		mTask.execute();
		//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	}
  
	/**
	 * Because super is not called, the back key never closes this screen.
	 */
	@Override
	public void onBackPressed() 
	{
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// After cancel(true), AsyncTask calls onCancelled instead of onPostExecute; if the task
		// has already finished, the call does nothing.
		mTask.cancel(true);
	}
}
