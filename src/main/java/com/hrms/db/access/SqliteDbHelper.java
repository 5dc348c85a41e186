/*
 * Prepares the bundled EmpDetails.sqlite database and opens it read-write into the static dbFile
 * that the access classes query directly. On first run, initializeDatabase copies the file from
 * the app assets to the app database path, so it must run before any query. onCreate and onUpgrade
 * are empty, so the schema comes from the copied asset file. openDataBase and close manage a
 * separate instance connection held in db.
 */
package com.hrms.db.access;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SqliteDbHelper extends SQLiteOpenHelper {

	private static final String TAG = "SqliteDbHelper";
	private static final String DB_NAME = "EmpDetails.sqlite";
	private static final String TABLE_NAME = "EmpTable";
	private static final int DB_VERSION = 1;
	Context context;
	private SQLiteDatabase db;
	public static SQLiteDatabase dbFile;
	private File database;
	private final String dbPath;
	AssetManager manager;
	InputStream input;

	public SqliteDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		// The name, factory and version arguments are ignored; DB_NAME and DB_VERSION always go to
		// the parent.
		super(context, DB_NAME, null, DB_VERSION);
		this.context = context;
		database = context.getDatabasePath(DB_NAME);
		dbPath = database.getPath();
	}



	public void initializeDatabase() throws IOException {
		// Existence is checked before getReadableDatabase, because that call creates an empty
		// database file when none exists; checked afterwards, it would report true and the asset
		// copy would be skipped.
		boolean dbExists = checkDatabase();
		Log.e("dbExists", "" + dbExists);
		SQLiteDatabase db = getReadableDatabase();
		db.getVersion();

		db.close();
		if (!dbExists) {
			try {
				copyDatabase();
				Log.e("copyDataBase:", "test");

			} catch (Exception e) {
				// A failed copy is only logged, and the open below still proceeds on whatever file
				// is at the path.
				Log.e(TAG,
						"Database "
								+ DB_NAME
								+ " does not exists and there is no Original Version in Asset dir");
			}
		}

		dbFile = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		// sqlite_master is read only to log the first schema entry's name (column 1) and the
		// version.
		Cursor c = dbFile.rawQuery("select * from sqlite_master", null);

		if (c != null) {

			if (c.getCount() > 0) {
				c.moveToFirst();
				Log.e("cursor:" + c.getString(1), "test" + dbFile.getVersion());
			}
		}

		c.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {

	}

	/*
	 * Check if the database file exists
	 */
	private boolean checkDatabase() {
		return database.exists();
	}

	/**
	 * Overwrites the file at dbPath with the asset, copying in 1024-byte chunks until read stops
	 * returning a positive count.
	 */
	private void copyDatabase() throws IOException {
		manager = context.getAssets();
		input = manager.open(DB_NAME);
		String outFileName = dbPath;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;

		while ((length = input.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		input.close();

	}

	@Override
	public synchronized void close() {
		if (db != null)
			db.close();
		super.close();
	}

	public SQLiteDatabase openDataBase() throws SQLException {
		db = SQLiteDatabase.openDatabase(dbPath, null,
				SQLiteDatabase.OPEN_READWRITE);
		return db;
	}



}
