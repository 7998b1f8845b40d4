/*
 * Wraps a delegate z_2 type with a g0_2 attribute value that D0 returns. The attribute value is
 * checked non-null on construction.
 */
package types;

import kotlin.jvm.internal.Intrinsics;

import types.g0_2;
import types.n_2;
import types.o_2;
import types.z_2;

public final class AttributedDelegateType extends o_2 {
	public final g0_2 attributes;

	public AttributedDelegateType(z_2 delegate, g0_2 attributes) {
		super(delegate);
		Intrinsics.checkNotNullParameter(attributes, "attributes");
		this.attributes = attributes;
	}

	@Override
	public final g0_2 D0() {
		return this.attributes;
	}

	@Override
	public final n_2 T0(z_2 newDelegate) {
		return new AttributedDelegateType(newDelegate, this.attributes);
	}
}
