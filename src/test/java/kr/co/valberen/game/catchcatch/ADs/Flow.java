package kr.co.valberen.game.catchcatch.ADs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.widget.ImageView;

import org.robolectric.Robolectric;

/** Moves between screens as the system does: the intent that one screen starts opens the next. */
final class Flow {
	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent next(Activity from, Class<?> expected) {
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
}
