package app.event.sync;

import ab.FlowCollector;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.i0_2;

import java.util.List;
import java.util.Set;

import u7.Unit;
import xa.CoroutineBuilders;
import app.coroutines.Continuation;
import z7.CoroutineSingletons;

/**
 * Kind picks the target: 0 stores the selected keys, 1 stores the item list, and any other kind
 * forwards the value through withContext into the i0_2 target.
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
                    ((ValneTroBaseViewModel) target).selectedKeys.setValue((Set) value);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ValneTroBaseViewModel viewModel = (ValneTroBaseViewModel) target;
                    viewModel.itemsState.setValue((List) value);
                    // Loading is cleared only after the new list is in place.
                    viewModel.isLoading.h(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            default:
                {
                    i0_2 liveDataScope = (i0_2) target;
                    liveDataScope.getClass();
                    Object v;

                    Object withContext = CoroutineBuilders.withContext(liveDataScope.b, new h0_2(liveDataScope, value, null), $completion);

                    v = Unit.INSTANCE;
                    if (withContext != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        withContext = v;
                    }

                    // The suspended marker is passed up unchanged; any other outcome becomes Unit.
                    return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : v;
                }
        }
    }
}
