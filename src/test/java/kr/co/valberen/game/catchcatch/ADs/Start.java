package kr.co.valberen.game.catchcatch.ADs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a launcher would: the launch activity that the manifest names
 * opens, its grade notice runs out, and the screen that it reaches is printed.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity notice = Flow.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		System.out.println("Started " + notice.getLocalClassName());
		Intent next = null;
		// The notice starts the next screen after a delay; this checks every 100 ms for up to 10
		// s, idling the looper each time.
		for (int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(notice).getNextStartedActivity();
		}
		// If nothing started within 10 s, next is null and opening it throws.
		Activity screen = Flow.open(next);
		System.out.println("Reached " + screen.getLocalClassName() + ", titled \"" + screen.getTitle()
				+ "\", showing:");
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// 0x7f in the top byte marks the app's own resource ids, so framework ids and views with
		// no id (-1) are not printed.
		if (view.getId() >>> 24 == 0x7f) {
			System.out.println("  " + view.getClass().getSimpleName() + " "
					+ view.getResources().getResourceEntryName(view.getId()));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
