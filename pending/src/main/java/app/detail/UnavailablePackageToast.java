package app.detail;

import android.content.Context;
import android.widget.Toast;

import com.samsung.android.app.goodcatch.R;

import continuations.ContinuationBase;

import coroutinecore.TaskScope;

import app.coroutines.Continuation;

import functions.BinaryFunction;

import intrinsics.CoroutineSingletons;

import kotlinbase.UnitResult;

import utils.CoroutineUtils;

/**
 * Coroutine block that shows a long toast from detail_unavailable_package with the package name.
 * It never suspends.
 */
public final class UnavailablePackageToast extends ContinuationBase implements BinaryFunction {
    public final PackageInfoProvider provider;
    public final String packageName;

    public UnavailablePackageToast(String packageName, PackageInfoProvider provider, Continuation completion) {
        super(2, completion);
        this.provider = provider;
        this.packageName = packageName;
    }

    @Override // continuations.ContinuationBase
    public final Continuation create(Object value, Continuation completion) {
        // The new instance keeps the captured package name and provider. The value argument is
        // ignored.
        return new UnavailablePackageToast(this.packageName, this.provider, completion);
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object p1, Object p2) {
        UnavailablePackageToast toast = (UnavailablePackageToast) create((TaskScope) p1, (Continuation) p2);
        UnitResult unit = UnitResult.INSTANCE;
        // Runs the body right away with Unit as the resumed value and returns Unit whatever the
        // body returns.
        toast.invokeSuspend(unit);
        return unit;
    }

    @Override // continuations.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, before any UI work.
        CoroutineUtils.throwOnFailure(obj);
        Context context = this.provider.context;
        // Duration 1 is Toast.LENGTH_LONG. makeText needs a thread with a Looper.
        Toast.makeText(this.provider.context, context.getString(R.string.detail_unavailable_package, this.packageName), 1).show();
        return UnitResult.INSTANCE;
    }
}
