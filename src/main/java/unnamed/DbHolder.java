/*
 * Supplies the offline administrative-code database settings: a fixed file name, version 1, and
 * three tables whose columns are all TEXT.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * 离线行政区库的库名、版本与建表
 */
public final class DbHolder implements DbConfig {
    public static DbHolder instance;

    @Override
    public String getDatabaseName() {
        return "offline_adcode.db";
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void onCreateTables(SQLiteDatabase db) {
        // IF NOT EXISTS lets these statements run again on an existing file without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS offline_adcode (mAdcode TEXT, mValue TEXT, mCode TEXT, mFullAdCodes TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS offline_adcode_key (mAdcode TEXT, mCode TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS offline_adcode_status (mCode TEXT)");
    }

    /**
     * No steps run on upgrade, so the tables keep the layout created above.
     */
    @Override
    public void onUpgradeTables(SQLiteDatabase db, int oldVersion) {
    }
}
