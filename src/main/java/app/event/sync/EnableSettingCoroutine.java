package app.event.sync;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.history.HistoryViewItem;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

/**
 * Marks the rule for item.packageName as enabled under the view model's package and name.
 */
public final class EnableSettingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValneTroBaseViewModel viewModel;
    public final HistoryViewItem item;

    public EnableSettingCoroutine(ValneTroBaseViewModel viewModel, HistoryViewItem item, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        return new EnableSettingCoroutine(this.viewModel, this.item, $completion);
    }

    /**
     * Each call runs a fresh copy to the end; the body never suspends, so Unit is always returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((EnableSettingCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        this.viewModel.eventRuleDao.updateEnabled(this.viewModel.module, this.viewModel.function, item.packageName,true);
        return Unit.INSTANCE;
    }
}
