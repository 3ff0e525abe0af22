/*
 * Stores recordings in a single SQLite table named musics, where each row is one note of a named
 * recording. Every value column is declared TEXT, so the integers written through ContentValues
 * are read back by parsing strings. The table is created on the first open at version 1, and
 * onUpgrade changes nothing. Each method opens the database itself: addMusic and deleteMusic close
 * it, while the readers close only their cursor.
 */
package tr.com.aldato.alper.kemence.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "mymusicmanager";
	private static final String TABLE_MUSIC = "musics";

	private static final String KEY_FILENAME = "myfilename";
	private static final String KEY_LIST_INDEX = "mylistindex";
	private static final String KEY_NOTES = "mynotes";
	private static final String KEY_NORMAL = "mynormal";
	private static final String KEY_TIME = "mytimecount";
	private static final String KEY_ID = "id";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order is id, filename, list index, note, normal, time, and getMusic reads the
		// columns by position 0 to 5, so reordering them breaks reads.
		String CREATE_MUSIC_TABLE = "CREATE TABLE " + TABLE_MUSIC + "("
				+ KEY_ID + " INTEGER PRIMARY KEY, " + KEY_FILENAME + " TEXT, "
				+ KEY_LIST_INDEX + " TEXT, " + KEY_NOTES + " TEXT, "
				+ KEY_NORMAL + " TEXT, " + KEY_TIME + " TEXT" + ")";
		db.execSQL(CREATE_MUSIC_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	// Adding new data
	public void addMusic(ArrayList<MusicDomain> pMusicDomainList) {
		SQLiteDatabase db = this.getWritableDatabase();

		for (MusicDomain musicDomain : pMusicDomainList) {
			ContentValues values = new ContentValues();
			values.put(KEY_FILENAME, musicDomain.getFileName());
			values.put(KEY_LIST_INDEX, musicDomain.getListIndex());
			values.put(KEY_NOTES, musicDomain.getNote());
			values.put(KEY_NORMAL, musicDomain.getNormal());
			values.put(KEY_TIME, musicDomain.getTime());
			// Each row is inserted separately with no transaction; insert returns -1 on failure
			// and the loop goes on.
			db.insert(TABLE_MUSIC, null, values);
		}

		db.close(); // Closing database connection
	}

	public ArrayList<MusicDomain> getMusic(String pFileName) {
		ArrayList<MusicDomain> list = new ArrayList<MusicDomain>();
		// An exact match with =, as in deleteMusic.
		String selectQuery = "SELECT * FROM " + TABLE_MUSIC + " WHERE "
				+ KEY_FILENAME + " = ?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { pFileName });
		if (cursor.moveToFirst()) {
			do {
				MusicDomain musicDomain = new MusicDomain();
				musicDomain.setId(cursor.getInt(0));
				musicDomain.setFileName(cursor.getString(1));
				// Parsing is needed because the column is TEXT: a stored "3" becomes 3, and a
				// non-numeric value throws NumberFormatException.
				musicDomain.setListIndex(Integer.parseInt(cursor.getString(2)));
				musicDomain.setNote(Integer.parseInt(cursor.getString(3)));
				musicDomain.setNormal(Integer.parseInt(cursor.getString(4)));
				musicDomain.setTime(Long.parseLong(cursor.getString(5)));
				list.add(musicDomain);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return list;
	}

	public ArrayList<String> getNamesOfMusics() {
		ArrayList<String> musicList = new ArrayList<String>();

		// DISTINCT collapses the many note rows of each recording into one name, sorted ascending.
		String selectQuery = "SELECT DISTINCT " + KEY_FILENAME + " FROM "
				+ TABLE_MUSIC + " ORDER BY " + KEY_FILENAME + " ASC";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				musicList.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();

		return musicList;
	}

	public void deleteMusic(String musicName) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_MUSIC, KEY_FILENAME + " = ?", new String[] { musicName });
		db.close();
	}

	/**
	 * Counts every row, which is every note of every recording, not the number of recordings; it
	 * gets the count by fetching all rows.
	 */
	public int getDataCount() {
		String countQuery = "SELECT  * FROM " + TABLE_MUSIC;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

}
