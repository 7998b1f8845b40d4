/*
 * Shows the main settings list. Preferences come from an XML resource, their visibility follows
 * the activity-scoped view model's feature states, and each supported module's switch mirrors its
 * status flow. super.onCreate() inflates the screen through onCreatePreferences, so the
 * findPreference lookups afterwards find the XML entries. Padding is recorded in onCreate and
 * applied to the list only in onViewCreated, once listView exists. A click logs an analytics
 * event, then dispatches a lookup job for the clicked module through the shared view model.
 */
package com.samsung.android.app.goodcatch.main.fragment

import app.analytics2.AnalyticsLogger
import app.analytics2.EventLogAction
import app.analytics2.LogPreferenceLabels
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import androidx.preference.SeslSwitchPreferenceScreen
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.goodcatch.R
import errors.UnknownPreferenceException
import flowops.TransformedFlow
import flows.OnEachFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import app.ui2.HiltPreferenceFragment
import mainui.ModulePreferenceClickListener
import androidx.preference.PreferenceGroupAdapter
import mainui.UpdatePreferencesAction
import app.history2.HistoryScenario
import app.event.sync.ValneTroViewModel
import app.event.sync.ChannelKeyLookupJob

class MainPreferenceFragment : HiltPreferenceFragment() {
    @Inject
    lateinit var logger: AnalyticsLogger
    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity share
     * this instance.
     */
    lateinit var mainViewModel: ValneTroViewModel
    /**
     * Set when the framework requests an adapter in onCreateAdapter, and null until then.
     */
    var preferenceScreenAdapter: PreferenceGroupAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mainViewModel = ViewModelProvider(requireActivity()).get(ValneTroViewModel::class.java)

        val horizontalMargin =
            resources.getDimensionPixelSize(R.dimen.list_horizontal_margin)
        // Only stores the values, because listView doesn't exist yet during onCreate.
        setPadding(horizontalMargin, 0, horizontalMargin, 0)

        // Only preferences whose visibility differs are changed. Keys with no matching preference
        // are skipped by the null-safe calls.
        with(mainViewModel) {
            // The preferences were added from the XML resource as the screen was created.

            featureStates.forEach { (key: String, visible: Boolean) ->
                findPreference<Preference>(key)
                    ?.takeIf { it.isVisible != visible }
                    ?.run { isVisible = visible }
            }
            // Each value of masterStateFlow passes through TransformedFlow and then to
            // UpdatePreferencesAction. Collection runs in lifecycleScope, so it is cancelled when
            // the fragment's lifecycle is destroyed.
            OnEachFlow(
                TransformedFlow(3, masterStateFlow),
                UpdatePreferencesAction(this@MainPreferenceFragment)
            ).launchIn(lifecycleScope)
        }

        // Each module's status is only observed when the module is supported.
        HistoryScenario.entries.map { feature ->
            val preference = findPreference<Preference>(feature.prefKey)
            val statusFlow = mainViewModel.featureSwitches[feature]
            val featureSupport = mainViewModel.featureSwitchMap[feature]
            // A status flow is observed only when both maps have an entry and isEnabled() is true.
            // Otherwise status is null and the switch isn't bound to a flow, but its listeners are
            // still set.
            val status = if (statusFlow != null && featureSupport != null && featureSupport.isEnabled()) {
                statusFlow.asLiveData()
            } else {
                null
            }
            Triple(feature, preference, status)
        }.forEach { (feature, preference, status) ->
            val switchPreference = preference as SeslSwitchPreferenceScreen?
            status?.observe(this) { checked -> switchPreference?.isChecked = checked }
            // The cast above needs the preference to be absent or a SeslSwitchPreferenceScreen. An
            // absent preference gets no listeners.
            switchPreference?.onPreferenceClickListener = ModulePreferenceClickListener(this, feature)
            // A separate listener instance handles changes, apart from the one handling clicks.
            switchPreference?.onPreferenceChangeListener = ModulePreferenceClickListener(this, feature)
        }
    }

    override fun onCreateAdapter(preferenceScreen: PreferenceScreen): RecyclerView.Adapter<*> {
        // Keeps a reference to the adapter it creates, so the fragment can reach it later.
        return PreferenceGroupAdapter(preferenceScreen).also {
            preferenceScreenAdapter = it
        }
    }

    fun bindPreferences() {
        addPreferencesFromResource(R.xml.preference)
    }

    /**
     * The framework calls this inside super.onCreate(), before the view-model code in onCreate
     * reads preferences.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) = bindPreferences()

    /**
     * Holds left, top, right and bottom in that order. It stays all zeros if setPadding is never
     * called.
     */
    private var padding = IntArray(4)

    // The list is padded once it is created.
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = intArrayOf(left, top, right, bottom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // listView is available only once the view exists, so the stored padding is applied here.
        listView.setPadding(padding[0], padding[1], padding[2], padding[3])
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // The key must be non-null, because !! throws NullPointerException for a preference
        // without a key.
        val key = preference.key!!
        with(logger) {
            val featuresByKey = HistoryScenario.entries.associateBy { it.prefKey }
            // The label comes from detailLabels, keyed by the feature whose prefKey matches. An
            // unknown key or a missing label falls back to 0.
            sendEventLog(
                R.string.sa_id_pref, (LogPreferenceLabels.detailLabels as Map<*, Int>)[featuresByKey[key]] ?: 0,
                arrayOf(), EventLogAction.EVENT_LOG
            )
        }
        with(mainViewModel) {
            // A key that matches no HistoryScenario throws UnknownPreferenceException, after the
            // event has already been logged.
            val feature = enumValues<HistoryScenario>().find { it.prefKey == key }
                ?: throw UnknownPreferenceException()
            // Inside run, this is the fragmentMap value and this@with is the view model. Nothing
            // is dispatched when the feature has no entry.
            fragmentMap[feature]?.run { dispatchAction(ChannelKeyLookupJob(1, this@with, this)) }
        }

        // Returning true marks the click as handled, so the framework doesn't process it further.
        return true
    }
}
