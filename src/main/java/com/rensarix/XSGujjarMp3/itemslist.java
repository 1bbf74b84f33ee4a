/*
 * Adapts a list of song maps into play list rows that show only the songTitle value, in the
 * player's typeface, and highlights the row at selectedPos. For each row, getView fetches the play
 * list again from SongsManagerMP3 and stores it in songlist. After the first row is drawn,
 * getCount therefore reports that list's size rather than the size of the list given to the
 * constructor.
 */
package com.rensarix.XSGujjarMp3;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class itemslist extends BaseAdapter {

    Drawable selectedBackground;
    private ArrayList<HashMap<String, String>> songlist;
    private LayoutInflater inflater = null;
    /**
     * -1 means no row is highlighted.
     */
    private int selectedPos = -1;
    private SongsManagerMP3 songManager;

    public itemslist(MP3_Player mainactivity,
                     ArrayList<HashMap<String, String>> songslist, int typeOfAdapter, String[] artistStrings, int[] imagesForArtist) {
        songlist = songslist;
        inflater = LayoutInflater.from(mainactivity);
        songManager = new SongsManagerMP3();
    }

    @Override
    public int getCount() {

        return songlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the song map. Callers that need the map must index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused.
        View vi = inflater.inflate(R.layout.playlist_item, parent, false);
        TextView txtSongTitle = vi
                .findViewById(R.id.song_id);
        txtSongTitle.setTypeface(MP3_Player.typeface);

        // position must fall within the list that getPlayList returns, since that list, not the
        // one the row count came from, supplies the title.
        songlist = songManager.getPlayList();
        txtSongTitle.setText(songlist.get(position).get("songTitle"));

        if (selectedPos == position) {
            vi.setBackgroundDrawable(selectedBackground);
        } else {
            vi.setBackgroundDrawable(null);
        }

        return vi;
    }

}
