/*
 * Boolean function over a flag, gated by the owner view model's valneTroEnabled. Kind 0 passes the
 * flag through, and any other kind returns its negation.
 */
package app.event.sync;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OwnerPredicate extends Lambda implements Function1 {
   public final int predicateKind;
   public final ValneTroBaseViewModel owner;

   public OwnerPredicate(ValneTroBaseViewModel owner, int kind) {
      super(1);
      this.predicateKind = kind;
      this.owner = owner;
   }

    @Override
    public final Object invoke(Object value) {
        return switch (predicateKind) {
            case 0 -> {
                Boolean flag = (Boolean) value;
                boolean result;
                // The flag is null-checked only when valneTroEnabled is true; otherwise the result
                // is false and the flag is never read.
                if (this.owner.valneTroEnabled) {
                    Intrinsics.checkNotNull(flag);
                    result = flag;
                } else {
                    result = false;
                }
                yield result;
            }
            default -> {
                Boolean flag = (Boolean) value;
                // Example: an enabled owner and a false flag give true.
                yield this.owner.valneTroEnabled && !flag;
            }
        };
    }
}
