/*
 * Immutable module and function pair that the event_list delete by module and function binds, with
 * value equality over both fields.
 */
package app.data.events;

import java.util.Objects;

public final class ModuleFunction {
    public final String module;
    public final String function;

    public ModuleFunction(String module, String function) {
        this.module = module;
        this.function = function;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModuleFunction)) {
            return false;
        }
        ModuleFunction other = (ModuleFunction) o;
        if (!Objects.equals(module, other.module)) {
            return false;
        }
        return Objects.equals(function, other.function);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this needs both fields to be non-null. Example: "a" and "b" give 98 + 97
        // * 31 = 3105.
        return function.hashCode() + module.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ModuleFunction(module=" + module + ", function=" + function + ")";
    }
}
