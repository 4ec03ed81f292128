package com.rentetia.douniu.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: the channel cache behind ChannelDaoInface (channels with their order
 * and whether the user picked them). AppApplication keeps one instance open until it terminates.
 */
public class SQLHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "douniu.db";
    private static final int VERSION = 1;

    public static final String TABLE_CHANNEL = "channel";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String ORDERID = "orderId";
    public static final String SELECTED = "selected";

    public SQLHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CHANNEL + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ID + " TEXT, "
                + NAME + " TEXT, "
                + ORDERID + " INTEGER, "
                + SELECTED + " TEXT)");
    }

    /**
     * The table only caches data, so an upgrade starts it afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CHANNEL);
        onCreate(db);
    }
}
