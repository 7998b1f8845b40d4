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

    public final Object showToast(Object obj) {
        Context context = this.provider.context;
        // Duration 1 is Toast.LENGTH_LONG. makeText needs a thread with a Looper.
        Toast.makeText(this.provider.context, context.getString(R.string.detail_unavailable_package, this.packageName), 1).show();
        return Unit.INSTANCE;
    }
}
