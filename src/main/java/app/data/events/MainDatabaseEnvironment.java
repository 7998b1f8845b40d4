/*
 * Field-less value type whose instances are all equal, share one constant hash code and print a
 * fixed database name.
 */
package app.data.events;

public final class MainDatabaseEnvironment {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MainDatabaseEnvironment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1357070803;
    }

    @Override
    public final String toString() {
        return "MainDatabaseEnvironment(databaseName=good_catch.db)";
    }
}
