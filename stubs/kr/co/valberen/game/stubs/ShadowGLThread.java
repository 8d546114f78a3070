/*
 * Stand-in for the GL thread and display, which Robolectric does not have: it keeps the renderer
 * that the view is given, creates and sizes its surface when the view resumes, and draws a frame
 * when asked, all on a GL10 that draws nothing unless the caller gives its own.
 */
package kr.co.valberen.game.stubs;

import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGLThread extends ShadowGLSurfaceView {
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class },
			(proxy, method, args) -> method.getReturnType() == int.class ? 0 : null);

	private GLSurfaceView.Renderer renderer;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Implementation
	@Override
	protected void onResume() {
		DisplayMetrics metrics = realView.getResources().getDisplayMetrics();
		// Passes a null EGLConfig, unlike GLSurfaceView, which passes the config it chose.
		renderer.onSurfaceCreated(GL, null);
		renderer.onSurfaceChanged(GL, metrics.widthPixels, metrics.heightPixels);
	}

	public void drawFrame() {
		drawFrame(GL);
	}

	/** Draws a frame on the given GL10, such as one that a test records. */
	public void drawFrame(GL10 gl) {
		renderer.onDrawFrame(gl);
	}
}
