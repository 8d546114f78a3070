/*
 * Robolectric tests of score storage and listing. enter and answer fill in the static time and bug
 * code that a finished round leaves. They open ScoreActivity and confirm the name in its dialog.
 * The tests then check stored rows through ScoreActivity's list, HighScoreActivity's list or the
 * sample.db table. Rows are ranked by time, and each shows its bug's icon.
 */
package kr.co.valberen.game.catchcatch.ADs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

	@Test
	public void okAfterARoundStoresItsTimeNameAndBugAndRanksIt() throws Exception {
		// An earlier record at 9.5 s, so the new one must rank above it.
		enter("9.5", 2, "Ann");

		GameChoice choice = Robolectric.setupActivity(GameChoice.class);
		choice.findViewById(R.id.imgBee).performClick();
		OpenGL round = Flow.open(Flow.next(choice, OpenGL.class));
		// One frame sets the clock, and catching the last bug then opens score entry.
		Flow.gl(round).drawFrame();
		Flow.catchLastBug(round);
		ScoreActivity score = Flow.open(Flow.next(round, ScoreActivity.class));
		// The round's time, read afterwards because it is the value that ScoreActivity stores.
		float time = Float.valueOf(TimeCount.m_display_string);
		answer(score, "Kim");

		// The bee button gives code 3, so bee36; the earlier entry's code 2 gives ant36.
		assertRow(score, 0, "1", "Kim", time, R.drawable.bee36);
		assertRow(score, 1, "2", "Ann", 9.5f, R.drawable.ant36);
		assertRow(Robolectric.setupActivity(HighScoreActivity.class), 0, "1", "Kim", time,
				R.drawable.bee36);
	}

	@Test
	public void dismissingTheNameStoresNothing() {
		TimeCount.m_display_string = "3.25";
		Robolectric.setupActivity(ScoreActivity.class);
		// Cancelling the name dialog, with the main looper idled, must leave no row.
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list(Robolectric.setupActivity(HighScoreActivity.class)).getCount());
	}

	@Test
	public void rowsPastTheSixteenthArePrunedAndFifteenListed() {
		ScoreActivity last = null;
		// Times run from 1.0 to 17.0 s, so P17 is the slowest and the one pruned.
		for (int i = 1; i <= 17; i++) {
			last = enter(i + ".0", 1, "P" + i);
		}
		assertEquals(15, list(last).getCount());
		// Mode 0 is private mode, and the database is opened directly so that raw rows can be
		// counted beside the list.
		SQLiteDatabase db = last.openOrCreateDatabase("sample.db", 0, null);
		// Sixteen rows are kept even though the list shows fifteen.
		assertEquals(16, DatabaseUtils.queryNumEntries(db, ScoreActivity.TABLE_NAME));
		assertEquals(0, DatabaseUtils.queryNumEntries(db, ScoreActivity.TABLE_NAME, "name = ?",
				new String[] { "P17" }));
		db.close();
		assertEquals(15, list(Robolectric.setupActivity(HighScoreActivity.class)).getCount());
	}

	@Test
	public void highScoresListStoredRecordsByTimeWithRankAndIcon() throws Exception {
		enter("12.25", 1, "Kim");
		enter("9.75", 6, "Lee");
		enter("20.0", 9, "Max");
		SplashActivity title = Robolectric.setupActivity(SplashActivity.class);
		title.findViewById(R.id.imgscoreee).performClick();
		// The list opens from the title screen's score button, as a user reaches it.
		HighScoreActivity scores = Flow.open(Flow.next(title, HighScoreActivity.class));
		assertEquals(3, list(scores).getCount());
		// Code 6 gives ladybug36, code 1 cockroach36, and code 9, which no bug button sends, falls
		// back to the app icon.
		assertRow(scores, 0, "1", "Lee", 9.75f, R.drawable.ladybug36);
		assertRow(scores, 1, "2", "Kim", 12.25f, R.drawable.cockroach36);
		assertRow(scores, 2, "3", "Max", 20f, R.drawable.icon);
	}

	@Test
	public void highScoresOnAFreshStoreIsEmpty() {
		// Nothing has been stored in this test, so the list has no rows.
		assertEquals(0, list(Robolectric.setupActivity(HighScoreActivity.class)).getCount());
	}

	/** A finished round's time and bug, as the round leaves them, entered under a name. */
	private static ScoreActivity enter(String time, int code, String name) {
		// Both static fields are set before the activity is set up, since that activity stores
		// them.
		TimeCount.m_display_string = time;
		OpenGL.code = code;
		ScoreActivity score = Robolectric.setupActivity(ScoreActivity.class);
		answer(score, name);
		return score;
	}

	private static void answer(ScoreActivity score, String name) {
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		// The title confirms that the latest dialog is the name prompt and not some other dialog.
		assertEquals("your name", shadowOf(ask).getTitle());
		((EditText) ask.findViewById(R.id.editText1)).setText(name);
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the work that the OK click posted before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.listView1);
	}

	private static void assertRow(Activity screen, int position, String rank, String name,
			float time, int icon) {
		ListView list = list(screen);
		// A null convertView makes the adapter build a fresh row.
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(rank, ((TextView) row.findViewById(R.id.number)).getText().toString());
		assertEquals(name, ((TextView) row.findViewById(R.id.name)).getText().toString());
		// The time is compared as a parsed float with no tolerance, so "9.5" and "9.50" both
		// match.
		assertEquals(time, Float.valueOf(((TextView) row.findViewById(R.id.score)).getText().toString()), 0);
		// getCreatedFromResId tells which drawable resource the row's icon came from.
		assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.imgDB)).getDrawable())
				.getCreatedFromResId());
	}
}
