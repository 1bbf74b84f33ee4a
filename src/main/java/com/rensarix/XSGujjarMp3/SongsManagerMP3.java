/*
 * Walks external storage depth first, each folder's entries in sorted order, so a subfolder's
 * songs come where that folder sorts among its siblings.
 */
package com.rensarix.XSGujjarMp3;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Builds the play list from the .mp3 files under external storage, its subfolders included.
 */
public class SongsManagerMP3 {

	/**
	 * A new list on every call, one map per file with songTitle (the name less .mp3) and songPath.
	 * Files are sorted by path, so a play list index names the same song from call to call.
	 */
	public ArrayList<HashMap<String, String>> getPlayList() {
		ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
		scan(Environment.getExternalStorageDirectory(), songsList);
		return songsList;
	}

	private void scan(File dir, ArrayList<HashMap<String, String>> songsList) {
		File[] files = dir.listFiles();
		// listFiles gives null for a folder that cannot be read, and that folder is skipped.
		if (files == null) {
			return;
		}
		Arrays.sort(files);
		for (File file : files) {
			String name = file.getName();
			if (file.isDirectory()) {
				scan(file, songsList);
			} else if (name.endsWith(".mp3")) {
				HashMap<String, String> song = new HashMap<String, String>();
				// Drops the four characters of .mp3: A Song.mp3 gives A Song.
				song.put("songTitle", name.substring(0, name.length() - 4));
				song.put("songPath", file.getAbsolutePath());
				songsList.add(song);
			}
		}
	}
}
