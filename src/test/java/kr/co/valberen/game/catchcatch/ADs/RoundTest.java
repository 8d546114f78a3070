/*
 * Robolectric tests of one round that GameChoice's ant button opens. Frames come from the GL
 * view's shadow, which calls the renderer's onDrawFrame, and touches go through
 * dispatchTouchEvent. Each test then checks the state that the round keeps in static fields:
 * Renderer's bug list, sample image and screen size, TimeCount's clock string and flag, and
 * OpenGL's start time and ding player. It also checks the activity that the round starts next.
 * chooseAnt must run first, since only resuming the round creates and sizes the surface.
 */
package kr.co.valberen.game.catchcatch.ADs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import kr.co.valberen.game.bug.Var;
import kr.co.valberen.game.stubs.ShadowGLThread;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	/**
	 * The activity under test; every touch is dispatched to it.
	 */
	private OpenGL round;
	/**
	 * The shadow of the round's GL view, through which frames are drawn on a GL10 that draws
	 * nothing.
	 */
	private ShadowGLThread gl;

	/** The round that GameChoice's ant button opens. */
	@Before
	public void chooseAnt() throws Exception {
		GameChoice choice = Robolectric.setupActivity(GameChoice.class);
		choice.findViewById(R.id.imgAnt).performClick();
		// Flow.next asserts that the button started OpenGL, and Flow.open builds the round from
		// that same intent, extras included.
		round = Flow.open(Flow.next(choice, OpenGL.class));
		gl = Flow.gl(round);
	}

	@Test
	public void roundLoadsItsBugAndPlacesEveryBugOnScreen() {
		// The ant button's image is this resource, so the sample's size must equal a direct decode
		// of it.
		Bitmap ant = BitmapFactory.decodeResource(round.getResources(), R.drawable.antttttttttt);
		assertEquals(ant.getWidth(), Renderer.sample.imgWidth);
		assertEquals(ant.getHeight(), Renderer.sample.imgHeight);
		assertEquals(Var.bugsCount, Renderer.axis.size());
		assertBugsOnScreen();
	}

	/**
	 * The German locale would write a decimal comma; TimeCount formats with Locale.US, so
	 * Float.valueOf still parses the clock.
	 */
	@Test
	@Config(qualifiers = "de")
	public void framesJitterBugsInsideTheScreenAndAdvanceTheClock() throws Exception {
		ArrayList<Renderer.Axis> placed = new ArrayList<Renderer.Axis>(Renderer.axis);
		// The first frame writes the clock string, which becomes the baseline.
		gl.drawFrame();
		float before = Float.valueOf(TimeCount.m_display_string);
		boolean moved = false;
		// Over 200 frames every bug must stay in bounds on each frame, and the first bug must move
		// at least once.
		for (int frame = 0; frame < 200; frame++) {
			gl.drawFrame();
			assertBugsOnScreen();
			moved |= Renderer.axis.get(0).getX() != placed.get(0).getX();
		}
		assertTrue(moved);
		// The clock shows two decimals, so after 20 ms it must read higher, for example 0.04
		// before and at least 0.06 after.
		Thread.sleep(20);
		gl.drawFrame();
		assertTrue(Float.valueOf(TimeCount.m_display_string) > before);
	}

	@Test
	public void touchNearABugRemovesItAndPlaysTheDing() {
		Renderer.Axis bug = Renderer.axis.get(0);
		// An offset of 49 pixels on both axes is one short of the miss test's 50, so this touch
		// counts as near.
		touch(centreX(bug) + 49, centreY(bug) - 49);
		assertEquals(Var.bugsCount - 1, Renderer.axis.size());
		assertFalse(Renderer.axis.contains(bug));
		assertTrue(shadowOf(OpenGL.mp0).isReallyPlaying());
		assertEquals(0, shadowOf(vibrator()).getMilliseconds());
	}

	@Test
	public void backgroundAndClockAreDrawnFromTheScreensCorner() {
		// An ordinary frame comes first, so the recorded frame is not the round's first.
		gl.drawFrame();
		final List<float[]> drawnAt = new ArrayList<float[]>();
		final float[] at = new float[2];
		// The recording GL10 resets the offset at each glPushMatrix, sums glTranslatef's x and y,
		// and saves the offset at each glDrawArrays. DrawTexture translates by x - originX and
		// then by originX, so the sum is the x, y that were passed.
		gl.drawFrame((GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> {
					if (method.getName().equals("glPushMatrix")) {
						at[0] = at[1] = 0;
					} else if (method.getName().equals("glTranslatef")) {
						at[0] += (Float) args[0];
						at[1] += (Float) args[1];
					} else if (method.getName().equals("glDrawArrays")) {
						drawnAt.add(at.clone());
					}
					// Methods that return int get 0, because null cannot unbox to int; every other
					// method gets null.
					return method.getReturnType() == int.class ? 0 : null;
				}));
		// One draw per bug plus the background and the clock, which come first and last and both
		// sit at (0, 0).
		assertEquals(Var.bugsCount + 2, drawnAt.size());
		assertArrayEquals(new float[] { 0, 0 }, drawnAt.get(0), 0);
		assertArrayEquals(new float[] { 0, 0 }, drawnAt.get(drawnAt.size() - 1), 0);
	}

	@Test
	public void eachDingIsReleasedWhenItsOwnSoundEnds() {
		// ShadowSpeaker makes each sound 300 ms long. The first ding starts at 0 ms and the second
		// at 100 ms, so at 300 ms only the first has ended and been released, and at 400 ms the
		// second has ended too and mp0 is null.
		touch(centreX(Renderer.axis.get(0)), centreY(Renderer.axis.get(0)));
		MediaPlayer first = OpenGL.mp0;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		touch(centreX(Renderer.axis.get(0)), centreY(Renderer.axis.get(0)));
		MediaPlayer second = OpenGL.mp0;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(shadowOf(second).isReallyPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		assertNull(OpenGL.mp0);
	}

	@Test
	public void touchFiftyPixelsAwayMissesVibratesAndAddsASecond() {
		// Only one bug is left, so a miss cannot land on another bug.
		Renderer.axis.subList(1, Renderer.axis.size()).clear();
		Renderer.Axis bug = Renderer.axis.get(0);
		long start = OpenGL.m_start_time;
		// At the screen's top edge too, which no title bar may take.
		touch(centreX(bug) + towardsMiddle(bug) * 50, 0);
		assertEquals(1, Renderer.axis.size());
		// A miss vibrates for 100 ms, moves the start back 1000 ms and sets the flag for the
		// clock's " +1".
		assertEquals(100, shadowOf(vibrator()).getMilliseconds());
		assertEquals(start - 1000, OpenGL.m_start_time);
		assertTrue(TimeCount.mTimeMore);

		// The next frame shows the added second and clears the flag, and the clock reads at least
		// 1 because the start moved back.
		gl.drawFrame();
		assertFalse(TimeCount.mTimeMore);
		assertTrue(Float.valueOf(TimeCount.m_display_string) >= 1);
	}

	@Test
	public void catchingTheLastBugOpensScoreEntryAndFinishes() {
		Flow.catchLastBug(round);
		assertTrue(Renderer.axis.isEmpty());
		Flow.next(round, ScoreActivity.class);
		assertTrue(round.isFinishing());
	}

	@Test
	public void clockPastOneHundredEndsTheRoundOnGameOver() {
		// At 99 s the round goes on, but at 101 s a frame opens game over.
		OpenGL.m_start_time = System.currentTimeMillis() - 99000;
		gl.drawFrame();
		assertFalse(round.isFinishing());
		assertNull(shadowOf(round).getNextStartedActivity());

		OpenGL.m_start_time -= 2000;
		gl.drawFrame();
		Flow.next(round, GameoverActivity.class);
		assertTrue(round.isFinishing());
	}

	private void assertBugsOnScreen() {
		for (Renderer.Axis bug : Renderer.axis) {
			// Each bug's image must lie wholly on screen, with x from 0 to screenWidth - imgWidth.
			assertTrue(bug.getX() >= 0 && bug.getX() <= Renderer.screenWidth - Renderer.sample.imgWidth);
			assertTrue(bug.getY() >= 0 && bug.getY() <= Renderer.screenHeight - Renderer.sample.imgHeight);
		}
	}

	private void touch(int x, int y) {
		round.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private static int centreX(Renderer.Axis bug) {
		return bug.getX() + Renderer.sample.imgWidth / 2;
	}

	private static int centreY(Renderer.Axis bug) {
		return bug.getY() + Renderer.sample.imgHeight / 2;
	}

	/**
	 * Gives 1 when the centre is in the left half and -1 otherwise, so the 50-pixel step heads
	 * toward the middle, not the nearer edge.
	 */
	private static int towardsMiddle(Renderer.Axis bug) {
		return centreX(bug) < Renderer.screenWidth / 2 ? 1 : -1;
	}

	private Vibrator vibrator() {
		return (Vibrator) round.getSystemService(Context.VIBRATOR_SERVICE);
	}
}
