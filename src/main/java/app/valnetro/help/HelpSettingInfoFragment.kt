/*
 * Builds a help screen that lists one text entry per SettingKey constant, rendered through the
 * injected TrackedKeys, in a RecyclerView above a scrollable info text. onCreateView inflates the
 * layout and wires the list and the text view. If the fragment has an activity, it also collapses
 * the activity's app bar and titles both the action bar and the collapsing toolbar. The list
 * entries are filled last, before the view is returned.
 */
package app.valnetro.help

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.goodcatch.R
import dagger.hilt.android.AndroidEntryPoint
import settings.SettingKey
import settings.TrackedKeys
import java.util.Arrays
import java.util.stream.Collectors
import javax.inject.Inject

@AndroidEntryPoint
class HelpSettingInfoFragment : BaseFragment() {

    @Inject
    lateinit var trackedKeys: TrackedKeys

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.help_setting_info, container, false)

        // The adapter is attached while still empty. Items added below, before onCreateView
        // returns, are present by the first layout.
        val adapter = SettingInfoAdapter(context)
        val recyclerView: RecyclerView = view.findViewById(R.id.setting_item_list_recyclerview)
        recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            scrollToPosition(0)
        }
        recyclerView.adapter = adapter

        val infoTextView: TextView = view.findViewById(R.id.setting_info_information)
        // This lets the info text scroll inside its own bounds, separately from the list.
        infoTextView.movementMethod = ScrollingMovementMethod.getInstance()

        val actTitle = getString(R.string.help_setting_info_title)

        // With no activity attached, the toolbar setup is skipped. Each findViewById result is
        // null-checked, so a layout without that view is left alone.
        activity?.let { activity ->
            activity.findViewById<AppBarLayout>(R.id.app_bar)?.run {
                setExpanded(false)
            }
            if (activity is AppCompatActivity) {
                activity.supportActionBar?.run {
                    resetDisplay()
                    setDisplayHomeAsUpEnabled(true)
                    title = actTitle
                }
            }
            // The collapsing toolbar draws its own title, so the same string is set here as well
            // as on the action bar.
            activity.findViewById<CollapsingToolbarLayout>(R.id.collapsing_tool_bar)?.run {
                title = actTitle
            }
        }

        // Entries follow the declaration order of SettingKey.values(). If toString returns null
        // for any key, the !! throws and the view is not created.
        for (settingText in Arrays.stream(SettingKey.values())
            .map { it.toString(trackedKeys) }.collect(Collectors.toList())) {
            adapter.items.add(settingText!!)
        }

        return view
    }
}
