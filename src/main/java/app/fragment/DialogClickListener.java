/*
 * Runs one of two actions when a dialog button is pressed, chosen by an integer type fixed at
 * construction. Type 0 treats the held fragment as a SettingChangeHistoryFragmentBase and opens a
 * HelpSettingInfoFragment. Any other type treats it as a MainSwitchFragment, logs a clear-all
 * analytics event and then starts a DeleteAllJob on that fragment's view model.
 */
package app.fragment;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

import com.samsung.android.app.goodcatch.R;

import app.analytics2.AnalyticsLogger;
import app.analytics2.EventLogAction;
import app.event.sync.DeleteAllJob;
import app.event.sync.ValneTroViewModel;
import app.valnetro.help.HelpSettingInfoFragment;
import kotlin.Pair;
import app.ui2.MainSwitchFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the action in onClick; only 0 is singled out, so values such as 1, 2 or -1 all take
     * the clear-all path.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen type casts to, or onClick throws
     * ClassCastException.
     */
    public final Fragment fragment;

    public DialogClickListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * The dialog and which arguments are ignored, so every button of the dialog gives the same
     * result.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                // Type 0 requires a SettingChangeHistoryFragmentBase. It opens the help page in the
                // parent's container with fade animations and a back-stack entry named after the
                // class, so Back returns here.
                SettingChangeHistoryFragmentBase settingChangeFragment = (SettingChangeHistoryFragmentBase) fragment;
                Intrinsics.checkNotNullParameter(settingChangeFragment, "this$0");
                String simpleName = HelpSettingInfoFragment.class.getSimpleName();
                FragmentManager fragmentManager = settingChangeFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout);
                transaction.replace(R.id.fragment, new HelpSettingInfoFragment(), simpleName);
                transaction.addToBackStack(simpleName);
                transaction.commit();
                return;
            default:
                MainSwitchFragment mainSwitchFragment = (MainSwitchFragment) fragment;
                Intrinsics.checkNotNullParameter(mainSwitchFragment, "this$0");
                AnalyticsLogger analyticsLogger = mainSwitchFragment.logger;
                // The event is sent before the view model is checked, so a missing mainViewModel
                // still leaves one clear-all event logged before the throw.
                if (analyticsLogger != null) {
                    analyticsLogger.sendEventLog(R.string.sa_id_pref, R.string.sa_id_pref_options_clear_all, new Pair[0], EventLogAction.EVENT_LOG);
                    ValneTroViewModel viewModel = mainSwitchFragment.mainViewModel;
                    if (viewModel != null) {
                        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        DeleteAllJob deleteAllJob = new DeleteAllJob(viewModel);
                        // launch returns at once; the job runs in the view model's scope on its
                        // defaultDispatcher, so it is cancelled when that view model is cleared,
                        // not when the dialog closes.
                        BuildersKt.launch(scope, viewModel.defaultDispatcher, CoroutineStart.DEFAULT, deleteAllJob);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mainViewModel");
                    throw null;
                }
                // Reached when logger is null: nothing is logged or deleted, and the call ends
                // with an uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("logger");
                throw null;
        }
    }
}
