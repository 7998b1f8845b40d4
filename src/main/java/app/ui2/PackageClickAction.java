/*
 * Each tap calls setValue on appInfoPackage with the package captured at construction, so tapping
 * the same row twice sets an equal value again.
 */
package app.ui2;

import android.view.View;

/**
 * A tap on a package's row: hands the package to the view model's appInfoPackage, which the screen
 * turns into openAppInfo (App info, or UnavailablePackageToast if the package is gone).
 */
public final class PackageClickAction implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final int kind;
    public final String packageName;

    public PackageClickAction(HistoryFragment fragment, int kind, String packageName) {
        this.fragment = fragment;
        this.kind = kind;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View view) {
        // The view model is looked up from the fragment at tap time, not when the listener is
        // built.
        this.fragment.getHistoryViewModel().appInfoPackage.setValue(this.packageName);
    }
}
