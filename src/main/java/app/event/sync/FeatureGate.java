/*
 * Boolean function for LiveData maps that checks one HistoryScenario flag against a list or a sort
 * state. gateKind picks which flag is read and which sort state turns the gate off.
 */
package app.event.sync;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

import app.history2.HistoryScenario;

public final class FeatureGate extends Lambda implements Function1 {
    public final int gateKind;
    public final HistoryScenario feature;

    public FeatureGate(HistoryScenario feature, int gateKind) {
        super(1);
        this.gateKind = gateKind;
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object input) {
        // Kind 0 takes a list, and kinds 1, 2 and any other take a SortState; an input of the
        // wrong type throws ClassCastException at the cast.
        switch (gateKind) {
            case 0 -> {
                Collection list = (List) input;
                Intrinsics.checkNotNullParameter(list, "items");
                return feature.isDefault && !list.isEmpty();
            }
            case 1 -> {
                SortState state = (SortState) input;
                Intrinsics.checkNotNullParameter(state, "state");
                // Example: isHidden true with SORT_TIMESTAMP gives true, while isHidden true with
                // SORT_BY_EXTRA gives false.
                return feature.isHidden && state != SortState.SORT_BY_EXTRA;
            }
            case 2 -> {
                SortState state = (SortState) input;
                Intrinsics.checkNotNullParameter(state, "state");
                return feature.hasSubtitle && state != SortState.SORT_BY_PACKAGE;
            }
            default -> {
                SortState state = (SortState) input;
                Intrinsics.checkNotNullParameter(state, "state");
                return feature.hasSwitch && state != SortState.SORT_TIMESTAMP;
            }
        }
    }
}
