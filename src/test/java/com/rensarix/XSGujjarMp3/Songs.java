/*
 * Repeat calls are harmless: existing folders and files are kept and each path is registered
 * again.
 */
package com.rensarix.XSGujjarMp3;

import android.os.Environment;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/**
 * Places empty .mp3 files on external storage and tells Robolectric's media player that each
 * lasts 3:01, as a device's decoder would.
 */
final class Songs {
	static final int DURATION = 181000;

	static void place(String... titles) throws IOException {
		File dir = new File(Environment.getExternalStorageDirectory(), "Music");
		dir.mkdirs();
		for (String title : titles) {
			File song = new File(dir, title + ".mp3");
			song.createNewFile();
			// The 0 after the length is the preparation delay, so prepare finishes at once.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()),
					new ShadowMediaPlayer.MediaInfo(DURATION, 0));
		}
	}
}
