package kr.co.valberen.game.catchcatch.ADs;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kr.co.valberen.game.bug.Var;

public class OpenGL extends Activity implements MediaPlayer.OnCompletionListener
{
    private static String TAG = Var.TAG;
    private GLSurfaceView surface; // GLSurfaceView 클래스 하나 선언

    public static Activity AActivity;
    public static boolean mTouched = false;
    
    private LayoutInflater controlInflater = null;
	View viewControl;
    
	public static MediaPlayer mp0;
    public static long m_start_time;
    TextView m_time_view;
    String m_display_string;

	public static int code;
	
	public Vibrator vibe;

    public static Intent gameoverIntent;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState); // 액티비티 상속 클래스에 대한 Create 함수 송출

        // A missing "code" extra gives 0, which Renderer receives as the game type.
        code = getIntent().getIntExtra("code", 0);
        
        surface = new GLSurfaceView(this); // GLSurfaceView 클래스 하나 선언
        surface.setRenderer(new Renderer(this, code)); // 렌더러 입력 Rendering 부문은 렌더러가 맡는다.
        setContentView(surface); // 렌더러에서 처리한 그림을 이 액티비티의 화면 주도권을 가져와 출력
        
        controlInflater = LayoutInflater.from(getBaseContext());
		viewControl = controlInflater.inflate(R.layout.ads_google, null);
		ViewGroup.LayoutParams layoutParamsControl = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		this.addContentView(viewControl, layoutParamsControl);
        
		m_start_time = System.currentTimeMillis();
		AActivity = this;
		// Static references let code outside this activity reach it and its intent after creation.
		gameoverIntent = new Intent(this, GameoverActivity.class);
    }
    
    @Override
    protected void onResume() 
    {
        super.onResume(); // 액티비티 상속 클래스에 대한 resume 함수 송출
        surface.onResume(); // 그래픽 스레드의 기능을 다시 재생
    }

    @Override
    protected void onPause() 
    {
        super.onPause(); // 액티비티 상속 클래스에 대한 Pause 함수 송출
        surface.onPause(); // 그래픽 스레드의 기능 정지
    }

    int touchX = 0;
	int touchY = 0;
	int touchAction = -999;
    
    @Override
	public boolean onTouchEvent(MotionEvent event) 
	{	
        // 터치 down  
		if( event.getAction()==MotionEvent.ACTION_DOWN ) 
		{
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			touchAction = event.getAction();
			
			Log.i(TAG, "touch x : " +touchX +" touch y : "+ touchY );
			
					// A hit is a touch within 50 pixels on each axis of a bug's centre, taken as
					// its position plus half of the sample image size.
					for(int i = 0; i < Renderer.axis.size(); i++)
			        {
			            if( (Renderer.axis.get(i).getX()+Renderer.sample.imgWidth/2 > touchX-50)
			            		&&
			            	(Renderer.axis.get(i).getX()+Renderer.sample.imgWidth/2 < touchX+50)
			            		&&
			            	(Renderer.axis.get(i).getY()+Renderer.sample.imgHeight/2 > touchY-50)
			            		&&
			            	(Renderer.axis.get(i).getY()+Renderer.sample.imgHeight/2 < touchY+50) 
			            	)
			            {
			            	Log.e("touched", "i = "+i);
			            	mTouched = true;
			            	
			            	// A new MediaPlayer is made on every hit; a faster second hit replaces
			            	// mp0 before the first sound finishes, and onCompletion releases each
			            	// player when its own sound ends.
			            	mp0 = MediaPlayer.create(getApplicationContext(), R.raw.dingdong);
			            	mp0.setOnCompletionListener(this);
			            	mp0.start();
							
			            	// Removing a bug ends the loop at once, so one touch takes away at
			            	// most one bug.
			            	Renderer.axis.remove(i);
			            	
			            	// Once the last bug is gone the game moves to ScoreActivity and this
			            	// activity closes.
			            	if(Renderer.axis.size()==0)
			            	{
			            		Intent intent = new Intent(this, ScoreActivity.class);
			            		startActivity(intent);
			            		finish();
			            	}
			            	break;
			            }
			        }
			
			 if(mTouched)
				{
		        	mTouched = false;
					return true;
				}
		        if(!mTouched) // 먹지 못했을때
				{
		        	// 시간추가
		    		TimeCount.mTimeMore = true;
		    		
		    		// 진동
		    		vibe = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		            vibe.vibrate(100); 
		    		
		    		// 제한시간
		    		m_start_time -= 1000;
				}
		        return true;
		}
		
		return true;
		
}
   
    // 음악이 끝났을 때 호출된다
	public void onCompletion(MediaPlayer mp) 
	{
		try
		{
			// Exceptions are ignored here.
			mp.stop();
			mp.release();
			if(mp0 == mp)
				mp0 = null;
		}
		catch(Exception e)
		{
			
		}
	}
}
