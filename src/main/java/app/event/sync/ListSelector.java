/*
 * Single-argument functions used as LiveData maps, with selectorKind picking the behaviour. Kind 0
 * passes a list through, kind 1 passes a sort state through after a null check, kind 2 reports
 * whether a list is empty, and any other kind passes a loading flag through after a null check.
 */
package app.event.sync;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListSelector extends Lambda implements Function1 {
   /**
    * These are shared instances for kinds 0 to 3. Each one holds only its kind, so a single
    * instance can serve every mapping.
    */
   public static final ListSelector ITEMS = new ListSelector(1, 0);
   public static final ListSelector SORT_STATE = new ListSelector(1, 1);
   public static final ListSelector IS_EMPTY = new ListSelector(1, 2);
   public static final ListSelector LOADING = new ListSelector(1, 3);
   public final int selectorKind;

   /**
    * The arity is passed to Lambda; every shared instance passes 1.
    */
   public ListSelector(int arity, int kind) {
      super(arity);
      this.selectorKind = kind;
   }

    @Override
    public final Object invoke(Object value) {
        switch (selectorKind) {
            case 0:
                {
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list;
                }
            case 1:
                {
                    SortState state = (SortState) value;
                    Intrinsics.checkNotNull(state);
                    return state;
                }
            case 2:
                {
                    List list = (List) value;
                    Intrinsics.checkNotNullParameter(list, "it");
                    return list.isEmpty();
                }
            // Kind 3 and any unknown kind end up here and expect a Boolean.
            default:
                {
                    Boolean loading = (Boolean) value;
                    Intrinsics.checkNotNull(loading);
                    return loading;
                }
        }
    }
}
