/*
 * Robolectric tests of the grade notice, title, bug choice and game-over screens. Each checks that
 * a full-screen image matches the display's size and how back presses are handled. They also check
 * that buttons show pressed images and start the expected screen, with the intent found through
 * Flow.next.
 */
package kr.co.valberen.game.catchcatch.ADs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void gradeNoticeIgnoresBackThenOpensTitleAfterThreeSeconds() throws Exception {
		GradeActivity grade = Robolectric.setupActivity(GradeActivity.class);
		Flow.assertFillsDisplay(grade, R.id.imgGrade);
		// Back on the notice must not finish it.
		grade.onBackPressed();
		assertFalse(grade.isFinishing());

		long start = System.currentTimeMillis();
		// Polls in real time every 50 ms for up to 10 s, idling the main looper so that the
		// delayed start can run.
		while (shadowOf(grade).peekNextStartedActivity() == null
				&& System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The 2900 ms bound leaves 100 ms of slack below three seconds.
		assertTrue(System.currentTimeMillis() - start >= 2900);
		Flow.next(grade, SplashActivity.class);
		assertTrue(grade.isFinishing());
	}

	@Test
	public void titleButtonsShowPressedImagesOpenTheirScreensAndComeBack() {
		ActivityController<SplashActivity> title = Robolectric.buildActivity(SplashActivity.class).setup();
		SplashActivity splash = title.get();
		Flow.assertFillsDisplay(splash, R.id.imgSplashMain);
		ImageView start = (ImageView) splash.findViewById(R.id.imgstarttt);
		ImageView scores = (ImageView) splash.findViewById(R.id.imgscoreee);
		// The start button's top margin is half of SplashActivity.Height, truncated to int as
		// layout margins are.
		assertEquals((int) (SplashActivity.Height / 2),
				((LinearLayout.LayoutParams) start.getLayoutParams()).topMargin);

		start.performClick();
		// A click swaps in the pressed image before the next screen starts.
		assertEquals(R.drawable.startbuttontouch, shadowOf(start.getDrawable()).getCreatedFromResId());
		Flow.next(splash, GameChoice.class);
		scores.performClick();
		assertEquals(R.drawable.highscorestouced, shadowOf(scores.getDrawable()).getCreatedFromResId());
		Flow.next(splash, HighScoreActivity.class);

		// Pausing and then resuming puts back both unpressed images.
		title.pause().resume();
		assertEquals(R.drawable.startbutton, shadowOf(start.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.highscores, shadowOf(scores.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void backOnTitleAsksAndOnlyYesExits() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		splash.onBackPressed();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Do you really want to exit?", shadowOf(ask).getMessage());
		// The negative button must leave the title open, and only the positive one finishes it.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(splash.isFinishing());

		splash.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachBugButtonOpensTheRoundWithItsCode() {
		GameChoice choice = Robolectric.setupActivity(GameChoice.class);
		Flow.assertFillsDisplay(choice, R.id.imgSplashh);
		// The order here is the code order: the button at index i must send code i + 1, from
		// cockroach as 1 to ladybug as 6.
		int[] buttons = { R.id.imgCockroach, R.id.imgAnt, R.id.imgBee, R.id.imgMosquito,
				R.id.imgButterfly, R.id.imgLadybug };
		for (int i = 0; i < buttons.length; i++) {
			choice.findViewById(buttons[i]).performClick();
			// A missing "code" extra reads as 0, which matches no button.
			assertEquals(i + 1, Flow.next(choice, OpenGL.class).getIntExtra("code", 0));
		}
		// Flow.next takes each intent off the queue, so an empty queue shows that each click
		// started exactly one screen.
		assertNull(shadowOf(choice).getNextStartedActivity());
	}

	@Test
	public void gameOverShowsTheSplashImage() {
		// Game over reuses the title's image view id.
		Flow.assertFillsDisplay(Robolectric.setupActivity(GameoverActivity.class), R.id.imgSplashMain);
	}
}
