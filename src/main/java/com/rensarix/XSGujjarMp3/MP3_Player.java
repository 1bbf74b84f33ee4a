/*
 * One static MediaPlayer outlives this activity, so a player screen started again from ListClass
 * finds the song still held in mp. onCreate reads the play list and may prepare and start the song
 * at pos. It then starts a 100 ms loop that copies the player's position into the labels and the
 * bar. A drag stops that loop until release, when the player seeks. The list buttons store the
 * wanted list in check and finish this screen.
 */
package com.rensarix.XSGujjarMp3;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The start: the play list, the song's title, elapsed and total time and seek bar, a play/pause
 * button and the buttons that open all songs, favourites, the equalizer and the volume dialogs.
 * Started with the extras Mode "play" and pos, it plays that play list song.
 */
public class MP3_Player extends Activity {
	/**
	 * 1 makes ListClass show all songs, 2 the favourites.
	 */
	public static int check;
	/**
	 * Null until playSong first runs; every later song reuses this one player.
	 */
	public static MediaPlayer mp;
	public static boolean isPlay;
	public static Typeface typeface;

	private ArrayList<HashMap<String, String>> songsList;
	private final Utilities utils = new Utilities();
	private final Handler handler = new Handler();
	private TextView songTitle, currentTime, totalTime;
	private SeekBar songProgress;

	/**
	 * Shows the playing song's times and progress every 100 ms.
	 */
	private final Runnable updateTime = new Runnable() {
		public void run() {
			if (mp != null) {
				long total = mp.getDuration();
				long current = mp.getCurrentPosition();
				totalTime.setText(utils.milliSecondsToTimer(total));
				currentTime.setText(utils.milliSecondsToTimer(current));
				// Counts whole seconds: 90500 of 181000 ms shows 1:30 of 3:01 and progress 49.
				songProgress.setProgress(utils.getProgressPercentage(current, total));
			}
			// Reposts even while mp is null, so only onDestroy or the start of a drag stops the
			// loop.
			handler.postDelayed(this, 100);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp3_player);
		typeface = Typeface.SANS_SERIF;
		// The answer comes later, so on first launch the scan below may find nothing readable; the
		// result handler then recreates the screen.
		if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 0);
		}

		songsList = new SongsManagerMP3().getPlayList();
		((ListView) findViewById(R.id.playlist)).setAdapter(new itemslist(this, songsList, 0, null, null));
		songTitle = findViewById(R.id.song_title);
		currentTime = findViewById(R.id.current_time);
		totalTime = findViewById(R.id.total_time);
		songProgress = findViewById(R.id.song_progress);
		songProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// The bar follows the finger, not the song, while it is dragged.
				handler.removeCallbacks(updateTime);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (mp != null) {
					// Takes the bar's share of the song in whole seconds: 25 of 181000 ms seeks to
					// 45000.
					mp.seekTo(utils.progressToTimer(seekBar.getProgress(), mp.getDuration()));
				}
				handler.post(updateTime);
			}
		});

		// ListClass hands over the play list index as "pos" and in Widget.index.
		int pos = getIntent().getIntExtra("pos", Widget.index);
		// Without Mode "play", whatever mp holds keeps playing untouched.
		if ("play".equals(getIntent().getStringExtra("Mode"))) {
			playSong(pos);
		}
		// The size check keeps an index left from a longer earlier list from reaching past the
		// end.
		if (mp != null && pos < songsList.size()) {
			songTitle.setText(songsList.get(pos).get("songTitle"));
		}
		handler.post(updateTime);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Reads the play list again now that storage may be read.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			recreate();
		}
	}

	@Override
	protected void onDestroy() {
		// The loop holds this activity's views; the song keeps playing, since mp is static.
		handler.removeCallbacks(updateTime);
		super.onDestroy();
	}

	private void playSong(int pos) {
		try {
			if (mp == null) {
				mp = new MediaPlayer();
			} else {
				// reset returns the player to idle, the only state in which setDataSource may be
				// called.
				mp.reset();
			}
			mp.setDataSource(songsList.get(pos).get("songPath"));
			// Blocks until the file is ready; a file that cannot be read only reaches the log
			// below, and isPlay keeps its old value.
			mp.prepare();
			mp.start();
			isPlay = true;
		} catch (IOException e) {
			Log.e("MP3_Player", e.toString());
		}
	}

	public void playPause(View v) {
		// Nothing has been prepared yet, so there is nothing to pause or start.
		if (mp == null) {
			return;
		}
		if (mp.isPlaying()) {
			mp.pause();
			isPlay = false;
		} else {
			mp.start();
			isPlay = true;
		}
	}

	public void showAllSongs(View v) {
		openList(1);
	}

	public void showFavourites(View v) {
		openList(2);
	}

	private void openList(int mode) {
		check = mode;
		startActivity(new Intent(this, ListClass.class));
		// ListClass later starts a new MP3_Player when a song is chosen.
		finish();
	}

	public void showEqualizer(View v) {
		new Equlizer(this).show();
	}

	public void showVolume(View v) {
		new SetVolumeProfile(this).show();
	}
}
