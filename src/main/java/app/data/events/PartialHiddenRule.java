/*
 * Immutable triple of module, function and package names. The insert adapter stores it as an
 * eventRule row, and a delete matches it by all three names. Equality compares the three fields
 * null-safely.
 */
package app.data.events;

import java.util.Objects;

public final class PartialHiddenRule {
    public final String moduleName;
    public final String functionName;
    public final String packageName;

    public PartialHiddenRule(String moduleName, String functionName, String packageName) {
        this.moduleName = moduleName;
        this.functionName = functionName;
        this.packageName = packageName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PartialHiddenRule)) {
            return false;
        }
        PartialHiddenRule other = (PartialHiddenRule) o;
        return Objects.equals(moduleName, other.moduleName)
                && Objects.equals(functionName, other.functionName)
                && Objects.equals(packageName, other.packageName);
    }

    @Override
    public final int hashCode() {
        // Computes (module * 31 + function) * 31 + package and needs all three names non-null.
        // Example: "a", "b", "c" give (97 * 31 + 98) * 31 + 99 = 96354.
        int result = moduleName.hashCode() * 31;
        result = (result + functionName.hashCode()) * 31;
        return packageName.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PartialHiddenRule(moduleName=").append(moduleName).append(", functionName=").append(functionName)
                .append(", packageName=").append(packageName).append(")").toString();
    }
}
