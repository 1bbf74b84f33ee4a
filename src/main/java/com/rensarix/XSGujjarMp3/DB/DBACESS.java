/*
 * Opens the bookmark database file under the app's databases directory and makes sure the
 * Bookmarks table exists. getReadableDatabase is overridden to open the file directly and to
 * create the table when it is missing, which is why onCreate and onUpgrade are empty.
 */
package com.rensarix.XSGujjarMp3.DB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

public class DBACESS extends SQLiteOpenHelper
{
	public static String	DATABASE_NAME	= "";
	private static int		DATABASE_VERSION	= 1;

	/**
	 * DATABASE_NAME must hold the bare file name on entry; it is replaced with the full path,
	 * which getReadableDatabase then opens. The directory is created so the file can be made on a
	 * fresh install.
	 */
	public DBACESS(Context context)
	{
		super(context, "/data/data/" + context.getPackageName() + "/databases/" + DATABASE_NAME, null,
				DATABASE_VERSION);
		DBACESS.DATABASE_NAME = "/data/data/" + context.getPackageName() + "/databases/" + DATABASE_NAME;
		new File("/data/data/" + context.getPackageName() + "/databases/").mkdirs();

	}

	

	@Override
	public void onCreate(SQLiteDatabase db)
	{		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	@Override
	public synchronized SQLiteDatabase getReadableDatabase()
	{
		SQLiteDatabase db = null;

		

		try
		{
			db = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
			// Looks the table up in sqlite_master, so the CREATE runs only when the file lacks
			// Bookmarks.
			Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='Bookmarks';", null);
			if (c == null || !c.moveToFirst())
			{
				// Song ids, titles and paths are stored as text. Row ids are supplied by the
				// insert code, not by this column type.
				db.execSQL("CREATE TABLE [Bookmarks] ([id] AUTOINC ,[Song_id] NTEXT ,[Song_title] NTEXT ," +
						"[Song_path] NTEXT );");
			}
			c.close();

		}
		catch (Exception e)
		{
			Log.e("openOrCreateDatabase", "Table Already Exists");
		}
		return db;
	}

	@Override
	public void onOpen(SQLiteDatabase db)
	{
		try
		{
			db = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
		}
		catch (Exception e)
		{
			Log.e("openOrCreateDatabase", "Unable To Open Database");
		}
		Log.d("openOrCreateDatabase", "PASSED");

		super.onOpen(db);
	}
}
