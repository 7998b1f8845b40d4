/*
 * Java Predicate whose test depends on kind, with model cast to match: a FunctionFactory for kinds
 * 0 and 1, a Function1 for the rest. Kind 0 expects TranslatedEvent items and kind 1
 * ValneTroDBEvent items, so a mismatched item throws ClassCastException.
 */
package app.history2;

import app.data.events.ValneTroDBEvent;
import kotlin.jvm.functions.Function1;
import app.history.FunctionFactory;
import app.history.TranslatedEvent;
import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class HistoryFilterPredicate implements Predicate {
    public final Object model;
    public final int kind;

    public HistoryFilterPredicate(int kind, Object model) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Kind 0 tests the package name through the package filter. Kind 1 tests the whole event through
     * the event filter. Other kinds delegate to the Function1 held in model. Each result must be a
     * Boolean, or the cast throws.
     */
    @Override
    public final boolean test(Object item) {
        switch (kind) {
            case 0:
                TranslatedEvent translatedEvent = (TranslatedEvent) item;
                FunctionFactory historyModel = (FunctionFactory) this.model;
                // These checks throw for a null model or item before any filter runs.
                Intrinsics.checkNotNullParameter(historyModel, "$historyModel");
                Intrinsics.checkNotNullParameter(translatedEvent, "it");
                Object kept = historyModel.getPackageFilter().apply(translatedEvent.packageName);
                // A null filter result throws here rather than at the Boolean unboxing.
                Intrinsics.checkNotNullExpressionValue(kept, "apply(...)");
                return ((Boolean) kept).booleanValue();
            case 1:
                ValneTroDBEvent valneTroDBEvent = (ValneTroDBEvent) item;
                FunctionFactory historyModel2 = (FunctionFactory) this.model;
                Intrinsics.checkNotNullParameter(historyModel2, "$historyModel");
                Intrinsics.checkNotNullParameter(valneTroDBEvent, "it");
                Object kept2 = historyModel2.getEventFilter().apply(valneTroDBEvent);
                Intrinsics.checkNotNullExpressionValue(kept2, "apply(...)");
                return ((Boolean) kept2).booleanValue();
            default:
                // This path has no null checks; a null result from the function fails when
                // unboxed.
                return ((Boolean) ((Function1) this.model).invoke(item)).booleanValue();
        }
    }
}
