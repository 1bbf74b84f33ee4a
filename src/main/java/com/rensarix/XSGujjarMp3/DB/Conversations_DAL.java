/*
 * Keeps one static SQLite connection for the bookmark store and sends load, insert and delete
 * calls over it to Conversations_DRL. Each public call first stores the context and runs
 * CheckConnectionState. That method opens the database through DBACESS only when no open
 * connection exists, so callers need no setup step.
 */
package com.rensarix.XSGujjarMp3.DB;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class Conversations_DAL extends Activity
{
    public static Context	context;
    private static String		DATABASE_NAME	= "MP3_APP.db";
    private static DBACESS	mDbAccess;
    private static SQLiteDatabase	mDB;

    public static void close()
    {
	// This needs a connection opened by an earlier load, insert or delete. After closing, the next
	// call reopens it because isOpen then returns false.
	mDB.close();
    }

    public static void CheckConnectionState(Context ctx)
    {
	if (mDB == null || !mDB.isOpen())
	{
	    // The name is reset on every open because the DBACESS constructor overwrites this static
	    // with the full path. Without the reset, a reopen would add the directory prefix a second
	    // time.
	    DBACESS.DATABASE_NAME = DATABASE_NAME;
	    mDbAccess = new DBACESS(ctx);
	    mDB = mDbAccess.getReadableDatabase();
	}
    }

    public static ArrayList<HashMap<String, String>> LoadBookMarks(Context ctx)
    {
	context = ctx;
	CheckConnectionState(context);

	return Conversations_DRL.LoadBookMarks(mDB);
    }

    public static void InsertBookMark(Context ctx, String[] bookmark)
    {
	context = ctx;
	CheckConnectionState(context);
	Conversations_DRL.InsertBookMark(bookmark, mDB);
    }

    public static int DeletBookMark(Context ctx, String songId)
    {
	context = ctx;
	CheckConnectionState(context);
	return Conversations_DRL.DeletBookMark(songId, mDB);
    }
}
