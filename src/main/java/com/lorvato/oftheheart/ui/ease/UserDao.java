/*
 * Stores chat contacts in a single SQLite table whose primary key is the user name. Every write
 * goes through replace, so saving the same name again overwrites the row. saveContactList wraps
 * its writes in one transaction, while saveContact writes a single row on its own. getContactList
 * reads every row back into a map keyed by user name.
 */
package com.lorvato.oftheheart.ui.ease;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天联系人（用户名、昵称、头像）的本地 SQLite 存储，用户名相同的记录会被覆盖
 */
public class UserDao {

    private static final String DATABASE = "oftheheart_contacts.db";
    private static final String TABLE = "users";
    private static final String COLUMN_USERNAME = "username";
    private static final String COLUMN_NICKNAME = "nickname";
    private static final String COLUMN_AVATAR = "avatar";

    private final SQLiteOpenHelper mHelper;

    public UserDao(Context context) {
        // The application context keeps the helper from holding an activity. At version 1,
        // onCreate runs only when the database file does not yet exist.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The primary key on username is the conflict that replace resolves by deleting
                // the old row.
                db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_USERNAME + " TEXT PRIMARY KEY, "
                        + COLUMN_NICKNAME + " TEXT, " + COLUMN_AVATAR + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * 保存（覆盖）一批联系人
     */
    public void saveContactList(List<EaseUser> users) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (EaseUser user : users) {
                replace(db, user);
            }
            // Must come after the whole loop. If an exception leaves the loop first,
            // endTransaction rolls back every row of the batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 保存（覆盖）一个联系人
     */
    public void saveContact(EaseUser user) {
        replace(mHelper.getWritableDatabase(), user);
    }

    /**
     * 所有联系人，按用户名索引
     */
    public Map<String, EaseUser> getContactList() {
        Map<String, EaseUser> users = new HashMap<>();
        Cursor cursor = mHelper.getReadableDatabase().query(TABLE,
                new String[]{COLUMN_USERNAME, COLUMN_NICKNAME, COLUMN_AVATAR}, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 user name, 1 nickname, 2 avatar.
                EaseUser user = new EaseUser(cursor.getString(0));
                user.setNickname(cursor.getString(1));
                user.setAvatar(cursor.getString(2));
                users.put(user.getUsername(), user);
            }
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            cursor.close();
        }
        return users;
    }

    private static void replace(SQLiteDatabase db, EaseUser user) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_USERNAME, user.getUsername());
        values.put(COLUMN_NICKNAME, user.getNickname());
        values.put(COLUMN_AVATAR, user.getAvatar());
        // A null nickname or avatar is stored as NULL and comes back as null from getContactList.
        db.replace(TABLE, null, values);
    }
}
