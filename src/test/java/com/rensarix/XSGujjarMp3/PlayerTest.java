/*
 * Runs the real activities under Robolectric and chains them as a device would: startNext takes
 * the intent an activity started, checks its class and builds that activity from it. setUp places
 * A Song and B Song, each 3:01 long, clears the static player and deletes the bookmark database.
 * Each test therefore starts with two songs, nothing playing and no favourites. Time checks
 * advance the main looper clock, which drives both the 100 ms update loop and the shadow media
 * player.
 */
package com.rensarix.XSGujjarMp3;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.rensarix.XSGujjarMp3.DB.Conversations_DAL;
import com.rensarix.XSGujjarMp3.DB.Conversations_DRL;
import com.rensarix.XSGujjarMp3.DB.DBACESS;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The player screen, all songs, adding to favourites and the favourites list. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		MP3_Player.mp = null;
		MP3_Player.isPlay = false;
		// Existing files are kept, so placing them again in each test does no harm.
		Songs.place("A Song", "B Song");
		// The bookmark database is a file on the real file system: start from an empty one.
		Conversations_DAL.CheckConnectionState(context);
		Conversations_DAL.close();
		new File(DBACESS.DATABASE_NAME).delete();
	}

	@Test
	public void startShowsTheSongsOnExternalStorage() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launcher activity must be the player screen.
		assertEquals(MP3_Player.class.getName(), launch.getComponent().getClassName());
		MP3_Player player = Robolectric.buildActivity(MP3_Player.class, launch).setup().get();
		assertEquals(asList("A Song", "B Song"), rows(player.findViewById(R.id.playlist)));
	}

	@Test
	public void aTapInAllSongsStopsTheSongAndPlaysTheTappedOne() {
		MP3_Player player = play(0);
		player.findViewById(R.id.btn_all_songs).performClick();
		ListClass list = startNext(ListClass.class);
		ListView songs = list.findViewById(R.id.songs_lists);
		assertEquals(asList("A Song", "B Song"), rows(songs));
		// The ad stand-in's banner sits in its container; no interstitial is shown.
		assertTrue(((ViewGroup) list.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);

		shadowOf(songs).performItemClick(1);
		// The tap stops the playing song before the next player screen starts.
		assertFalse(MP3_Player.mp.isPlaying());
		MP3_Player playing = startNext(MP3_Player.class);
		// The new screen, built from the list's intent, prepares and starts B Song.
		assertTrue(MP3_Player.mp.isPlaying());
		assertEquals("B Song", text(playing, R.id.song_title));
	}

	@Test
	public void thePlayerShowsTimesSeeksAndPauses() {
		MP3_Player player = play(0);
		// 90.5 s pass; the times show whole seconds, 1:30 of 3:01, and 90 of 181 seconds is
		// progress 49.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(90500));
		assertEquals("1:30", text(player, R.id.current_time));
		assertEquals("3:01", text(player, R.id.total_time));
		SeekBar bar = player.findViewById(R.id.song_progress);
		assertEquals(49, bar.getProgress());

		player.findViewById(R.id.btn_play).performClick();
		assertFalse(MP3_Player.mp.isPlaying() || MP3_Player.isPlay);
		SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
		drag.onStartTrackingTouch(bar);
		// The drag has stopped the update loop, so this value stays on the bar until release.
		bar.setProgress(25);
		drag.onStopTrackingTouch(bar);
		shadowOf(Looper.getMainLooper()).idle();
		// 25 percent of 181 whole seconds is 45.25, kept as 45 s; paused, the player stays there.
		assertEquals(45000, MP3_Player.mp.getCurrentPosition());
		player.findViewById(R.id.btn_play).performClick();
		assertTrue(MP3_Player.mp.isPlaying() && MP3_Player.isPlay);
	}

	@Test
	public void aLongPressInAllSongsAddsTheSongToFavourites() {
		MP3_Player.check = 1;
		ListView songs = Robolectric.buildActivity(ListClass.class).setup().get().findViewById(R.id.songs_lists);
		songs.getOnItemLongClickListener().onItemLongClick(songs, songs.getChildAt(1), 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

		List<HashMap<String, String>> marks = Conversations_DAL.LoadBookMarks(context);
		assertEquals(1, marks.size());
		// The row index, 1, and not the title, lands under songTitle.
		assertEquals("1", marks.get(0).get("songTitle"));
		assertTrue(marks.get(0).get("songPath").endsWith("/B Song.mp3"));
	}

	@Test
	public void aFavouritePlaysItsSongAndDeleteRemovesIt() {
		String path = new SongsManagerMP3().getPlayList().get(1).get("songPath");
		Conversations_DAL.InsertBookMark(context, new String[] { "1", "B Song", path });
		MP3_Player.check = 2;
		ListView marks = Robolectric.buildActivity(ListClass.class).setup().get().findViewById(R.id.songs_lists);
		// A favourite's row shows its path.
		assertEquals(asList(path), rows(marks));

		shadowOf(marks).performItemClick(0);
		assertEquals("B Song", text(startNext(MP3_Player.class), R.id.song_title));

		marks.getOnItemLongClickListener().onItemLongClick(marks, marks.getChildAt(0), 0, 0);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The list empties on screen and in the database alike.
		assertEquals(0, marks.getAdapter().getCount());
		assertTrue(Conversations_DAL.LoadBookMarks(context).isEmpty());
	}

	@Test
	public void bookmarkIdsFollowTheMaximumAndDeleteMatchesTheSongId() {
		// DATABASE_NAME is a static field, so it is set here rather than taken as other code left
		// it.
		DBACESS.DATABASE_NAME = "MP3_APP.db";
		SQLiteDatabase db = new DBACESS(context).getReadableDatabase();
		assertEquals(0, Conversations_DRL.GetMax(db));
		Conversations_DRL.InsertBookMark(new String[] { " 1 ", "B Song", "/b.mp3" }, db);
		Conversations_DRL.InsertBookMark(new String[] { "1", "B Song", "/b.mp3" }, db);
		Conversations_DRL.InsertBookMark(new String[] { "0", "A Song", "/a.mp3" }, db);
		// Fewer than three values: nothing is stored.
		Conversations_DRL.InsertBookMark(new String[] { "2" }, db);
		// The three complete rows, the padded id among them, make the maximum 3.
		assertEquals(3, Conversations_DRL.GetMax(db));

		// The padded " 1 " and "1" both match, so two rows go.
		assertEquals(2, Conversations_DRL.DeletBookMark("1", db));
		List<HashMap<String, String>> left = Conversations_DRL.LoadBookMarks(db);
		assertEquals(1, left.size());
		assertEquals("0", left.get(0).get("songTitle"));
		db.close();
	}

	@Test
	public void timesAndProgressCountWholeSeconds() {
		Utilities utils = new Utilities();
		// 3725 s is 1 h 2 min 5 s: seconds are padded to two digits, minutes next to hours are
		// not.
		assertEquals("1:2:05", utils.milliSecondsToTimer(3725000));
		assertEquals("1:05", utils.milliSecondsToTimer(65000));
		// 10999 ms is cut to 10 s, not rounded.
		assertEquals("0:10", utils.milliSecondsToTimer(10999));
		assertEquals(49, utils.getProgressPercentage(90500, 181000));
		// A total under a second divides by zero seconds.
		assertEquals(0, utils.getProgressPercentage(500, 999));
		// 0 s over 0 s is NaN and casts to 0; 1 s over 0 s is infinite and casts to
		// Integer.MAX_VALUE.
		assertEquals(Integer.MAX_VALUE, utils.getProgressPercentage(1500, 999));
		// 181500 ms counts as 181 s; half is 90.5 s, cut to 90 s.
		assertEquals(90000, utils.progressToTimer(50, 181500));
	}

	private MP3_Player play(int pos) {
		Intent play = new Intent(context, MP3_Player.class).putExtra("Mode", "play").putExtra("pos", pos);
		return Robolectric.buildActivity(MP3_Player.class, play).setup().get();
	}

	private <T extends Activity> T startNext(Class<T> type) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of the rows that a list shows. */
	private static List<String> rows(ListView list) {
		// Idling lets the list lay out; before that it may have no child rows to read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i).findViewById(R.id.song_id)).getText().toString());
		}
		return texts;
	}
}
