/*
 * Serves the app's content from a prebuilt SQLite file shipped in assets. CopyDataBaseFromAsset
 * writes the asset into the databases folder, openDataBase opens that file, and
 * getAllValurFromTable returns a whole table as JSON text for Gson. The constructor must run
 * first, because it sets the static path that the other methods use.
 */
package com.obvelin.util;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

	private static String DATABASE_PATH = "";
	private static final String DATABASE_NAME = "yogasanguj.sqlite";
	private static final int DATABASE_VERSION = 1;
	private static final int DATABASE_VERSION2 = 2;
	private SQLiteDatabase db;
	Context ctx;

	public SqlLiteDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// The path is static, so every new helper overwrites it with the same databases folder,
		// the one that getReadableDatabase() opens the file from.
		DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
		ctx = context;
	}

	/**
	 * Left empty because the tables come from the copied asset file and are not created here.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	private boolean isDatabaseExist() {
		File dbFile = new File(DATABASE_PATH + DATABASE_NAME);
		return dbFile.exists();
	}

	public void CopyDataBaseFromAsset() throws IOException {
		// Deleting first makes the existence check below false, so every call writes a fresh copy
		// from assets.
		ctx.deleteDatabase(DATABASE_NAME);
		if (!isDatabaseExist()) {
			InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
			String outputFileName = DATABASE_PATH + DATABASE_NAME;
			File databaseFile = new File(DATABASE_PATH);

			if (!databaseFile.exists()) {
				databaseFile.mkdir();
			}

			OutputStream myOutput = new FileOutputStream(outputFileName);
			// Copies in 1 KB chunks until read returns no more bytes; a 2500-byte asset is copied
			// in chunks of 1024, 1024 and 452.
			byte[] buffer = new byte[1024];
			int length;
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
			myOutput.close();
			myInput.close();
		}
	}

	/**
	 * Each row becomes a JSON object keyed by column name, with every value read as a string, so
	 * numbers come back quoted. A table with no rows gives "[]". The table name is joined into the
	 * SQL text exactly as given.
	 */
	public String getAllValurFromTable(String TableName) {
		SQLiteDatabase mDb = this.getReadableDatabase();
		String qry = "SELECT * from " + TableName + ";";
		Cursor mCur = mDb.rawQuery(qry, null);
		JSONArray jarray = new JSONArray();
		if (mCur.moveToFirst()) {
			do {
				JSONObject jobj = new JSONObject();
				for (int i = 0; i < mCur.getColumnCount(); i++) {
					try {
						jobj.put(mCur.getColumnName(i), mCur.getString(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				jarray.put(jobj);
			} while (mCur.moveToNext());
			// disconnect database connection
			mDb.close();
		}
		mCur.close();
		mDb.close();
		return jarray.toString();
	}

	public void openDataBase() throws SQLException {
		db = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME, null,
				SQLiteDatabase.CREATE_IF_NECESSARY
						| SQLiteDatabase.NO_LOCALIZED_COLLATORS);
	}

	@Override
	public synchronized void close() {
		// Both the handle opened by openDataBase and the helper's own connection are closed only
		// when db has been set.
		if (db != null) {
			db.close();
			super.close();
		}
	}

}
