/*
 * Shares two database tables, on/off settings and an event list, with other apps through content
 * URIs, along with a read-only list of tracked setting keys. onCreate pulls every collaborator
 * from a DI entry point. Query, update and delete send each matched URI to shared helpers that run
 * raw operations on the helper's connection. Insert builds typed rows and writes them through the
 * DAOs. A write that changes rows calls notifyChange on the request URI, and table cursors watch
 * that same URI so observers re-query. In query, update and delete, errors are logged and turned
 * into null or 0.
 */
package com.samsung.android.app.valnetro.provider

import app.valnetro.settings.AccessibilitySettingKeys
import app.data.events.EventDao
import db.EventListItem
import app.data.events.OnOffSettingDao
import db.OnOffSettingItem
import settings.TrackedKeys
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import db.DatabaseHelper
import db.QueryParams
import di.getEntryPoint
import java.io.FileDescriptor
import java.io.PrintWriter
import java.util.Arrays
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import settings.SettingKey
import util.isEnabled

class ValneTroContentProvider : ContentProvider() {

    /**
     * Everything the provider needs comes through this interface, which is resolved once in
     * onCreate.
     */
    interface EntryPoint {
        val trackedKeys: TrackedKeys
        val eventListDao: EventDao
        val onOffSettingDao: OnOffSettingDao
        val helper: DatabaseHelper
    }

