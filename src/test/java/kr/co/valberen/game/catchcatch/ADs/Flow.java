package kr.co.valberen.game.catchcatch.ADs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import kr.co.valberen.game.stubs.ShadowGLThread;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;

/** Moves between screens as the system does: the intent that one screen starts opens the next. */
final class Flow {
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		// The class is the one the intent names, so a test follows whichever screen the code
		// really started.
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent next(Activity from, Class<?> expected) {
		// This takes the intent off the list; if nothing was started it is null and getComponent
		// throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The image's bitmap fills the display. */
	static void assertFillsDisplay(Activity screen, int imageId) {
		Display d = screen.getWindowManager().getDefaultDisplay();
		BitmapDrawable image = (BitmapDrawable) ((ImageView) screen.findViewById(imageId)).getDrawable();
		assertEquals(d.getWidth(), image.getBitmap().getWidth());
		assertEquals(d.getHeight(), image.getBitmap().getHeight());
	}

	/** The stand-in for the round's GL thread, which draws its frames. */
	static ShadowGLThread gl(OpenGL round) {
		// This takes the content view's first child to be the round's GLSurfaceView, whose shadow
		// is a ShadowGLThread.
		return Shadow.extract(((ViewGroup) round.findViewById(android.R.id.content)).getChildAt(0));
	}

	/** Leaves one bug in the round and touches its centre. */
	static void catchLastBug(OpenGL round) {
		// With one bug left, a touch on its centre catches it and ends the round.
		Renderer.axis.subList(1, Renderer.axis.size()).clear();
		int x = Renderer.axis.get(0).getX() + Renderer.sample.imgWidth / 2;
		int y = Renderer.axis.get(0).getY() + Renderer.sample.imgHeight / 2;
		round.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}
}
