/*
 * Stores and loads plain objects as SQLite rows by reflection. A class-level FieldOption gives the
 * table name and says whether fields come from the superclass, and each LabelInfo field gives a
 * column name and a type code from 1 to 7. insert, update, delete, save and queryAll each lock on
 * the DbConfig, fetch the shared database handle and run one statement. They then close the handle
 * and clear the field, so the next call opens it again. toContentValues feeds the writes,
 * fromCursor rebuilds objects for queryAll, and the database operations hand most errors to
 * ErrorLogger2.log instead of throwing them.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;

public final class EntityDao {
    public static final HashMap cache = new HashMap<>();
    /**
     * Shared handle used by every operation. Each operation closes it and sets it back to null
     * when done, except countRows on success, which leaves it open for save's write; null means
     * nothing is open.
     */
    public SQLiteDatabase database;
    /**
     * Stays null if construction failed. openWritableDatabase and queryAll then fail on it and
     * log, so the operations do nothing.
     */
    public DatabaseHelper helper;
    /**
     * Serves both as the monitor every operation synchronizes on and as the helper's migrations,
     * so the operations of all instances built with the same DbConfig run one at a time.
     */
    public final DbConfig config;

    public EntityDao(Context context, DbConfig config) {
        try {
            // The helper keeps the application context rather than the passed one; the database
            // name and version come from the config.
            DatabaseHelper helper = new DatabaseHelper(context.getApplicationContext(), config.getDatabaseName(), null, config.getVersion());
            helper.migrations = config;
            this.helper = helper;
        } catch (Throwable e) {
            // A failure here is only printed; config is still stored below, so the lock object is
            // always set.
            e.printStackTrace();
        }
        this.config = config;
    }

    /**
     * Builds the column values for a write. Each LabelInfo field is read with the getter for its
     * type code (1 short, 2 int, 3 float, 4 double, 5 long, 6 String, 7 byte array) and put under
     * LabelInfo.name(). Unannotated fields and codes outside 1 to 7 are skipped. Example: an int
     * field tagged with name "age" and type 2 that holds 42 yields age=42.
     */
    public static ContentValues toContentValues(Object instance, FieldOption option) {
        ContentValues values = new ContentValues();
        Class type = instance.getClass();
        Field[] declaredFields;
        // With the flag set, only the superclass's own declared fields are read and fields
        // declared in the instance's class are ignored; without the flag it is the reverse.
        if (option.flag()) {
            declaredFields = type.getSuperclass().getDeclaredFields();
        } else {
            declaredFields = type.getDeclaredFields();
        }
        int length = declaredFields.length;
        for (int i = 0; i < length; i++) {
            Field field = declaredFields[i];
            // Lets private fields be read.
            field.setAccessible(true);
            Annotation annotation = field.getAnnotation(LabelInfo.class);
            if (annotation != null) {
                LabelInfo info = (LabelInfo) annotation;
                Throwable e;
                switch (info.type()) {
                    case 1:
                        try {
                            // If the field's type can't be widened to the code's type, the getter
                            // throws IllegalArgumentException. That is not caught here and ends
                            // the whole conversion.
                            short shortValue = field.getShort(instance);
                            values.put(info.name(), Short.valueOf(shortValue));
                            // continue moves to the next field, so only the catch paths fall
                            // through to the printStackTrace after the switch.
                            continue;
                        } catch (IllegalAccessException e1) {
                            e = e1;
                            break;
                        }
                    case 2:
                        try {
                            int intValue = field.getInt(instance);
                            values.put(info.name(), Integer.valueOf(intValue));
                            continue;
                        } catch (IllegalAccessException e1) {
                            e = e1;
                            break;
                        }
                    case 3:
                        try {
                            float floatValue = field.getFloat(instance);
                            values.put(info.name(), Float.valueOf(floatValue));
                            continue;
                        } catch (IllegalAccessException e1) {
                            e = e1;
                            break;
                        }
                    case 4:
                        try {
                            double doubleValue = field.getDouble(instance);
                            values.put(info.name(), Double.valueOf(doubleValue));
                            continue;
                        } catch (IllegalAccessException e1) {
                            e = e1;
                            break;
                        }
                    case 5:
                        try {
                            long longValue = field.getLong(instance);
                            values.put(info.name(), Long.valueOf(longValue));
                            continue;
                        } catch (IllegalAccessException e1) {
                            e = e1;
                            break;
                        }
                    case 6:
                        try {
                            // A null String field is stored as SQL NULL.
                            String stringValue = (String) field.get(instance);
                            values.put(info.name(), stringValue);
                            continue;
                        } catch (IllegalAccessException e1) {
                            e = e1;
                            break;
                        }
                    case 7:
                        try {
                            byte[] bytes = (byte[]) field.get(instance);
                            values.put(info.name(), bytes);
                            continue;
                        } catch (IllegalAccessException e1) {
                            e = e1;
                            break;
                        }
                    default:
                        continue;
                }
                // Reached only after an IllegalAccessException; that field is left out and the
                // loop goes on.
                e.printStackTrace();
            }
        }
        return values;
    }

    /**
     * Rebuilds one object from the cursor's current row, the reverse of toContentValues. It
     * creates an instance, then sets each LabelInfo field from the column named by
     * LabelInfo.name() using the cursor getter for its type code. The cursor must already sit on a
     * row; queryAll calls this once per moveToNext.
     */
    public static Object fromCursor(Cursor cursor, Class type, FieldOption option) throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        Field[] declaredFields;
        // Same field choice as toContentValues. Superclass fields are inherited, so setting them
        // on an instance of type works.
        if (option.flag()) {
            declaredFields = type.getSuperclass().getDeclaredFields();
        } else {
            declaredFields = type.getDeclaredFields();
        }
        // A null parameter list asks for the no-argument constructor, which may be private; if
        // there is none, NoSuchMethodException reaches the caller.
        Constructor declaredConstructor = type.getDeclaredConstructor(null);
        declaredConstructor.setAccessible(true);
        Object instance = declaredConstructor.newInstance(null);
        int length = declaredFields.length;
        for (int i = 0; i < length; i++) {
            Field field = declaredFields[i];
            field.setAccessible(true);
            Annotation annotation = field.getAnnotation(LabelInfo.class);
            if (annotation != null) {
                LabelInfo info = (LabelInfo) annotation;
                int fieldType = info.type();
                // Returns -1 when the row has no column with this name.
                int columnIndex = cursor.getColumnIndex(info.name());
                switch (fieldType) {
                    case 1:
                        // Field.set unboxes the value, so the getter's boxed type must fit the
                        // field's type; a mismatch throws IllegalArgumentException.
                        field.set(instance, cursor.getShort(columnIndex));
                        break;
                    case 2:
                        field.set(instance, cursor.getInt(columnIndex));
                        break;
                    case 3:
                        field.set(instance, cursor.getFloat(columnIndex));
                        break;
                    case 4:
                        field.set(instance, cursor.getDouble(columnIndex));
                        break;
                    case 5:
                        field.set(instance, cursor.getLong(columnIndex));
                        break;
                    case 6:
                        field.set(instance, cursor.getString(columnIndex));
                        break;
                    case 7:
                        field.set(instance, cursor.getBlob(columnIndex));
                        break;
                    default:
                        break;
                }
            }
        }
        return instance;
    }

    /**
     * Writes instance as a new row in the table named by its class's FieldOption. A class without
     * that annotation, or with an empty name, writes nothing but still closes the handle. Any
     * Throwable from the write is logged and the handle is closed. If the logger itself throws,
     * the handle is closed and that exception is rethrown.
     */
    public final void insert(Object instance) {
        synchronized (config) {
            SQLiteDatabase database = openWritableDatabase();
            this.database = database;
            if (database != null) {
                SQLiteClosable closable;
                try {
                    Annotation annotation = instance.getClass().getAnnotation(FieldOption.class);
                    FieldOption option;
                    if (annotation != null) {
                        option = (FieldOption) annotation;
                    } else {
                        option = null;
                    }
                    String table;
                    if (option == null) {
                        table = null;
                    } else {
                        table = option.value();
                    }
                    if (!TextUtils.isEmpty(table)) {
                        database.insert(table, null, toContentValues(instance, option));
                    }
                } catch (Throwable e) {
                    try {
                        ErrorLogger2.log("dbs", "itd", e);
                    } catch (Throwable e1) {
                        // The logger failed: close the handle before letting its exception out, so
                        // it isn't left open.
                        SQLiteClosable closable1 = this.database;
                        if (closable1 != null) {
                            closable1.close();
                            this.database = null;
                        }
                        throw e1;
                    }
                    closable = this.database;
                    if (closable != null) {
                        closable.close();
                        this.database = null;
                        return;
                    }
                    return;
                }
                // Normal path: close and clear the handle so the next operation opens a fresh one.
                closable = this.database;
                if (closable == null) {
                    return;
                }
                closable.close();
                this.database = null;
                return;
            }
        }
    }

    /**
     * Upsert keyed by the where clause: insert when no row matches, otherwise update every
     * matching row. The nested calls take the same lock again, which Java monitors allow. The
     * count leaves a writable handle that the write reuses and closes; if counting fails, nothing
     * is written.
     */
    public final void save(Object instance, String where, String... args) {
        synchronized (config) {
            // A class without a table name counts as 0, which sends it to insert, where the same
            // missing name makes it write nothing.
            long count = countRows(instance.getClass(), where, args);
            if (count == 0) {
                insert(instance);
            } else if (count > 0) {
                // update takes where before instance, the reverse of save's argument order.
                update(where, instance, args);
            }
        }
    }

    /**
     * Counts the rows of the class's table that match where. It returns 0 when the class has no
     * table name and -1 when no database opens or the count fails. On success the writable handle
     * stays open in this.database for the caller's write.
     */
    private long countRows(Class type, String where, String... args) {
        Annotation annotation = type.getAnnotation(FieldOption.class);
        String table = annotation == null ? null : ((FieldOption) annotation).value();
        if (TextUtils.isEmpty(table)) {
            return 0;
        }
        SQLiteDatabase database = openWritableDatabase();
        if (database == null) {
            return -1;
        }
        try {
            // An empty args array is passed as null, so a where without ? marks binds nothing.
            return DatabaseUtils.queryNumEntries(database, table, where, args.length == 0 ? null : args);
        } catch (Throwable e) {
            // The handle is closed before logging, so save finds no open handle after a failed
            // count.
            database.close();
            this.database = null;
            ErrorLogger2.log("dbs", "sld", e);
            return -1;
        }
    }

    /**
     * A null where deletes every row of the table. Values for the where clause's ? marks come in
     * args; without args where must be complete SQL.
     */
    public final void delete(String where, Class type, String... args) {
        // Locks on the config like the other writes. A class without a table name returns before
        // any database is opened.
        synchronized (this.config) {
            Annotation annotation = type.getAnnotation(FieldOption.class);
            FieldOption option;
            if (annotation != null) {
                option = (FieldOption) annotation;
            } else {
                option = null;
            }
            String table;
            if (option == null) {
                table = null;
            } else {
                table = option.value();
            }
            if (!TextUtils.isEmpty(table)) {
                SQLiteDatabase database = openWritableDatabase();
                this.database = database;
                if (database == null) {
                    return;
                }
                SQLiteClosable closable;
                try {
                    database.delete(table, where, args.length == 0 ? null : args);
                } catch (Throwable e) {
                    try {
                        ErrorLogger2.log("dbs", "dld", e);
                    } catch (Throwable e1) {
                        SQLiteClosable closable1 = this.database;
                        if (closable1 != null) {
                            closable1.close();
                            this.database = null;
                        }
                        throw e1;
                    }
                    // After a logged failure the handle is still closed, as on the success path
                    // below.
                    closable = this.database;
                    if (closable != null) {
                        closable.close();
                        this.database = null;
                        return;
                    }
                    return;
                }
                closable = this.database;
                if (closable == null) {
                    return;
                }
                closable.close();
                this.database = null;
                return;
            }
        }
    }

    /**
     * Returns the shared handle and opens a writable one only when none is held or the held one is
     * read-only; a read-only handle is closed first and then replaced. A held writable handle is
     * reused as is, which is how save's write picks up the handle countRows opened. Not
     * synchronized itself: the public operations call it inside their lock. Errors are logged and
     * the field's current value is returned, so callers check for null.
     */
    public final SQLiteDatabase openWritableDatabase() {
        try {
            SQLiteDatabase current = this.database;
            if (current == null || current.isReadOnly()) {
                SQLiteClosable closable = this.database;
                if (closable != null) {
                    closable.close();
                }
                this.database = helper.getWritableDatabase();
            }
        } catch (Throwable e) {
            ErrorLogger2.log("dbs", "gwd", e);
        }
        return this.database;
    }

    /**
     * Loads every row of the class's table that matches where into new objects via fromCursor, in
     * the order the query returns them. A class without a table name, or a database that can't be
     * opened, gives an empty list. If the query or a row conversion fails, the error is logged and
     * the rows read so far are returned: a failure on the third row returns the first two.
     */
    public final ArrayList queryAll(String where, Class type, String... args) {
        DbConfig lock = this.config;
        ArrayList list;
        synchronized (lock) {
            list = new ArrayList<>();
            Annotation annotation = type.getAnnotation(FieldOption.class);
            FieldOption option;
            if (annotation != null) {
                option = (FieldOption) annotation;
            } else {
                option = null;
            }
            String table;
            if (option == null) {
                table = null;
            } else {
                table = option.value();
            }
            // Opens a readable handle only when none is held; a held writable handle is used as
            // is.
            SQLiteDatabase current = this.database;
            if (current == null) {
                if (current == null) {
                    try {
                        this.database = helper.getReadableDatabase();
                    } catch (Throwable e) {
                        ErrorLogger2.log("dbs", "grd", e);
                    }
                }
                this.database = this.database;
            }
            // Without a handle or a table name, the empty list is returned.
            if (this.database != null && !TextUtils.isEmpty(table)) {
                // Labeled blocks route control. Success leaves readCursor, a query or row failure
                // leaves queryFailed for logging, and a failed handle close leaves closeFailed;
                // each path closes the cursor and the handle before the return.
                done: {
                    Throwable e;
                    closeFailed: {
                        Cursor cursor;
                        Throwable e1;
                        queryFailed: {
                            try {
                                // No projection, grouping or ordering: all columns are fetched and
                                // row order is left to SQLite.
                                cursor = this.database.query(table, null, where, args.length == 0 ? null : args, null, null, null);
                            } catch (Throwable e2) {
                                e1 = e2;
                                cursor = null;
                                break queryFailed;
                            }
                            readCursor: {
                                try {
                                    if (cursor != null) {
                                        while (cursor.moveToNext()) {
                                            list.add(fromCursor(cursor, type, option));
                                        }
                                        break readCursor;
                                    }
                                    // A null cursor means nothing to read, so the handle is closed
                                    // and the empty list is returned.
                                    this.database.close();
                                    this.database = null;
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break queryFailed;
                                }
                                if (cursor != null) {
                                    try {
                                        cursor.close();
                                    } catch (Throwable e2) {
                                        // Close failures are logged and do not stop the return.
                                        ErrorLogger2.log("dbs", "sld", e2);
                                    }
                                }
                                try {
                                    SQLiteClosable closable = this.database;
                                    if (closable != null) {
                                        closable.close();
                                        this.database = null;
                                    }
                                } catch (Throwable e2) {
                                    ErrorLogger2.log("dbs", "sld", e2);
                                }
                                return list;
                            }
                            try {
                                cursor.close();
                            } catch (Throwable e2) {
                                ErrorLogger2.log("dbs", "sld", e2);
                            }
                            try {
                                SQLiteClosable closable = this.database;
                                if (closable != null) {
                                    closable.close();
                                    this.database = null;
                                }
                                break done;
                            } catch (Throwable e2) {
                                e = e2;
                                break closeFailed;
                            }
                        }
                        try {
                            // The list still holds the objects built before the failure and is
                            // returned below.
                            ErrorLogger2.log("dbs", "sld", e1);
                        } catch (Throwable e2) {
                            // The logger threw: close the cursor and the handle, then let that
                            // exception out.
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Throwable e4) {
                                    ErrorLogger2.log("dbs", "sld", e4);
                                }
                            }
                            try {
                                SQLiteClosable closable = this.database;
                                if (closable != null) {
                                    closable.close();
                                    this.database = null;
                                }
                            } catch (Throwable e4) {
                                ErrorLogger2.log("dbs", "sld", e4);
                            }
                            throw e2;
                        }
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable e2) {
                                ErrorLogger2.log("dbs", "sld", e2);
                            }
                        }
                        try {
                            SQLiteClosable closable = this.database;
                            if (closable != null) {
                                closable.close();
                                this.database = null;
                            }
                            break done;
                        } catch (Throwable e2) {
                            e = e2;
                        }
                    }
                    ErrorLogger2.log("dbs", "sld", e);
                }
            }
        }
        return list;
    }

    /**
     * Overwrites every row of the class's table that matches where with all of instance's
     * LabelInfo columns, including NULLs from null String fields. The lock, logging and close
     * steps are the same as in insert. Example: a where such as "id = ?" with args "7" updates the
     * rows whose id is 7.
     */
    public final void update(String where, Object instance, String... args) {
        synchronized (config) {
            Annotation annotation = instance.getClass().getAnnotation(FieldOption.class);
            FieldOption option;
            if (annotation != null) {
                option = (FieldOption) annotation;
            } else {
                option = null;
            }
            String table;
            if (option == null) {
                table = null;
            } else {
                table = option.value();
            }
            if (!TextUtils.isEmpty(table)) {
                // Values are built outside the try, so an exception from toContentValues
                // propagates to the caller instead of being logged.
                ContentValues values = toContentValues(instance, option);
                SQLiteDatabase database = openWritableDatabase();
                this.database = database;
                if (database == null) {
                    return;
                }
                SQLiteClosable closable;
                try {
                    database.update(table, values, where, args.length == 0 ? null : args);
                } catch (Throwable e) {
                    try {
                        ErrorLogger2.log("dbs", "udd", e);
                    } catch (Throwable e1) {
                        SQLiteClosable closable1 = this.database;
                        if (closable1 != null) {
                            closable1.close();
                            this.database = null;
                        }
                        throw e1;
                    }
                    closable = this.database;
                    if (closable != null) {
                        closable.close();
                        this.database = null;
                        return;
                    }
                    return;
                }
                closable = this.database;
                if (closable == null) {
                    return;
                }
                closable.close();
                this.database = null;
                return;
            }
        }
    }
}
