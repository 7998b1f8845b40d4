package app.detail;

import android.content.Context;
import android.widget.Toast;

import com.samsung.android.app.goodcatch.R;

import kotlin.Unit;

/**
 * Shows a long toast from detail_unavailable_package with the package name.
 */
public final class UnavailablePackageToast {
    public final PackageInfoProvider provider;
    public final String packageName;

    public UnavailablePackageToast(String packageName, PackageInfoProvider provider) {
        this.provider = provider;
        this.packageName = packageName;
    }

    public final Object showToast(Object ignored) {
        Context context = this.provider.context;
        // makeText needs a thread with a Looper.
        Toast.makeText(context, context.getString(R.string.detail_unavailable_package, this.packageName), Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
