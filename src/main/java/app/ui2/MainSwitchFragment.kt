/*
 * Settings page that shows a master switch. The switch is kept in step with the
 * masterStateLiveData of a view model shared across the activity. User toggles go to a
 * SwitchChangeListener built around this fragment, which is attached while the view exists and
 * detached in onDestroyView. The menu is registered on resume and removed on pause. The title and
 * app bar are reset and a screen log is sent on each resume. The menu offers a
 * confirm-before-clearing dialog and an About action, which dispatches a job to the view model.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SeslSwitchBar
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.samsung.android.app.goodcatch.R
import app.analytics2.AnalyticsLogger
import app.event.sync.ChannelStateJob
import app.event.sync.ValneTroViewModel
import app.fragment.DialogClickListener
import base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainSwitchFragment: BaseFragment(),
    MenuProvider {

    /**
     * Obtained from the activity's store, so it is the same instance any other fragment in this
     * activity gets for this class.
     */
    lateinit var mainViewModel: ValneTroViewModel
    @Inject lateinit var logger: AnalyticsLogger

    /**
     * Assigned in onCreateView and read again in onDestroyView, so it must not be touched before a
     * view exists.
     */
    private lateinit var seslSwitchBar: SeslSwitchBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel =
            ViewModelProvider(requireActivity()).get(ValneTroViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_main_switch, container, false)

        seslSwitchBar = rootView.findViewById(R.id.main_switch_bar)

        seslSwitchBar.addOnSwitchChangeListener(switchChangeListener)

        mainViewModel.masterStateLiveData.observe(viewLifecycleOwner) { enabled ->
            seslSwitchBar.setChecked(enabled)
        }

        return rootView
    }

    /**
     * Although declared after onCreateView, this property is initialized when the fragment is
     * constructed, so it is ready before any view is created.
     */
    private val switchChangeListener = SwitchChangeListener(this)

    override fun onDestroyView() {
        seslSwitchBar.removeOnSwitchChangeListener(switchChangeListener)
        super.onDestroyView()
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        // Drops items added by other providers, then inflates only the About menu.
        menu.clear()
        inflater.inflate(R.menu.menu_about, menu)
    }

    override fun onPause() {
        activity?.removeMenuProvider(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.addMenuProvider(this, this)

        // The title and app bar are set on every resume, so the app name returns when this page
        // comes back into view.
        val title = getString(R.string.app_name)
        activity?.let {
            it.findViewById<AppBarLayout?>(R.id.app_bar)?.setExpanded(false)
            if (it is AppCompatActivity) {
                it.supportActionBar?.let { ab ->
                    ab.show()
                    ab.setDisplayHomeAsUpEnabled(true)
                    ab.title = title
                }
            }
            it.findViewById<CollapsingToolbarLayout?>(R.id.collapsing_tool_bar)?.title =
                title
        }

        logger.sendScreenLog(R.string.sa_id_pref)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId){
            // The positive button hands control to DialogClickListener together with this
            // fragment. The negative button does nothing.
            R.id.action_all_clear -> {
                context?.let { ctx ->
                    AlertDialog.Builder(ctx)
                        .setTitle(resources.getText(R.string.all_clear_caution_title))
                        .setMessage(resources.getText(R.string.vibinfo_delete_caution_message))
                        .setPositiveButton(resources.getText(R.string.yes),
                            DialogClickListener(1, this)
                        )
                        .setNegativeButton(resources.getText(R.string.no), NoOpClickListener())
                        .create()
                        .show()
                }
                true
            }
            R.id.action_about -> {
                logger.sendEventLog(R.string.sa_id_pref, R.string.sa_id_pref_options_credit)
                // Only the About action logs an event, then passes the work to the view model as a
                // ChannelStateJob.
                mainViewModel.dispatchAction(ChannelStateJob(0, mainViewModel))
                true
            }
            else -> { true }
        }
    }

    private val tag = "MainSwitchFragment"
}
