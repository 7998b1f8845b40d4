/*
 * Room data access for the eventRule table: one query exposed as a Flow, and one write that stores
 * or deletes a rule. The adapters are built once in the constructor and reused. Writes run in a
 * transaction on the database this DAO was created with.
 */
package app.data.events;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.samsung.android.app.goodcatch.common.data.api.PersonalDatabase_Impl;

import kotlinx.coroutines.flow.Flow;

/**
 * The eventRule DAO of PersonalDatabase: a rule names a package whose events a feature hides.
 */
public final class EventRuleDao {
    public final PersonalDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;

    public EventRuleDao(PersonalDatabase_Impl database) {
        this.database = database;
        insertAdapter = new EntityInsertAdapter(database, 1);
        deleteAdapter = new EntityDeleteOrUpdateAdapter(database, 3);
    }

    /** The hidden packages of one feature, read again whenever eventRule changes. */
    public final Flow getRules(String module, String function) {
        // The query is acquired from Room's pool with two argument slots, which module and
        // function fill in order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT packageName FROM eventRule WHERE moduleName = ? AND functionName = ?", 2);
        query.bindString(1, module);
        query.bindString(2, function);
        // The flow watches the eventRule table and runs the query again after any write to it.
        // false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"eventRule"}, new QueryCallable(this, 2, query));
    }

    /** true stores the rule (the package is hidden), false deletes it. */
    public final void setHidden(String module, String function, String packageName, boolean hidden) {
        PartialHiddenRule rule = new PartialHiddenRule(module, function, packageName);
        // Room's check throws when it is called on the main thread, so callers must use a
        // background thread or dispatcher.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            if (hidden) {
                insertAdapter.insert(rule);
            } else {
                // The delete adapter is given a rule built from the same three values, so it
                // targets the row that insert would have stored.
                deleteAdapter.handle(rule);
            }
            database.setTransactionSuccessful();
        } finally {
            // If the insert or delete throws, the transaction ends without being marked successful
            // and is rolled back.
            database.endTransaction();
        }
    }
}
