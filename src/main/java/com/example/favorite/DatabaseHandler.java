/*
 * Keeps favorites in one SQLite table of category name and image, created the first time
 * favorites.db is opened. addFavorite inserts one row per call, and getAllData reads every row
 * back as a Pojo.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved favorites: one row per picture, its category name and file name.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	public DatabaseHandler(Context context) {
		super(context, "favorites.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table has no key or unique constraint, so the same picture can be stored more than
		// once.
		db.execSQL("CREATE TABLE favorite (category_name TEXT, image TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addFavorite(Pojo pojo) {
		ContentValues values = new ContentValues();
		values.put("category_name", pojo.getCategoryName());
		values.put("image", pojo.getImageurl());
		getWritableDatabase().insert("favorite", null, values);
	}

	public List<Pojo> getAllData() {
		List<Pojo> list = new ArrayList<Pojo>();
		Cursor cursor = getReadableDatabase().query("favorite", null, null, null, null, null, null);
		while (cursor.moveToNext())
			list.add(new Pojo(cursor.getString(0), cursor.getString(1)));
		cursor.close();
		return list;
	}
}
