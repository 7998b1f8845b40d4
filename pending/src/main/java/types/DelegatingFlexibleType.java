/*
 * Pairs a delegate z_2 with an abbreviation z_2, both checked non-null, and treats the delegate as
 * the primary type that R0 returns. Every transformation builds a new instance rather than
 * changing this one. Attribute changes touch only the delegate, nullability changes touch both
 * types, and all three refiner entry points end in K0.
 */
package types;

import kotlin.jvm.internal.Intrinsics;

import types.g0_2;
import types.n_2;
import types.y0_2;
import types.z_2;

import ma.f_2;

public final class DelegatingFlexibleType extends n_2 {
	public final z_2 abbreviation;
	public final z_2 delegate;

	public DelegatingFlexibleType(z_2 delegate, z_2 abbreviation) {
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		Intrinsics.checkNotNullParameter(abbreviation, "abbreviation");
		this.delegate = delegate;
		this.abbreviation = abbreviation;
	}

	@Override
	public final z_2 R0() {
		return this.delegate;
	}

	@Override
	public final n_2 T0(z_2 newDelegate) {
		return new DelegatingFlexibleType(newDelegate, this.abbreviation);
	}

	@Override
	public final z_2 Q0_2(g0_2 newAttributes) {
		Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
		// The abbreviation keeps its old attributes; only the delegate receives newAttributes.
		return new DelegatingFlexibleType(this.delegate.Q0_2(newAttributes), this.abbreviation);
	}

	@Override
	public final z_2 P0_2(boolean nullable) {
		return M0(nullable);
	}

	@Override
	public final DelegatingFlexibleType K0(f_2 kotlinTypeRefiner) {
		Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
		z_2 delegateType = this.delegate;
		Intrinsics.checkNotNullParameter(delegateType, "type");
		z_2 abbreviationType = this.abbreviation;
		Intrinsics.checkNotNullParameter(abbreviationType, "type");
		return new DelegatingFlexibleType(delegateType, abbreviationType);
	}

	@Override
	public final DelegatingFlexibleType M0(boolean nullable) {
		return new DelegatingFlexibleType(this.delegate.P0_2(nullable), this.abbreviation.P0_2(nullable));
	}

	@Override
	public final y0_2 N0(f_2 kotlinTypeRefiner) {
		return K0(kotlinTypeRefiner);
	}

	@Override
	public final z_2 S0_2(f_2 kotlinTypeRefiner) {
		return K0(kotlinTypeRefiner);
	}
}
