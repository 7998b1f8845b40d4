/*
 * Holds resumption state for the static HistoryRepository.loadHistory; model is the repository
 * passed back on each resume.
 */
package app.history2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.mapping.HistoryRepository;
import app.toast.saver.ToastStore;

public final class HistoryRepositoryContinuation extends ContinuationImpl {
    public ToastStore dataSource;
    public int flags;
    public final HistoryRepository model;
    public HistoryRepository repository;
    public Object result;

    public HistoryRepositoryContinuation(HistoryRepository historyRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.model = historyRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Keeps the resumed value, sets the sign bit of flags, then calls loadHistory again with
        // model and this continuation.
        this.flags |= Integer.MIN_VALUE;
        return HistoryRepository.loadHistory(this.model, this);
    }
}
