/*
 * Describes one local SQLite database: its name, its schema version, and the steps that create and
 * upgrade its tables.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * 一个 SDK 本地数据库的描述：库名、版本，以及建表与升级的步骤。{@link EntityDao} 也用它做锁。
 */
public interface DbConfig {
    String getDatabaseName();

    int getVersion();

    void onCreateTables(SQLiteDatabase db);

    void onUpgradeTables(SQLiteDatabase db, int oldVersion);
}
