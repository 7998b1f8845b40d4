/*
 * Robolectric tests of the search integration. They query the app's search provider and index its
 * rows by title, then check that each enabled history feature has a row whose deep link ends in
 * its encoded title. They also send such a link with the search action, expecting the activity to
 * forward the feature name to MainActivity and finish; a link with an unknown path must start
 * nothing.
 */
package com.samsung.android.app.goodcatch.search

import android.content.Intent
import android.net.Uri
import app.history2.HistoryScenario
import com.samsung.android.app.goodcatch.main.activity.MainActivity
import com.samsung.android.app.goodcatch.search.activity.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The search rows by title: category, keywords and deep link. */
    private fun rows() = app.contentResolver.query(Uri.parse("content://com.samsung.android.app.goodcatch.search.provider/goodlock_search"), null, null, null, null)!!.use { c ->
        assertEquals(listOf("title", "category", "summary", "setting_keywords", "keywords", "deep_link"), c.columnNames.toList())
        // The values are the category, setting_keywords and deep_link columns (indexes 1, 3 and
        // 5). A repeated title would overwrite the earlier row, so the size check also catches
        // duplicates.
        buildMap { while (c.moveToNext()) put(c.getString(0), listOf(c.getString(1), c.getString(3), c.getString(5))) }
    }

    private fun title(feature: HistoryScenario) = app.getString(feature.titleRes)

    @Test
    fun searchRowsAreTheEnabledFeaturesEachWithItsDeepLink() {
        val rows = rows()
        // The sample feature is disabled on every platform level; every other one is enabled at the default level.
        assertEquals(HistoryScenario.entries.size - 1, rows.size)
        assertNull(rows[title(HistoryScenario.SAMPLE)])
        // The expected link ends in the feature title with each space encoded as %20, which is the
        // same form the vibration check builds with Uri.encode.
        assertEquals(listOf(app.getString(com.samsung.android.app.goodcatch.R.string.app_name), "ringer mode history 소리 모드 알리미", "valnetro://com.samsung.android.app.goodcatch/activity/main/Ringer%20mode%20history"),
            rows[title(HistoryScenario.RINGER_MODE_HISTORY)])
        assertTrue(rows[title(HistoryScenario.VIBRATION_HISTORY)]!![2].endsWith("/activity/main/" + Uri.encode(title(HistoryScenario.VIBRATION_HISTORY))))
    }

    /** Sends the link as the search action does, to the activity the action resolves to. */
    private fun open(link: String): DeepLinkActivity {
        val intent = Intent("com.samsung.android.goodlock.SEARCH").setPackage(app.packageName).putExtra("intent_data", link)
        // This proves the manifest routes this action to DeepLinkActivity within the app. With no
        // match, resolveActivity gives null and !! fails the test.
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
    }

    @Test
    fun aSearchRowsDeepLinkOpensMainActivityWithItsFeatureAndAnUnknownNameNothing() {
        val feature = title(HistoryScenario.RINGER_MODE_HISTORY)
        val activity = open(rows()[feature]!![2])
        assertTrue(activity.isFinishing)
        // nextStartedActivity takes the next started intent off the queue and gives null when
        // there is none, which the unknown-link check below relies on.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(feature, started.getStringExtra("EXTRA_NAME_ACTION"))

        assertTrue(open("valnetro://com.samsung.android.app.goodcatch/activity/unknown/x").isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
