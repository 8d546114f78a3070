package kr.co.valberen.game.catchcatch.ADs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Locale;

import javax.microedition.khronos.opengles.GL10;

/**
 * The round's clock: the seconds since OpenGL.m_start_time, written onto an image that becomes
 * this texture.
 */
public class TimeCount extends Texture {
	/** Renderer and ScoreActivity read it with Float.valueOf, so it is always a plain number. */
	public static String m_display_string = "0.00";
	/** Set by OpenGL on a miss; the next drawing shows the added second and clears it. */
	public static boolean mTimeMore = false;

	private Bitmap backing, face;
	private Canvas canvas;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public void SetTexture(GL10 gl, Context context, int drawable) {
		// Locale.US keeps the decimal point a dot, so Float.valueOf can read it even under locales
		// such as German.
		m_display_string = String.format(Locale.US, "%.2f",
				(System.currentTimeMillis() - OpenGL.m_start_time) / 1000f);
		String text = m_display_string;
		if (mTimeMore) {
			text += " +1";
			mTimeMore = false;
		}

		// The image is decoded once; face is a mutable copy because a Canvas can only draw into a
		// mutable bitmap.
		if (backing == null) {
			backing = BitmapFactory.decodeResource(context.getResources(), drawable);
			face = backing.copy(Bitmap.Config.ARGB_8888, true);
			canvas = new Canvas(face);
			paint.setColor(Color.BLACK);
			// The text is a third of the image's height, so a 90 pixel image gives 30 pixel text.
			paint.setTextSize(backing.getHeight() / 3);
		}
		// Drawing the plain image first wipes the previous frame's text.
		canvas.drawBitmap(backing, 0, 0, null);
		canvas.drawText(text, paint.getTextSize() / 2, face.getHeight() * 0.6f, paint);
		LoadBitmap(gl, face);
	}
}
