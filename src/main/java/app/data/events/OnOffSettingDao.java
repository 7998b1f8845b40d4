package app.data.events;

import android.database.Cursor;

import com.samsung.android.app.valnetro.common.data.api.MainDatabase_Impl;

import java.util.ArrayList;

import app.db.s_2;

public final class OnOffSettingDao {

    public final MainDatabase_Impl database;
    public final EntityInsertAdapter insertionAdapter;
    public final UpdateStatement deletionAdapter;
    public final UpdateStatement updateAdapter;

    public OnOffSettingDao(MainDatabase_Impl database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 2);
        new EntityDeleteOrUpdateAdapter(database, 4);
        new EntityDeleteOrUpdateAdapter(database, 5);
        this.deletionAdapter = new UpdateStatement(database, 3);
        new UpdateStatement(database, 4);
        this.updateAdapter = new UpdateStatement(database, 5);
    }

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter. SQL NULLs
     * become null fields.
     */
    public final ArrayList getAll() {
        ArrayList items;
        s_2 query = s_2.a("SELECT * FROM onoff_setting", 0);
        p1.r_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = roomDatabase.l(query, null);
        try {
            int idIndex = q7.c.m(cursor, "_id");
            int moduleIndex = q7.c.m(cursor, "module");
            int functionIndex = q7.c.m(cursor, "function");
            int valueIndex = q7.c.m(cursor, "value");
            int backupIndex = q7.c.m(cursor, "backup");
            items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String module = cursor.isNull(moduleIndex) ? null : cursor.getString(moduleIndex);
                String function = cursor.isNull(functionIndex) ? null : cursor.getString(functionIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String backup = cursor.isNull(backupIndex) ? null : cursor.getString(backupIndex);
                OnOffSettingItem item = new OnOffSettingItem(id, module, function, value, backup);
                items.add(item);
            }
        } finally {
            cursor.close();
            query.b();
        }
        return items;
    }

    /**
     * Returns the value from statement.a(). m() is reached only when binding and executing
     * succeed, while j() runs in every case.
     */
    public final long insert(OnOffSettingItem onOffSettingItem) {
        long rowId;
        p1.r_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            EntityInsertAdapter entityInsertAdapter = this.insertionAdapter;
            u1.j_2 statement = entityInsertAdapter.a();
            try {
                entityInsertAdapter.m(statement, onOffSettingItem);
                rowId = statement.a();
            } finally {
                entityInsertAdapter.l(statement);
            }
            roomDatabase.m();
        } finally {
            roomDatabase.j();
        }
        return rowId;
    }

    /**
     * Because of the unique index on (module, function), non-null arguments match at most one row.
     */
    public final ArrayList findByModuleAndFunction(String module, String function) {
        ArrayList items;
        s_2 query = s_2.a("SELECT * FROM onoff_setting WHERE module = ? AND function = ?", 2);
        // A null argument is bound as SQL NULL. `module = NULL` is never true in SQLite, so the
        // list comes back empty even for rows whose module is null.
        if (module == null) {
            query.i(1);
        } else {
            query.j(module, 1);
        }
        if (function == null) {
            query.i(2);
        } else {
            query.j(function, 2);
        }
        p1.r_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = roomDatabase.l(query, null);
        try {
            int idIndex = q7.c.m(cursor, "_id");
            int moduleIndex = q7.c.m(cursor, "module");
            int functionIndex = q7.c.m(cursor, "function");
            int valueIndex = q7.c.m(cursor, "value");
            int backupIndex = q7.c.m(cursor, "backup");
            items = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                String itemModule = cursor.isNull(moduleIndex) ? null : cursor.getString(moduleIndex);
                String itemFunction = cursor.isNull(functionIndex) ? null : cursor.getString(functionIndex);
                String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
                String backup = cursor.isNull(backupIndex) ? null : cursor.getString(backupIndex);
                OnOffSettingItem item = new OnOffSettingItem(id, itemModule, itemFunction, value, backup);
                items.add(item);
            }
        } finally {
            cursor.close();
            query.b();
        }
        return items;
    }
}
