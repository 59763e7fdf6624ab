package com.fenvolor.drawing;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.SQLException;

/**
 * Keeps each tile's reward value in the rewards table, keyed by grid position. The database is
 * made once from the script shipped in assets; later runs keep what is stored in it.
 */
public class SQLiteDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "rewards.db";
    private static final String DB_SCRIPT = "rewards.sql";
    private static final int DB_VERSION = 1;

    private Context context;
    private SQLiteDatabase database;

    public SQLiteDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * Runs the shipped script when the database does not exist yet; an existing one is left as it
     * is, with its stored rewards.
     */
    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        StringBuilder script = new StringBuilder();
        BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(DB_SCRIPT), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().startsWith("--")) {
                    script.append(line).append('\n');
                }
            }
        } finally {
            reader.close();
        }
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.beginTransaction();
            for (String statement : script.toString().split(";")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            db.setVersion(DB_VERSION);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public void openDataBase() throws SQLException {
        try {
            database = getWritableDatabase();
        } catch (android.database.SQLException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    /**
     * The stored value for a grid position, or 0 when it has no row.
     */
    public int getRewardValue(int objectId) {
        Cursor cursor = database.rawQuery("SELECT rewardValue FROM rewards WHERE objectId = ?",
                new String[]{String.valueOf(objectId)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void updateRewardsValue(Rewards rewards) {
        ContentValues values = new ContentValues();
        values.put("rewardValue", rewards.getRewardValue());
        database.update("rewards", values, "objectId = ?",
                new String[]{String.valueOf(rewards.getObjectId())});
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // createDataBase has already made the tables from the shipped script.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
