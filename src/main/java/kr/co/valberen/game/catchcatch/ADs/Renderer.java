/*
 * Draws one round of the bug game with OpenGL ES 1.0: a full-screen background, a swarm of
 * identical bug sprites and a timer texture, picked by the code given to the constructor.
 * onSurfaceCreated loads the images and scatters Var.bugsCount start positions into the static
 * axis list, and onDrawFrame redraws everything on each frame, moving each bug by a random step.
 * Positions, the sprite texture, the screen size and the elapsed time are static, so a new
 * Renderer overwrites them and other classes can read them. When the time read from TimeCount goes
 * past 100, the frame opens OpenGL.gameoverIntent and finishes OpenGL.AActivity.
 */
package kr.co.valberen.game.catchcatch.ADs;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kr.co.valberen.game.bug.RandomNumber;
import kr.co.valberen.game.bug.Var;

public class Renderer implements GLSurfaceView.Renderer {

	public Context mContext;

	private TimeCount m_TimeCount = null;
	private GameBackgroundImg m_GameBackgroundImg = null;

	public static Texture sample;
	private RandomNumber rand = new RandomNumber();

	/**
	 * Holds one entry per bug, and each frame replaces it with the moved position.
	 */
	public static ArrayList<Axis> axis = new ArrayList<Axis>();

	public static int screenWidth;
	public static int screenHeight;

	int x = 0; // The x coordinate
	int y = 0; // The y coordinate
	int demo = 0;
	int move = 0;
	int zoom = 0; // The zoom value
	float sx = 1.0f, sy = 1.0f; // Scale x and Scale y
	float angle = 0.0f; // Rotation

	public static float yourTime;
	public static boolean mDie = false;

	int imgSrc;

	public Renderer(Context context, int code) {
		mContext = context;
		imgSrc = code;
		sample = new Texture();
		m_TimeCount = new TimeCount();

		m_GameBackgroundImg = new GameBackgroundImg();
		screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
		screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
		Log.e("screenHeightscreenHeightscreenHeightscreenHeightscreenHeight",
				screenWidth + "//" + screenHeight);
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// Codes 1 to 6 each load a matching background and sprite. Any other code loads neither of
		// them.
		if (imgSrc == 1) {
			m_GameBackgroundImg.LoadTexture(gl, mContext,
					R.drawable.bg_cockroach);
			sample.LoadTexture(gl, mContext, R.drawable.cockroachhhh);
		} else if (imgSrc == 2) {
			m_GameBackgroundImg.LoadTexture(gl, mContext, R.drawable.bg_ant);
			sample.LoadTexture(gl, mContext, R.drawable.antttttttttt);
		} else if (imgSrc == 3) {
			m_GameBackgroundImg.LoadTexture(gl, mContext, R.drawable.bg_bee);
			sample.LoadTexture(gl, mContext, R.drawable.beeeeeeee);
		} else if (imgSrc == 4) {
			m_GameBackgroundImg.LoadTexture(gl, mContext,
					R.drawable.bg_mosquito);
			sample.LoadTexture(gl, mContext, R.drawable.mosquitoooo);
		} else if (imgSrc == 5) {
			m_GameBackgroundImg.LoadTexture(gl, mContext,
					R.drawable.bg_butterfly);
			sample.LoadTexture(gl, mContext, R.drawable.butterflyyyy);
		} else if (imgSrc == 6) {
			m_GameBackgroundImg
					.LoadTexture(gl, mContext, R.drawable.bg_ladybug);
			sample.LoadTexture(gl, mContext, R.drawable.ladybugggg);
		}

		m_TimeCount.LoadTexture(gl, mContext, R.drawable.nothingpic);

		// The list is cleared first so that a recreated surface does not add a second swarm to the
		// old one. The bound passed to Rand is the screen size minus the sprite size, for example
		// 480 − 64 = 416 for x.
		axis.removeAll(axis);

		if (axis.size() == 0) {
			for (int i = 0; i < Var.bugsCount; i++) {
				x = rand.Rand(screenWidth - sample.imgOriginalWidth);
				y = rand.Rand(screenHeight - sample.imgOriginalHeight);

				Axis ax = new Axis(x, y);
				axis.add(ax);

				sample.DrawTexture(gl, x, y, 0, 0, sample.imgOriginalWidth,
						sample.imgOriginalHeight, -64.0f, -64.0f, angle, sx, sy);
			}
		}
		gl.glClearDepthf(1.0f);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_BLEND);

