/*
 * Runs the SQL for the Bookmarks table on a connection the caller passes in: it reads every row
 * into maps, inserts a row with the next id, and deletes rows by song id. Exceptions are caught
 * and logged. Callers therefore get an empty list, a skipped insert or a count of 0 instead of an
 * exception.
 */
package com.rensarix.XSGujjarMp3.DB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class Conversations_DRL
{
    private final static String BOOKMARKS_TABLE = "Bookmarks";

    /**
     * Returns one map per row, with the keys songTitle and songPath, in the order the query yields
     * the rows. On any exception the list is cleared and returned empty.
     */
    public static ArrayList<HashMap<String, String>> LoadBookMarks(SQLiteDatabase mDB)
    {
	ArrayList<HashMap<String, String>> BookMarks = new ArrayList<>();
	HashMap<String, String> map ;
	Cursor cursor = null;
	try {
	    BookMarks.clear();
	    cursor = mDB.query(BOOKMARKS_TABLE, new String[] {
		    "id", "Song_id", "Song_title", "Song_path" },
		    null, null, null, null, null);
	    
	    if (cursor.moveToFirst()) {
		do {
		    map = new HashMap<String, String>();
		    // Indexes follow the projection above: 1 is Song_id, the play list index that
		    // ListClass reads back from songTitle, and 3 is Song_path. Reordering the projection
		    // shifts them.
		    map.put("songTitle", cursor.getString(1));
		    map.put("songPath",  cursor.getString(3));
		    BookMarks.add(map);

		} while (cursor.moveToNext());
	    }

	    if (cursor != null && !cursor.isClosed())
	    {
		cursor.close();
	    }
	
	}
	catch (Exception ex)
	{
	    Log.e("BusBookMArks11", ex.toString());
	    BookMarks.clear();
	}
	return BookMarks;
    }

    public static int GetMax(SQLiteDatabase mDB)
    {
	// For stored ids 0, 1 and 4 this returns 5. The new id is one past the largest id, not the row
	// count, so gaps left by deletes are never refilled.
	Cursor cursor = mDB.rawQuery("select max(id)+1 from Bookmarks", null);
	if (cursor != null && cursor.moveToFirst())
	{
	    int max = cursor.getInt(0);
	    cursor.close();
	    return max;
	}

	// cursor may be null here; that case is ignored
	try
	{
	    cursor.close();
	}
	catch (Exception ex)
	{
	}

	return 0;
    }

    public static void InsertBookMark(String[] bookmark, SQLiteDatabase mDB)
    {
	try
	{
	    ContentValues values = new ContentValues();
	    values.clear();
	    // The id comes from GetMax because the table declares no key that SQLite fills in itself.
	    // bookmark must hold a song id, a title and a path at indexes 0 to 2; otherwise the
	    // exception is logged and no row is written.
	    values.put("id", GetMax(mDB));
	    values.put("Song_id", bookmark[0].trim());
	    values.put("Song_title", bookmark[1].trim());
	    values.put("Song_path", bookmark[2].trim());
	    mDB.insertOrThrow(BOOKMARKS_TABLE, null,
		    values);
	}
	catch (Exception ex)
	{

	    Log.e("BusBookMArks", ex.toString());
	}
    }

    public static int DeletBookMark(String songId, SQLiteDatabase mDB)
    {
	try
	{

	    // Removes every row whose Song_id equals the trimmed id, so duplicate bookmarks of one
	    // song are removed together. Returns the number of rows removed.
	    return mDB.delete(BOOKMARKS_TABLE, "Song_id=?",
		    new String[] { songId.trim() });

	}
	catch (Exception ex)
	{

	}

	return 0;
    }
}
