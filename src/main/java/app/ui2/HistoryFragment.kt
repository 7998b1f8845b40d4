/*
 * Base screen for a history list whose data, titles and menu state come from a view model class
 * chosen by each subclass. onCreate creates that fragment-scoped view model, connects the injected
 * adapter and back handling, and logs a screen view. onCreateView binds LiveData to the list, the
 * empty view, the progress layout and toasts. A menu provider is added in onResume and removed in
 * onPause. Each time the menu is prepared, its checked, enabled and visible states are re-bound to
 * the view model. Menu selections log an analytics event and then change sorting, change
 * hidden-app filtering, confirm a clear, or show help.
 */
package app.ui2

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.goodcatch.R
import com.samsung.android.app.goodcatch.view.ValneTroRecyclerView
import app.analytics2.AnalyticsLogger
import app.detail.TimeStringProvider
import app.event.sync.ValneTroBaseViewModel
import app.event.sync.SortState
import app.historylist.HistoryAdapter
import app.historylist.ActivityHolder
import app.util.AnalyticsUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class HistoryFragment: Fragment(), MenuProvider {

    private val backPressedCallback = object: OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            parentFragmentManager.popBackStack()
        }
    }

    lateinit var historyViewModel: ValneTroBaseViewModel
    @Inject lateinit var historyViewAdapter: HistoryAdapter
    @Inject lateinit var activityHolder: ActivityHolder
    @Inject lateinit var applicationInfoModel: TimeStringProvider
    @Inject lateinit var logger: AnalyticsLogger

    abstract fun getViewModelClass(): Class<out ValneTroBaseViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so each instance keeps its own view model
        // across configuration changes. Its concrete class comes from the subclass.
        historyViewModel = ViewModelProvider(this).get(getViewModelClass())

        historyViewAdapter.actions = this
        activity?.onBackPressedDispatcher?.addCallback(this, backPressedCallback)

        // The observer is owned by the fragment rather than its view, so it fires whenever the
        // fragment is started. Each emitted package name starts a coroutine in lifecycleScope that
        // calls openAppInfo.
        historyViewModel.appInfoPackage.observe(this,
            Observer { packageName ->
                lifecycleScope.launch { openAppInfo(packageName) }
            }
        )

        // Screen view event for the analytics service
        val viewModel = historyViewModel
        // The screen name sent with the fixed screen ID is the view model's prefsName.
        val bundle = Bundle()
        bundle.putString("ScreenID", "nice_catch_screen")
        bundle.putString("ScreenName", viewModel.prefsName)
        AnalyticsUtils.sendLog(viewModel.logContextHolder.context, "SA.ScreenViewBuilder", bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.history_fragment, container, false)

        val noteView = root.findViewById<TextView>(R.id.history_fragment_note_view)
        val recyclerView =
            root.findViewById<ValneTroRecyclerView>(R.id.history_fragment_recycler_view)
        val noEventView = root.findViewById<View>(R.id.history_fragment_no_event_view)
        val progressBar = root.findViewById<View>(R.id.history_fragment_progress_layout)

        noteView.setText(historyViewModel.infoRes)

        val title = getString(historyViewModel.titleRes)
        activity?.let {
            // Collapses the host activity's app bar so the action bar title shows directly.
            it.findViewById<AppBarLayout?>(R.id.app_bar)?.setExpanded(false)
            if (it is AppCompatActivity) {
                it.supportActionBar?.let { ab ->
                    ab.show()
                    ab.setDisplayHomeAsUpEnabled(true)
                    ab.title = title
                }
            }
            it.findViewById<CollapsingToolbarLayout?>(R.id.collapsing_tool_bar)?.title = title
        }

        recyclerView.adapter = historyViewAdapter
        // These observers are tied to viewLifecycleOwner and drop off when the view is destroyed,
        // so a recreated view gets a fresh set. A null list leaves the adapter empty and counts as
        // empty, the same as an empty list.
        historyViewModel.itemsSelector.observe(viewLifecycleOwner,
            Observer { histories ->
                val isEmpty = histories.isNullOrEmpty()
                // Clearing and refilling happen under the list's own lock, so code that locks the
                // same list never sees a half-replaced list.
                synchronized(historyViewAdapter.items) {
                    historyViewAdapter.items.clear()
                    histories?.let { historyViewAdapter.items.addAll(it) }
                }
                historyViewAdapter.notifyDataSetChanged()
                // INVISIBLE rather than GONE keeps both views in the layout, so swapping them does
                // not shift it.
                noEventView.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
                recyclerView.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
            }
        )
        historyViewModel.isLoading.observe(viewLifecycleOwner,
            Observer {
                progressBar.visibility =
                    if (it) View.VISIBLE else View.INVISIBLE
            }
        )
        historyViewModel.messageResId.observe(viewLifecycleOwner,
            Observer {
                // If the fragment is detached, context is null and the toast is skipped.
                context?.let { ctx ->
                    Toast.makeText(
                        ctx,
                        ctx.getText(
                            it
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        return root
    }

    override fun onPause() {
        // Paired with onResume, so the menu belongs to the host only while this fragment is
        // resumed.
        activity?.removeMenuProvider(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.addMenuProvider(this, this)

        // The list is reloaded on every resume, not only the first one.
        historyViewModel.onRefresh()
        logger.sendScreenLog(historyViewModel.labelRes)
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items other providers may have added before inflating this screen's menu.
        menu.clear()
        inflater.inflate(R.menu.menu_settinginfo, menu)
    }

    /**
     * Every event is logged under this screen's label, with the given string resource as the event
     * ID.
     */
    private fun logEvent(resId: Int) =
        logger.sendEventLog(historyViewModel.labelRes, resId)


    /**
     * The dialog uses activityHolder.activity as its context. If the help text lookup throws, the
     * dialog shows an empty message instead.
     */
    open fun showHelpDialog() {
        val context = activityHolder.activity
        val helpResId = historyViewModel.helpRes
        AlertDialog.Builder(context)
            .setMessage(runCatching { context.getText(helpResId) }.getOrNull() ?: "")
            .show()
    }

    /**
     * These observers follow the fragment's lifecycle and update this menu instance whenever the
     * LiveData changes; those of an earlier call are removed first. findItem may return null when
     * an item is absent.
     */
    override fun onPrepareMenu(menu: Menu) {
        // Observers are owned by the fragment, so they also stop when it is destroyed.
        with(historyViewModel) { listOf(sortStateSelector, hideHiddenAppsState, hasItems, helpMenu, extraSortEnabled, showHiddenAppsVisible, hideHiddenAppsVisible) }
            .forEach { it.removeObservers(this) }
        // Example: SORT_BY_PACKAGE checks package_list, SORT_BY_EXTRA checks setting_info_list,
        // and any other value, including SORT_TIMESTAMP, checks timestamp_list.
        historyViewModel.sortStateSelector.observe(this,
            Observer { value ->
                menu.findItem(when (value) { SortState.SORT_BY_PACKAGE -> R.id.package_list; SortState.SORT_BY_EXTRA -> R.id.setting_info_list; else -> R.id.timestamp_list })?.setChecked(true)
            }
        )
        // True checks the hide item and false checks the show item.
        historyViewModel.hideHiddenAppsState.observe(this,
            Observer { value ->
                menu.findItem(if (value) R.id.hide_hidden_apps else R.id.show_hidden_apps)?.setChecked(true)
            }
        )
        // Clear is enabled only while hasItems is true.
        historyViewModel.hasItems.observe(this,
            Observer { enabled ->
                menu.findItem(R.id.action_clear)?.setEnabled(enabled)
            }
        )
        historyViewModel.helpMenu.observe(this,
            Observer {
                menu.findItem(R.id.action_help)?.setVisible(it)
            }
        )
        historyViewModel.extraSortEnabled.observe(this,
            Observer {
                menu.findItem(R.id.setting_info_list)?.setVisible(it)
            }
        )
        // "Show hidden apps" shows while they are hidden, "Hide hidden apps" while they are shown.
        historyViewModel.showHiddenAppsVisible.observe(this,
            Observer {
                menu.findItem(R.id.show_hidden_apps)?.setVisible(it)
            }
        )
        historyViewModel.hideHiddenAppsVisible.observe(this,
            Observer {
                menu.findItem(R.id.hide_hidden_apps)?.setVisible(it)
            }
        )
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.timestamp_list -> {
                logEvent(R.string.sa_id_history_options_sort_timestamp)
                historyViewModel.setSortState(SortState.SORT_TIMESTAMP)
            }
            R.id.package_list -> {
                logEvent(R.string.sa_id_history_options_sort_package)
                historyViewModel.setSortState(SortState.SORT_BY_PACKAGE)
            }
            R.id.setting_info_list -> {
                logEvent(R.string.sa_id_history_options_sort_extra)
                historyViewModel.setSortState(SortState.SORT_BY_EXTRA)
            }
            R.id.show_hidden_apps -> {
                logEvent(R.string.sa_id_history_options_show_hidden)
                val viewModel = historyViewModel
                // Both the flag and its LiveData are set before reloadQuery, so the reload uses
                // the new value.
                viewModel.hideHiddenApps = false
                viewModel.hideHiddenAppsState.value = false
                viewModel.reloadQuery()
            }
            R.id.hide_hidden_apps -> {
                logEvent(R.string.sa_id_history_options_hide_hidden)
                val viewModel = historyViewModel
                viewModel.hideHiddenApps = true
                viewModel.hideHiddenAppsState.value = true
                viewModel.reloadQuery()
            }
            R.id.action_clear -> {
                // Unlike the other options, no event is logged here. The confirming listener gets
                // this fragment and a lambda that looks up the activity's clear view on demand.
                // That lookup may return null.
                context?.let { ctx ->
                    androidx.appcompat.app.AlertDialog.Builder(ctx)
                        .setTitle(ctx.getText(R.string.clear_caution_title))
                        .setMessage(ctx.getText(R.string.vibinfo_delete_caution_message))
                        .setPositiveButton(ctx.getText(R.string.yes),
                            ClearAllHistoryListener(
                                this@HistoryFragment,
                            ) { activity?.findViewById<View>(R.id.action_clear) }
                        )
                        .setNegativeButton(ctx.getText(R.string.no), NoOpClickListener())
                        .create()
                        .show()
                }
            }
            R.id.action_help -> {
                logEvent(R.string.sa_id_history_options_show_help)
                showHelpDialog()
            }
        }
        // The selection of this menu's items is consumed here.
        return true
    }
}
