/*
 * Stand-in for the speaker: Robolectric's MediaPlayer gives no player for a source it has no
 * media info for, so this registers a short sound for each raw resource that is played.
 */
package kr.co.valberen.game.stubs;

import android.content.Context;
import android.media.MediaPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class ShadowSpeaker extends ShadowMediaPlayer {
	/**
	 * Every sound lasts 300 ms, whatever the resource's real length.
	 */
	private static final int SOUND_MS = 300;

	@Implementation
	protected static MediaPlayer create(Context context, int resid) {
		addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName()
				+ "/" + resid), new MediaInfo(SOUND_MS, 0));
		return ShadowMediaPlayer.create(context, resid);
	}
}
