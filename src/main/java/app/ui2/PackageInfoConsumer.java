/*
 * A raw Consumer: accept casts its argument to HistoryViewItem and passes it to the view model's
 * openAppInfo, so an argument of any other type throws ClassCastException.
 */
package app.ui2;

import java.util.function.Consumer;

import app.history.HistoryViewItem;

/**
 * The App info button of a package's header row: opens the system App info of the row's package,
 * or shows UnavailablePackageToast if it is gone.
 */
public final class PackageInfoConsumer implements Consumer {
    public final HistoryFragment fragment;

    public PackageInfoConsumer(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object item) {
        this.fragment.getHistoryViewModel().openAppInfo((HistoryViewItem) item);
    }
}