		gl.glDisable(GL10.GL_DEPTH_TEST);

		gl.glMatrixMode(GL10.GL_PROJECTION);

		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		// Top and bottom are given as screenHeight and 0, so y grows downward from the top-left
		// corner, the same pixel coordinates the sprites use.
		gl.glOrthof(0.0f, screenWidth, screenHeight, 0.0f, 1.0f, -1.0f);
		gl.glViewport(0, 0, screenWidth, screenHeight);

	}

	/**
	 * GLSurfaceView calls this after onSurfaceCreated and again on each resize, so this projection
	 * and the GL_ONE blend function replace the ones set there.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0.0f, width, height, 0.0f, 1.0f, -1.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glViewport(0, 0, width, height);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glEnable(GL10.GL_BLEND);

		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);

	}

	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();

		m_GameBackgroundImg.DrawTexture(gl, 0, 0, 0, 0, screenWidth,
				screenHeight, -64.0f, -64.0f, angle, sx, sy);

		gl.glLoadIdentity();

		for (int i = 0; i < axis.size(); i++) {

			// Each coordinate moves by the product of two Rand results and is then clamped. With
			// screenWidth 480 and a 64-pixel sprite, 410 + 14 = 424 is cut back to 416, and a
			// negative result becomes 0.
			x = axis.get(i).getX() + (rand.Rand(3) - 1) * rand.Rand(15);
			if (x > (screenWidth - sample.imgOriginalWidth)) {
				x = (screenWidth - sample.imgOriginalWidth);
			} else if (x < 0) {
				x = 0;
			}

			y = axis.get(i).getY() + (rand.Rand(3) - 1) * rand.Rand(15);
			if (y > (screenHeight - sample.imgOriginalHeight)) {
				y = (screenHeight - sample.imgOriginalHeight);
			} else if (y < 0) {
				y = 0;
			}

			// Writing the position back turns the motion into a random walk: the next frame starts
			// from here.
			Axis ax = new Axis(x, y);
			axis.set(i, ax);

			sample.DrawTexture(gl, x, y, 0, 0, sample.imgOriginalWidth,
					sample.imgOriginalHeight, -64.0f, -64.0f, angle, sx, sy);

		}
		gl.glLoadIdentity();

		m_TimeCount.SetTexture(gl, mContext, R.drawable.nothingpic);
		m_TimeCount.DrawTexture(gl, 0, 0, 0, 0, 400, 200, -64.0f, -64.0f,
				angle, sx, sy);

		gl.glLoadIdentity();

		// Float.valueOf throws NumberFormatException if TimeCount.m_display_string does not hold a
		// number.
		yourTime = Float.valueOf(TimeCount.m_display_string).floatValue();

		if (yourTime > 100) {
			mDie = true;
		}
		// The flag is reset before leaving because it is static and shared with any later
		// Renderer.
		if (mDie) {
			mDie = false;
			OpenGL.AActivity.startActivity(OpenGL.gameoverIntent);
			OpenGL.AActivity.finish();
		}

	}

	// axis class
	class Axis {

		private int x;
		private int y;

		public Axis(int _x, int _y) {
			x = _x;
			y = _y;
		}

		public int getX() {
			return x;
		}

		public void setX(int x) {
			this.x = x;
		}

		public int getY() {
			return y;
		}

		public void setY(int y) {
			this.y = y;
		}

	}

}
