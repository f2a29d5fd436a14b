package com.syrara.gymguideroffline;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the workout plans, their days and the exercises from the database that ships with the app
 * as assets/gymguide.sql.
 */
public class DatabaseAdapter {

	private static final String DATABASE_NAME = "gymguide.db";
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_SQL = "gymguide.sql";

	private final Context context;
	private SQLiteDatabase db;

	public DatabaseAdapter(Context context) {
		this.context = context;
	}

	public DatabaseAdapter open() {
		db = new DatabaseHelper(context).getReadableDatabase();
		return this;
	}

	public void close() {
		db.close();
	}

	/** The plans of one category, one row a plan: _id, category, week. */
	public Cursor fetchWorkoutsByCategory(String category) {
		return db.rawQuery("SELECT _id, category, week FROM workout WHERE category = ? ORDER BY week",
				new String[]{category});
	}

	/** The exercises of one day of the plan of that category and week. */
	public Cursor fetchWorkout(String category, String week, String day) {
		return db.rawQuery("SELECT exercise._id AS _id, exercise.exercise, imaget, details, category"
				+ " FROM routine JOIN workout ON workout._id = routine.workout_id"
				+ " JOIN exercise ON exercise._id = routine.exercise_id"
				+ " WHERE category = ? AND week = ? AND day = ? ORDER BY routine._id",
				new String[]{category, week, day});
	}

	/** One exercise by its _id: _id, exercise, imaget, details. */
	public Cursor fetchExercise(String id) {
		return db.rawQuery("SELECT _id, exercise, imaget, details FROM exercise WHERE _id = ?",
				new String[]{id});
	}

	private static class DatabaseHelper extends SQLiteOpenHelper {

		private final Context context;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The file holds the schema and the seed rows, one statement per ';'.
			try (InputStream in = context.getAssets().open(DATABASE_SQL)) {
				String sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				for (String statement : sql.split(";")) {
					if (!statement.trim().isEmpty()) {
						db.execSQL(statement);
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + DATABASE_SQL, e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
