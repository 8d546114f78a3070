package kr.co.valberen.game.catchcatch.ADs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image made into a GL texture and drawn in screen pixels, with Renderer's projection putting
 * the origin at the top left.
 */
public class Texture {
	public int imgOriginalWidth, imgOriginalHeight;
	public int imgWidth, imgHeight;

	/**
	 * textures[0] stays 0 until the first load, which is how LoadBitmap tells whether a GL texture
	 * name exists yet.
	 */
	private int[] textures = new int[1];
	private float[] quad = new float[8];
	/**
	 * GL reads these buffers directly, so they are direct and in native byte order; each holds the
	 * 8 floats of one quad and is refilled on every draw.
	 */
	private FloatBuffer vertices = buffer();
	private FloatBuffer texCoords = buffer();

	public void LoadTexture(GL10 gl, Context context, int drawable) {
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), drawable);
		LoadBitmap(gl, bmp);
		// texImage2D has already copied the pixels into GL, so the bitmap can be freed here.
		bmp.recycle();
	}

	/** Makes bmp this texture, in place of the one before, and keeps its size. */
	void LoadBitmap(GL10 gl, Bitmap bmp) {
		imgOriginalWidth = imgWidth = bmp.getWidth();
		imgOriginalHeight = imgHeight = bmp.getHeight();
		// Later loads reuse the same name, so TimeCount's reload on every frame replaces the image
		// instead of making a new texture each time.
		if (textures[0] == 0) {
			gl.glGenTextures(1, textures, 0);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
	}

	/**
	 * Draws the width x height part of the image that starts at (srcX, srcY) with its top left at
	 * (x, y), turned by angle degrees and scaled by scaleX and scaleY about the point that lies
	 * -originX, -originY from that corner.
	 */
	public void DrawTexture(GL10 gl, int x, int y, int srcX, int srcY, int width, int height,
			float originX, float originY, float angle, float scaleX, float scaleY) {
		// For example, srcX 0 and width 32 on a 64 pixel wide image give u from 0 to 0.5.
		float u0 = (float) srcX / imgWidth, v0 = (float) srcY / imgHeight;
		float u1 = (float) (srcX + width) / imgWidth, v1 = (float) (srcY + height) / imgHeight;
		// Each put leaves the position at the end; position(0) makes GL read from the start.
		vertices.put(corners(0, 0, width, height)).position(0);
		texCoords.put(corners(u0, v0, u1, v1)).position(0);

		gl.glPushMatrix();
		// GL applies these to the vertices last to first; with angle 0 and scales of 1 the two
		// translations cancel to a plain move to (x, y).
		gl.glTranslatef(x - originX, y - originY, 0);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glScalef(scaleX, scaleY, 1);
		gl.glTranslatef(originX, originY, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}

	/** The corners of a quad from (left, top) to (right, bottom), in triangle strip order. */
	private float[] corners(float left, float top, float right, float bottom) {
		// The order is (left, top), (left, bottom), (right, top), (right, bottom), so the strip's
		// two triangles share one diagonal.
		quad[0] = quad[2] = left;
		quad[4] = quad[6] = right;
		quad[1] = quad[5] = top;
		quad[3] = quad[7] = bottom;
		return quad;
	}

	private static FloatBuffer buffer() {
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
}
