/*
 * Describes which history rows to fetch: a sort order, a package, a category and whether hidden
 * rows are wanted, with equality over all four.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewItemQuery {
    public final String category;
    public final boolean isHidden;
    public final String packageName;
    public final HistorySort sort;

    public HistoryViewItemQuery(HistorySort sort, String packageName, boolean isHidden, String category) {
        // Only packageName and category are checked here; each throws on null.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(category, "category");
        this.sort = sort;
        this.packageName = packageName;
        this.isHidden = isHidden;
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HistoryViewItemQuery)) return false;
        HistoryViewItemQuery query = (HistoryViewItemQuery) obj;

        // sort is compared with !=, by identity, so two queries match only when they hold the same
        // sort instance.
        if (sort != query.sort) return false;
        if (!packageName.equals(query.packageName)) return false;
        if (isHidden != query.isHidden) return false;
        if (!category.equals(query.category)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the four fields in the order that equals checks them, multiplying by 31 at each
        // step.
        int result = sort.hashCode();
        result = result * 31 + packageName.hashCode();
        result = result * 31 + Boolean.hashCode(isHidden);
        result = result * 31 + category.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "HistoryViewItemQuery(sort=" + sort
                + ", packageName=" + packageName
                + ", isHidden=" + isHidden
                + ", category=" + category + ")";
    }
}
