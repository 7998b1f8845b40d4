/*
 * Runs as a coroutine body that unhides one package: create binds a new copy to a continuation,
 * and invokeSuspend sets the hidden flag to false through the view model's event rule DAO. Each
 * copy holds only the view model and the item, both handed on unchanged.
 */
package app.event.sync;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.history.HistoryViewItem;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

/**
 * Deletes the rule that hides item.packageName under the view model's module and function.
 */
public final class ShowPackageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValneTroBaseViewModel viewModel;
    public final HistoryViewItem item;

    public ShowPackageCoroutine(ValneTroBaseViewModel viewModel, HistoryViewItem item, Continuation $completion) {
        // 2 is the lambda's arity, matching Function2's scope and continuation arguments.
        super(2, $completion);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // value is not used; the copy gets the same view model and item and the new completion.
        return new ShowPackageCoroutine(this.viewModel, this.item, $completion);
    }

    /**
     * Each call runs a fresh copy to the end; the body never suspends, so Unit is always returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ((ShowPackageCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before anything is written.
        ResultKt.throwOnFailure(result);
        // The row is picked by the view model's module and function plus the item's package; false
        // clears the flag.
        this.viewModel.eventRuleDao.setHidden(this.viewModel.module, this.viewModel.function, item.packageName,false);
        return Unit.INSTANCE;
    }
}
