/*
 * Immutable value carrying one marginTop flag, with equality, hash and text built from that flag
 * alone.
 */
package app.historylist;

public final class HistoryItemViewParameter {
	public final boolean marginTop;

	public HistoryItemViewParameter(boolean marginTop) {
		this.marginTop = marginTop;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof HistoryItemViewParameter)) {
			return false;
		}
		// Two separate instances compare equal whenever their flags match, e.g. two new
		// HistoryItemViewParameter(false) objects.
		return this.marginTop == ((HistoryItemViewParameter) obj).marginTop;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.marginTop);
	}

	@Override
	public final String toString() {
		return "HistoryItemViewParameter(marginTop=" + this.marginTop + ")";
	}
}
