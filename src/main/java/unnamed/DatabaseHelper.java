/*
 * SQLiteOpenHelper that passes table creation, and upgrades from oldVersion, to the DbConfig in
 * migrations. That field must be set before the database is first opened, or onCreate and
 * onUpgrade fail with NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DbConfig migrations;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        migrations.onCreateTables(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        migrations.onUpgradeTables(db, oldVersion);
    }
}