    /**
     * These are assigned only in onCreate, so any use before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var entryPoint: EntryPoint
    private lateinit var trackedKeys: TrackedKeys
    private lateinit var eventListDao: EventDao
    private lateinit var onOffSettingDao: OnOffSettingDao
    private lateinit var helper: DatabaseHelper
    private lateinit var resolver: ContentResolver

    private val tag = "ValneTroContentProvider"
    /**
     * Codes 1, 2 and 4 are handled below. Any other code, including NO_MATCH (-1) for foreign
     * paths, reaches the else branches, which log and return null or 0.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI("com.samsung.android.app.valnetro.provider", "onoff_setting", 1)
        addURI("com.samsung.android.app.valnetro.provider", "event_list", 2)
        addURI("com.samsung.android.app.valnetro.provider", "exclusion_list", 3)
        addURI("com.samsung.android.app.valnetro.provider", "setting_list", 4)
    }

    // Short form of the uri for log lines: the path for our own authority, the full uri otherwise.
    private fun uriToPath(uri: Uri): String {
        // For example, a uri on this provider's authority ending in event_list is logged as
        // /event_list.
        return if (uri.authority == "com.samsung.android.app.valnetro.provider") uri.path ?: "/" else uri.toString()
    }

    override fun onCreate(): Boolean {
        // Caches each entry-point member in its own field; returning true tells the platform the
        // provider is ready.
        entryPoint = getEntryPoint(this, EntryPoint::class.java)
        trackedKeys = entryPoint.trackedKeys
        eventListDao = entryPoint.eventListDao
        onOffSettingDao = entryPoint.onOffSettingDao
        helper = entryPoint.helper
        resolver = context!!.contentResolver
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val match = uriMatcher.match(uri)
        return when {
            match == 1 -> queryRows(
                uri, "onoff_setting",
                projection, selection, selectionArgs, sortOrder
            )
            match == 2 -> queryRows(
                uri, "event_list",
                projection, selection, selectionArgs, sortOrder
            )
            // setting_list is built fresh on every call as a one-column MatrixCursor from
            // trackedKeys(). It ignores projection, selection and sort order, and it sets no
            // notification uri, so observers hear nothing when the key set changes.
            match == 4 -> {
                runCatching {
                    val cursor = MatrixCursor(arrayOf("db_key"))
                    trackedKeys.trackedKeys().forEach { key ->
                        cursor.newRow().add("db_key", key)
                    }
                    cursor
                }.onSuccess {
                    Log.v(tag, "query_onSuccess:${uriToPath(uri)}, ${it.count}")
                }.onFailure {
                    Log.e(tag, "query_onFailure:${uriToPath(uri)}", it)
                }.getOrNull()
            }
            else -> {
                Log.w(tag, "query_unsupportedUri: ${uriToPath(uri)}")
                null
            }
        }
    }

    /**
     * Passes the caller's projection, selection, arguments and sort order to QueryParams
     * unchanged. setNotificationUri ties the cursor to the request uri, so later notifyChange
     * calls on that uri reach whoever holds the cursor.
     */
    private fun queryRows(
        uri: Uri,
        table: String,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return runCatching {
            helper.connection().query(
                QueryParams(table)
                    .also {
                        it.projection = projection
                        it.selection = selection
                        it.selectionArgs = selectionArgs
                        it.sortOrder = sortOrder
                    }
                    .toSqlParams()
            )
                .apply { setNotificationUri(resolver, uri) }
        }.onSuccess {
            Log.v(tag, "query_onSuccess:${uriToPath(uri)}, ${it.count}")
        }.onFailure {
            Log.e(tag, "query_onFailure:${uriToPath(uri)}", it)
        }.getOrNull()
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Null values are rejected before matching, so neither DAO branch ever sees a null map.
        values ?: run {
            Log.w(tag, "insert_nullValues")
            return null
        }
        val match = uriMatcher.match(uri)
        return when (match) {
            1 -> {
                // getAsString returns null for keys that are absent, so missing columns become
                // null fields in the row.
                val row = OnOffSettingItem(
                    id = null,
                    module = values.getAsString("module"),
                    function = values.getAsString("function"),
                    value = values.getAsString("value"),
                    backup = values.getAsString("backup")
                )
                val id = onOffSettingDao.insert(row)
                // A non-positive id counts as not inserted, but the uri is still returned with
                // that id appended. For example, an id of -1 gives a uri ending in
                // onoff_setting/-1, and no change notification is sent.
                if (id > 0) {
                    resolver.notifyChange(uri, null)
                    Log.v(tag, "insert_success:${uriToPath(uri)}, $row")
                } else {
                    Log.v(tag, "insert_ignored:${uriToPath(uri)}, $row")
                }
                ContentUris.withAppendedId(uri, id)
            }
            2 -> {
                // Every event row is stored with badge "on", which replaces any badge the caller
                // sent.
                values.put("badge", "on")
                // orEmpty makes a missing module or function compare as "", so such rows match
                // neither special case below.
                val module = values.getAsString("module").orEmpty()
                val function = values.getAsString("function").orEmpty()
                when {
                    Pair(module, function) == Pair(
                        "SettingsProvider",
                        "setting_changed"
                    ) -> {
                        // Setting changes are kept only for tracked keys; accessibility keys are filed under their own function.
                        val key = values.getAsString("extra")
                        // This holds the primary key of each SettingKey, but only while
                        // settingChangeSwitch is enabled. When the switch is off the set is empty
                        // and every key falls through to the accessibility check.
                        val primaryKeys = run {
                            val list = HashSet<String?>()
                            if (trackedKeys.settingChangeSwitch.isEnabled()) {
                                list.addAll(
                                    Arrays.stream(SettingKey.values()).map { it.primaryKey }
                                        .collect(Collectors.toSet())
                                )
                            }
                            list
                        }
                        // The primary check runs first, so a key found in both sets keeps function
                        // setting_changed.
                        if (!primaryKeys.contains(key)) {
                            val secondaryKeys = run {
                                val list = HashSet<String?>()
                                if (trackedKeys.accessibilitySwitch.isEnabled()) {
                                    list.addAll(AccessibilitySettingKeys.keys.asList())
                                }
                                list
                            }
                            // When a key passes neither set, the insert returns null, the same
                            // result as an unsupported uri. Nothing is stored and no notification
                            // is sent.
                            if (!secondaryKeys.contains(key)) {
                                Log.v(tag, "insert_dropped:${uriToPath(uri)}, $values")
                                return null
                            }
                            values.put(
                                "function",
                                "accessibility_setting_changed"
                            )
                        }
                    }
                }
                // This test uses module and function as read before any rewrite, so the
                // accessibility rewrite above can never affect it. Playback events from
                // NotificationManagerService are stored under module AudioService.
                if (Pair(module, function) == Pair(
                        "NotificationManagerService",
                        "playback"
                    )
                ) {
                    values.put("module", "AudioService")
                }
                // The row is read back from values after the rewrites, so it carries the forced
                // badge and any new function or module. The values key "package" fills
                // packageName.
                val row = EventListItem(
                    id = null,
                    module = values.getAsString("module"),
                    function = values.getAsString("function"),
                    packageName = values.getAsString("package"),
                    time = values.getAsString("time"),
                    value = values.getAsString("value"),
                    message = values.getAsString("message"),
                    extra = values.getAsString("extra"),
                    badge = values.getAsString("badge")
                )
                val id = eventListDao.insertEvent(row)
                if (id > 0) {
                    resolver.notifyChange(uri, null)
                    Log.v(tag, "insert_success:${uriToPath(uri)}, $row")
                } else {
                    Log.v(tag, "insert_ignored:${uriToPath(uri)}, $row")
                }
                ContentUris.withAppendedId(uri, id)
            }
            else -> {
                Log.w(tag, "insert_unsupportedUri: ${uriToPath(uri)}")
                null
            }
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        values ?: run {
            Log.w(tag, "update_nullValues")
            return 0
        }
        // Only the two real tables can be updated; setting_list and other codes return 0.
        return when (uriMatcher.match(uri)) {
            1 -> updateRows(uri, "onoff_setting", values, selection, selectionArgs)
            2 -> updateRows(uri, "event_list", values, selection, selectionArgs)
            else -> {
                Log.w(tag, "update_unsupportedUri: ${uriToPath(uri)}")
                0
            }
        }
    }

    private fun updateRows(
        uri: Uri,
        table: String,
        values: ContentValues,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        // The return value is the affected-row count, which decides whether a notification goes
        // out. Any exception becomes 0 after logging.
        return runCatching {
            helper.connection().update(table, SQLiteDatabase.CONFLICT_NONE, values, selection, selectionArgs)
        }.onSuccess {
            // Notifying only when rows changed keeps no-op updates from waking observers.
            if (it > 0)
                resolver.notifyChange(uri, null)
            Log.v(tag, "update_onSuccess:${uriToPath(uri)}, $it, $values")
        }.onFailure {
            Log.e(tag, "update_onFailure:${uriToPath(uri)}", it)
        }.getOrNull() ?: 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // Only the two real tables allow deletes; any other uri changes nothing and returns 0.
        return when (uriMatcher.match(uri)) {
            1 -> deleteRows(uri, "onoff_setting", selection, selectionArgs)
            2 -> deleteRows(uri, "event_list", selection, selectionArgs)
            else -> {
                Log.w(tag, "delete_unsupportedUri:${uriToPath(uri)}")
                0
            }
        }
    }

    private fun deleteRows(
        uri: Uri,
        table: String,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return runCatching {
            // As with updates, the returned count decides whether to notify, and an exception
            // yields 0.
            helper.connection().delete(table, selection, selectionArgs)
        }.onSuccess {
            if (it > 0)
                resolver.notifyChange(uri, null)
            Log.v(tag, "delete_onSuccess:${uriToPath(uri)}, $it")
        }.onFailure {
            Log.e(tag, "delete_onFailure:${uriToPath(uri)}", it)
        }.getOrNull() ?: 0
    }

    /**
     * Returns null for every uri, so the provider never reports a MIME type.
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * Blocks the calling thread while joinItems runs on Dispatchers.IO, then prints the result's
     * string form to the dump writer.
     */
    override fun dump(fd: FileDescriptor, writer: PrintWriter, args: Array<out String>) {
        writer.println(
            runBlocking(Dispatchers.IO) { onOffSettingDao.joinItems() }
        )
    }
}
