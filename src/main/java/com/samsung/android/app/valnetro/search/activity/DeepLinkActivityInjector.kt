/*
 * The activity component's single injection method for DeepLinkActivity; ActivityCallback calls
 * it.
 */
package com.samsung.android.app.goodcatch.search.activity

/** What the deep link screen casts its activity component to; the screen has no injected fields. */
interface DeepLinkActivityInjector {
    fun injectDeepLinkActivity(activity: DeepLinkActivity)
}
