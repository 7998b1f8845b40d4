/*
 * Hosts the app's main screen, and opens feature history screens or the about screen when the
 * shared view model asks for them. onCreate subscribes to three view-model flows before it builds
 * the layout, toolbar and first fragment. It then passes the launching intent's
 * "EXTRA_NAME_ACTION" string to the view model, and onNewIntent does the same for later intents.
 * Every history screen replaces the container's fragment and goes on the back stack, so back or
 * the up arrow returns to the main switch screen.
 */
package com.samsung.android.app.goodcatch.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.samsung.android.app.goodcatch.about.activity.AboutActivity
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.goodcatch.R
import app.ui2.MainSwitchFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.event.sync.ValneTroViewModel

class MainActivity : BaseActivity() {
    /**
     * Assigned first thing in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: ValneTroViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same instance survives configuration changes.
        mainViewModel = ViewModelProvider(this)[ValneTroViewModel::class.java]

        // The flows are collected in lifecycleScope and cancelled when the activity is destroyed.
        mainViewModel.openByTitleFlow.onEach {
            // The start intent names a feature by its title: its history screen opens.
            mainViewModel.fragmentMap.entries.firstOrNull { entry -> getString(entry.key.titleRes) == it }?.value?.let(::showHistory)
        }.launchIn(lifecycleScope)
        // Only the pair's first element, the screen class, is used.
        mainViewModel.openFeatureFlow.onEach {
            // A feature's row: its history screen opens over the main screen.
            showHistory(it.first)
        }.launchIn(lifecycleScope)
        mainViewModel.openAboutFlow.onEach {
            startActivity(Intent(this, AboutActivity::class.java))
        }.launchIn(lifecycleScope)

        setContentView(R.layout.activity_main)
        findViewById<CollapsingToolbarLayout>(R.id.collapsing_tool_bar)?.title = getString(R.string.app_name)

        findViewById<Toolbar>(R.id.tool_bar)?.let { setSupportActionBar(it) }
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            this.title = this@MainActivity.title
        }

        (window.decorView as? ViewGroup)?.findViewById<View>(android.R.id.content)?.apply {
            this.semSetRoundedCorners(12)
            this.semSetRoundedCornerColor(12, getColor(R.color.sec_round_and_bgcolor))
        }

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment, MainSwitchFragment(), null)
            }.commit()
        }
        // handle action
        mainViewModel.openFeatureByTitle(intent?.getStringExtra("EXTRA_NAME_ACTION"))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // getIntent() still returns the original intent here, so the new intent's extra is read
        // directly; a missing extra passes null.
        mainViewModel.openFeatureByTitle(intent?.getStringExtra("EXTRA_NAME_ACTION"))
    }

    /** Opens a feature's history screen in the container, with a back-stack entry named after its class. */
    @Suppress("UNCHECKED_CAST")
    private fun showHistory(screen: Class<*>) {
        // Replace rather than add, so only one screen occupies the container at a time.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
            .replace(R.id.fragment, screen as Class<out Fragment>, null, screen.simpleName)
            .addToBackStack(screen.simpleName).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow, enabled above, acts like back: it pops a history screen or finishes
            // the activity.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
