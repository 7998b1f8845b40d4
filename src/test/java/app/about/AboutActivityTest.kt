/*
 * Checks the About screen under Robolectric: the version text, the licence and terms dialogs, and
 * reaching the screen from the main activity's menu. Each dialog test clicks a view, idles the
 * main looper so the queued work runs, then reads the newest dialog's message view. The Korean
 * test changes the JVM default locale and restores it in finally, so tests that run later see the
 * original locale.
 */
package app.about

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.samsung.android.app.goodcatch.R
import com.samsung.android.app.goodcatch.about.activity.AboutActivity
import com.samsung.android.app.goodcatch.main.activity.MainActivity
import android.content.ComponentName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import testutil.await

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    /**
     * An explicit intent to AboutActivity, then setup, drives the activity through create, start
     * and resume before any view is read.
     */
    private fun start(): AboutActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AboutActivity::class.java)
        return Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsVersionAndOpensLicenceText() {
        val activity = start()
        assertEquals("1.0", activity.findViewById<TextView>(R.id.version).text.toString())
        // Under the default test locale the terms entry is expected to be hidden;
        // koreanLocaleShowsTerms checks the opposite case.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.terms).visibility)

        activity.findViewById<View>(R.id.osl).performClick()
        // Idling runs the click's queued main-thread work, so the dialog exists before
        // getLatestDialog is called.
        shadowOf(Looper.getMainLooper()).idle()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertTrue(message.text.startsWith("Open source licences"))
    }

    @Test
    fun koreanLocaleShowsTerms() {
        val before = Locale.getDefault()
        // The locale is set before start, so the activity sees Korea while it is being created.
        Locale.setDefault(Locale.KOREA)
        try {
            val terms = start().findViewById<View>(R.id.terms)
            assertEquals(View.VISIBLE, terms.visibility)
            terms.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
            assertTrue(message.text.startsWith("Terms and conditions"))
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun theMainScreensAboutItemOpensTheAboutScreen() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(main).clickMenuItem(R.id.action_about)
        // peekNextStartedActivity reads the next started intent without consuming it, so the
        // lambda can be evaluated repeatedly without losing the intent it looks for.
        await(ComponentName(app, AboutActivity::class.java)) { shadowOf(main).peekNextStartedActivity()?.component }
    }
}
