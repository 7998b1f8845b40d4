package app.detail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.samsung.android.app.goodcatch.R;

import collections.ArrayUtils;
import collections.MapUtils;

import continuations.ContinuationBase;

import coroutinecore.CoroutineBuilders;
import coroutinecore.CoroutineDispatcher;

import intrinsics.CoroutineSingletons;

import java.util.HashMap;

import jvm.Intrinsics;

import kotlinbase.Failure;
import kotlinbase.ModuleFunction;
import kotlinbase.UnitResult;

import thumbnail.ThumbnailInfo;
import thumbnail.ThumbnailSource;

import utils.CoroutineUtils;

/**
 * Caches one ThumbnailInfo per package name and never evicts. A package looked up while absent
 * stays marked not installed for the life of this instance.
 */
public final class PackageInfoProvider implements ThumbnailSource {
    public final CoroutineDispatcher appDispatcher;
    public final Context context;
    public final CoroutineDispatcher mainDispatcher;
    public final HashMap<String, ThumbnailInfo> packageCache;
    public final PackageManager packageManager;
    public final Resources resources;
    public final Drawable warningIcon;

    public PackageInfoProvider(Context context, CoroutineDispatcher appDispatcher, CoroutineDispatcher mainDispatcher) {
        Intrinsics.checkParameterNotNull(context, "context");
        Intrinsics.checkParameterNotNull(appDispatcher, "appDispatcher");
        Intrinsics.checkParameterNotNull(mainDispatcher, "mainDispatcher");
        this.context = context;
        this.appDispatcher = appDispatcher;
        this.mainDispatcher = mainDispatcher;
        PackageManager packageManager = this.context.getPackageManager();
        Intrinsics.checkExpressionNotNull(packageManager, "getPackageManager(...)");
        this.packageManager = packageManager;
        ModuleFunction[] moduleFunctionArr = new ModuleFunction[2];
        Resources resources = this.context.getResources();
        Intrinsics.checkExpressionNotNull(resources, "getResources(...)");
        this.resources = resources;
        Drawable drawable = this.resources.getDrawable(R.drawable.warning, context.getTheme());
        Intrinsics.checkExpressionNotNull(drawable, "getDrawable(...)");
        this.warningIcon = drawable;
        String string = this.resources.getString(R.string.substitute_dumpstate);
        Intrinsics.checkExpressionNotNull(string, "getString(...)");
        // Pre-seeded entries, both marked not installed. "dumpstate" gets a substitute label. The
        // "" entry answers null package names, which getPackageInfo maps to "".
        moduleFunctionArr[1] = new ModuleFunction("dumpstate", new ThumbnailInfo("dumpstate", string, this.warningIcon, false));
        moduleFunctionArr[0] = new ModuleFunction("", new ThumbnailInfo("", "", this.warningIcon, false));
        this.packageCache = new HashMap<>();
        MapUtils.putAll(this.packageCache, ArrayUtils.asList(moduleFunctionArr));
    }

    @Override // thumbnail.ThumbnailSource
    public final boolean isInstalled(String packageName) {
        return getPackageInfo(packageName).installed;
    }

    @Override // thumbnail.ThumbnailSource
    public final ThumbnailInfo getPackageInfo(String packageName) {
        PackageManager packageManager = this.packageManager;
        // A null name becomes "", so it hits the pre-seeded empty entry and never reaches
        // PackageManager.
        String key = packageName == null ? "" : packageName;
        HashMap<String, ThumbnailInfo> hashMap = this.packageCache;
        ThumbnailInfo packageInfo = hashMap.get(key);
        if (packageInfo == null) {
            Object applicationInfo;
            // Any throwable, such as a missing package, is wrapped as a Failure and treated as not
            // installed.
            try {
                applicationInfo = packageManager.getApplicationInfo(key, 0);
            } catch (Throwable e) {
                applicationInfo = CoroutineUtils.createFailure(e);
            }
            PackageItemInfo appInfo = (ApplicationInfo) (applicationInfo instanceof Failure ? null : applicationInfo);
            if (appInfo != null) {
                String label = appInfo.loadLabel(packageManager).toString();
                Drawable icon = appInfo.loadIcon(packageManager);
                Intrinsics.checkExpressionNotNull(icon, "loadIcon(...)");
                packageInfo = new ThumbnailInfo(key, label, icon, true);
            } else {
                // Unknown packages are labelled with the wildcard string formatted with the name,
                // and get the warning icon.
                String string = this.resources.getString(R.string.substitute_unknown_package_wildcard, key);
                Intrinsics.checkExpressionNotNull(string, "getString(...)");
                packageInfo = new ThumbnailInfo(key, string, this.warningIcon, false);
            }
            // Misses are cached as well, so PackageManager is asked about each name at most once.
            hashMap.put(key, packageInfo);
        }
        return packageInfo;
    }

    @Override // thumbnail.ThumbnailSource
    public final Drawable getIcon(String packageName) {
        return getPackageInfo(packageName).icon;
    }

    @Override // thumbnail.ThumbnailSource
    public final Object prefetch(String packageName, ContinuationBase $completion) {
        // Runs LaunchAppDetailsSettingsAction on appDispatcher. COROUTINE_SUSPENDED is passed back
        // so the caller suspends; any other result becomes Unit.
        Object result = CoroutineBuilders.withContext(this.appDispatcher, new LaunchAppDetailsSettingsAction(packageName, this, null), $completion);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }
}
