/*
 * Builds the about screen: app icon and title shown in both the expanded and collapsed header, the
 * installed version name, link rows, and one inflated entry per developer. The app bar's scroll
 * offset goes to AppBarFadeListener together with the collapsed and expanded title frames. Each
 * developer entry fades in on a stagger: its image starts at i times 300 ms, its name 100 ms later
 * and its intro 200 ms later. Injection is done by hand before super.onCreate, and onResume sends
 * a screen log through the injected logger.
 */
package com.samsung.android.app.goodcatch.about.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.samsung.android.app.goodcatch.R

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager

import javax.inject.Inject

import app.about.AboutLinkClickListener
import app.about.AppBarFadeListener
import app.about.DeviceUtil

import app.analytics2.AnalyticsLogger

@AndroidEntryPoint
class AboutActivity: AppCompatActivity() {
    /**
     * Set by the injection at the start of onCreate, which always runs before onResume reads it.
     */
    @Inject
    lateinit var logger: AnalyticsLogger

    private val iconResId = R.drawable.ic_about_screen
    private val titleResId = R.string.app_name

    /**
     * All four values are milliseconds; an entry's start time is its index times staggerDelay plus
     * the per-view delay.
     */
    private val animationDuration = 300
    private val staggerDelay = 300
    private val titleAnimationDelay = 100
    private val introAnimationDelay = 200

    /**
     * Each row holds a drawable, a name string and an intro string, which the loop reads as
     * indexes 0, 1 and 2. Row order sets both display order and animation order, so the developer3
     * row comes first and starts with no stagger.
     */
    private val developers = arrayOf(
        intArrayOf(
            R.drawable.developer3,
            R.string.developer_name3,
            R.string.developer_intro3
        ),
        intArrayOf(
            R.drawable.developer1,
            R.string.developer_name1,
            R.string.developer_intro1
        ),
        intArrayOf(
            R.drawable.developer2,
            R.string.developer_name2,
            R.string.developer_intro2
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        (ActivityComponentManager(this).generatedComponent() as AboutActivityInjector).injectAboutActivity(this)
        super.onCreate(savedInstanceState)

        // ORs the layout-fullscreen flag into the existing flags instead of replacing them,
        // letting content lay out beneath the status bar.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setContentView(R.layout.activity_about)

        val titleFrame: View = findViewById(R.id.title_frame)
        val collapsedFrame = findViewById<View>(R.id.collapsed_title_frame)

        val appBarLayout: AppBarLayout = findViewById(R.id.appbar)
        appBarLayout.addOnOffsetChangedListener(
            AppBarFadeListener(
                collapsedFrame,
                titleFrame
            )
        )


        findViewById<ImageView>(R.id.app_icon).setImageResource(iconResId)
        findViewById<ImageView>(R.id.collapsed_app_icon).setImageResource(iconResId)
        findViewById<TextView>(R.id.title).setText(titleResId)
        findViewById<TextView>(R.id.collapsed_title).setText(titleResId)
        val version = findViewById<TextView>(R.id.version)
        // A failed package lookup becomes null here, and a null versionName also falls through, so
        // the version view shows an empty string.
        val versionRes = runCatching {
            applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0).versionName
        }
        val appVersion = versionRes.getOrNull()
        version.text = appVersion ?: ""

        // The integer tells the listener which row was clicked: 0 for the open-source row and 1
        // for the terms row.
        findViewById<TextView>(R.id.osl).setOnClickListener(
            AboutLinkClickListener(
                this,
                0
            )
        )

        val deviceUtil = DeviceUtil(this)
        // The terms row is shown and made clickable only on a Korean device; otherwise it keeps
        // the visibility set in the layout.
        if (deviceUtil.isKoreanDevice()) {
            val tosView = findViewById<TextView>(R.id.terms)
            tosView.visibility = View.VISIBLE
            tosView.setOnClickListener(
                AboutLinkClickListener(
                    this,
                    1
                )
            )
        }

        // Developers
        val thanksTo = findViewById<TextView>(R.id.thanks_to)
        val frame = findViewById<ViewGroup>(R.id.dev_members_frame)
        developers.forEachIndexed { i, dev ->
            val item = layoutInflater.inflate(R.layout.layout_about_item, frame, false)
            Glide.with(applicationContext)
                .load(dev[0])
                .into(item.findViewById<ImageView>(R.id.image))
                .also { it.view.clipToOutline = true }
            val name = item.findViewById<TextView>(R.id.name)
            name.setText(dev[1])
            val intro = item.findViewById<TextView>(R.id.intro)
            intro.setText(dev[2])
            frame.addView(item)

            // For i = 1 the image starts at 300 ms, the name at 1 * 300 + 100 = 400 ms and the
            // intro at 500 ms.
            animateFadeIn(i, titleAnimationDelay, name)
            animateFadeIn(i, introAnimationDelay, intro)

            item.findViewById<ImageView>(R.id.image).apply {
                // Starts invisible so the image stays hidden until its delayed fade begins; a
                // ViewPropertyAnimator starts itself without a start() call.
                alpha = 0f
                animate()
                    .alpha(1f)
                    .setDuration(animationDuration.toLong())
                    .setStartDelay((i * staggerDelay).toLong())
                    .setInterpolator(AccelerateInterpolator())
            }
        }

        // Keep the thanks-to line below the developer entries
        frame.removeView(thanksTo)
        // addView throws if the view already has a parent, so the removal is required. Re-adding
        // it appends it after the entries added in the loop.
        frame.addView(thanksTo)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        logger.sendScreenLog(R.string.sa_id_pref_options_credit)
    }

    /**
     * Slides the text 100 px in from the right while fading it from 0 to 1. The start delay is
     * index * 300 + delay, so index 2 with delay 200 starts at 800 ms.
     */
    private fun animateFadeIn(index: Int, delay: Int, textView: TextView) {
        textView.alpha = 0f
        val translationX = ObjectAnimator.ofFloat(textView, "translationX", 100f, 0f)
        val alpha = ObjectAnimator.ofFloat(textView, View.ALPHA, 0f, 1f)
        AnimatorSet().apply {
            playTogether(translationX, alpha)
            duration = animationDuration.toLong()
            interpolator = AccelerateInterpolator()
            startDelay = (index * staggerDelay + delay).toLong()
            start()
        }
    }

}
