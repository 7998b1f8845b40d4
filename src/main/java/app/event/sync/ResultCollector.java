/*
 * Each emit writes synchronously and returns Unit for the two view-model kinds. Only the
 * LiveDataScope kind can suspend.
 */
package app.event.sync;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.lifecycle.LiveDataScope;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Kind picks the target: 0 stores the hidden packages, 1 stores the item list, and any other kind
 * emits the value into the LiveDataScope target.
 */
public final class ResultCollector implements FlowCollector {
    public final int kind;
    public final Object target;

    public ResultCollector(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        switch (kind) {
            case 0:
                {
                    ((ValneTroBaseViewModel) target).hiddenPackages.setValue((Set) value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ValneTroBaseViewModel viewModel = (ValneTroBaseViewModel) target;
                    viewModel.itemsState.setValue((List) value);
                    // The items are set before the flag is posted false, so loading ends only
                    // after the new list is in itemsState. postValue delivers the flag later on
                    // the main thread.
                    viewModel.isLoading.postValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    LiveDataScope liveDataScope = (LiveDataScope) target;
                    // Calling getClass forces a NullPointerException here if the scope is null.
                    liveDataScope.getClass();
                    Object result = liveDataScope.emit(value, $completion);
                    // COROUTINE_SUSPENDED is passed back so that the caller suspends; any finished
                    // result is replaced by Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
                }
        }
    }
}
