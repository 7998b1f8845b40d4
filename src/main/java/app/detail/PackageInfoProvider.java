/*
 * Maps package names to ThumbnailInfo labels and icons through PackageManager and keeps each
 * result in a HashMap, failures included. Two entries are seeded before any lookup, both with the
 * warning icon and marked not installed. isInstalled and getIcon both go through getPackageInfo,
 * so only the first query for a name asks PackageManager and later ones read the cache.
 * openAppInfo moves to appDispatcher to open the package's settings screen.
 */
package app.detail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.samsung.android.app.goodcatch.R;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.Pair;
import kotlin.Unit;

import app.thumbnail.ThumbnailInfo;
import app.thumbnail.ThumbnailSource;

import kotlin.ResultKt;

public final class PackageInfoProvider implements ThumbnailSource {
    public final CoroutineDispatcher appDispatcher;
    public final Context context;
    public final CoroutineDispatcher mainDispatcher;
    public final HashMap<String, ThumbnailInfo> packageCache;
    public final PackageManager packageManager;
    public final Resources resources;
    public final Drawable warningIcon;

    public PackageInfoProvider(Context context, CoroutineDispatcher appDispatcher, CoroutineDispatcher mainDispatcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appDispatcher, "appDispatcher");
        Intrinsics.checkNotNullParameter(mainDispatcher, "mainDispatcher");
        this.context = context;
        this.appDispatcher = appDispatcher;
        this.mainDispatcher = mainDispatcher;
        PackageManager packageManager = this.context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
        this.packageManager = packageManager;
        Pair[] seededEntries = new Pair[2];
        Resources resources = this.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        this.resources = resources;
        Drawable drawable = this.resources.getDrawable(R.drawable.warning, context.getTheme());
        Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
        this.warningIcon = drawable;
        String dumpstateLabel = this.resources.getString(R.string.substitute_dumpstate);
        Intrinsics.checkNotNullExpressionValue(dumpstateLabel, "getString(...)");
        // The dumpstate entry is found in the cache before any PackageManager lookup, so it always
        // shows the substitute_dumpstate label.
        seededEntries[1] = new Pair("dumpstate", new ThumbnailInfo("dumpstate", dumpstateLabel, this.warningIcon, false));
        // getPackageInfo maps a null name to this key, so null never reaches getApplicationInfo.
        seededEntries[0] = new Pair("", new ThumbnailInfo("", "", this.warningIcon, false));
        this.packageCache = new HashMap<>();
        MapsKt.putAll(this.packageCache, seededEntries);
    }

    @Override
    public final boolean isInstalled(String packageName) {
        return getPackageInfo(packageName).installed;
    }

    @Override
    public final ThumbnailInfo getPackageInfo(String packageName) {
        // The same key is used for the cache lookup, for PackageManager and inside the returned
        // ThumbnailInfo.
        String key = packageName == null ? "" : packageName;
        ThumbnailInfo packageInfo = this.packageCache.get(key);
        if (packageInfo == null) {
            Object applicationInfo;
            try {
                // getApplicationInfo throws for a package that is not installed; the Throwable is
                // wrapped as a Result.Failure instead of being thrown on.
                applicationInfo = this.packageManager.getApplicationInfo(key, 0);
            } catch (Throwable e) {
                applicationInfo = ResultKt.createFailure(e);
            }
            // A failure becomes null, which chooses the not-installed branch.
            PackageItemInfo appInfo = (ApplicationInfo) (applicationInfo instanceof Result.Failure ? null : applicationInfo);
            if (appInfo != null) {
                String label = appInfo.loadLabel(this.packageManager).toString();
                Drawable icon = appInfo.loadIcon(this.packageManager);
                Intrinsics.checkNotNullExpressionValue(icon, "loadIcon(...)");
                packageInfo = new ThumbnailInfo(key, label, icon, true);
            } else {
                // The label is built from the package name by substitute_unknown_package_wildcard,
                // and the entry is marked not installed with the warning icon.
                String label = this.resources.getString(R.string.substitute_unknown_package_wildcard, key);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                packageInfo = new ThumbnailInfo(key, label, this.warningIcon, false);
            }
            // Both outcomes are cached, so a package installed after its first lookup still shows
            // as not installed from this instance.
            this.packageCache.put(key, packageInfo);
        }
        return packageInfo;
    }

    @Override
    public final Drawable getIcon(String packageName) {
        return getPackageInfo(packageName).icon;
    }

    @Override
    public final Object openAppInfo(String packageName, Continuation $completion) {
        Object result = BuildersKt.withContext(this.appDispatcher, (scope, continuation) -> new LaunchAppDetailsSettingsAction(packageName, this).launch(continuation), $completion);
        // Hands back the suspension marker when withContext suspends, and otherwise Unit, dropping
        // whatever launch returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
