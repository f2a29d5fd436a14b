/*
 * Keeps a log of workouts in its own database, apart from the guide's data: a single table whose
 * rows hold a workout, week, day and date as text. Each method gets its own database handle and
 * closes it before returning, so callers never open or close anything and may call the methods in
 * any order. Rows come back as maps keyed by column name, and a row is deleted by the id it got on
 * insert.
 */
package com.syrara.gymguideroffline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The workout log kept on the phone: one row per saved workout, week, day and date.
 */
public class DbHandler extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "workoutlog.db";
    private static final String TABLE_LOGS = "workoutlog";
    private static final String KEY_ID = "id";
    private static final String KEY_WORKOUT = "workout";
    private static final String KEY_WEEK = "week";
    private static final String KEY_DAY = "day";
    private static final String KEY_DATE = "date";

    public DbHandler(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids rising and never reuses a deleted one, so ordering by id gives
        // insertion order.
        db.execSQL("CREATE TABLE " + TABLE_LOGS + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + KEY_WORKOUT + " TEXT, " + KEY_WEEK + " TEXT, " + KEY_DAY + " TEXT, " + KEY_DATE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void insertLog(String workout, String week, String day, String date) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORKOUT, workout);
        values.put(KEY_WEEK, week);
        values.put(KEY_DAY, day);
        values.put(KEY_DATE, date);
        db.insert(TABLE_LOGS, null, values);
        db.close();
    }

    /** Every log, oldest first, keyed as WorkoutLogList's SimpleAdapter maps them. */
    ArrayList<HashMap<String, String>> GetLogs() {
        ArrayList<HashMap<String, String>> logs = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_LOGS,
                new String[]{KEY_ID, KEY_WORKOUT, KEY_WEEK, KEY_DAY, KEY_DATE},
                null, null, null, null, KEY_ID);
        while (cursor.moveToNext()) {
            HashMap<String, String> log = new HashMap<>();
            // Keys are the column names, so each map holds id, workout, week, day and date; an
            // empty table gives an empty list.
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                log.put(cursor.getColumnName(i), cursor.getString(i));
            }
            logs.add(log);
        }
        cursor.close();
        close();
        return logs;
    }

    void DeleteLog(int id) {
        // An id with no matching row deletes nothing.
        getWritableDatabase().delete(TABLE_LOGS, KEY_ID + " = ?", new String[]{String.valueOf(id)});
        close();
    }
}
