/*
 * Declares the single injection method, which takes the AboutActivity to fill.
 */
package com.samsung.android.app.goodcatch.about.activity

/** What AboutActivity casts its activity component to; the component sets its @Inject fields. */
interface AboutActivityInjector {
    fun injectAboutActivity(activity: AboutActivity)
}
