/*
 * Holds one shared MigrationPair per version step (1 to 2, 2 to 3 and 3 to 4) and the single
 * callback instance that the last step reuses.
 */
package app.toast.saver;

/** The main database's migrations (versions 1 to 4) and its creation callback. */
public final class DatabaseMigrations {
    public static final MigrationPair firstMigration = new MigrationPair(1, 2);
    public static final MigrationPair secondMigration = new MigrationPair(2, 3);
    public static final MigrationPair thirdMigration = new MigrationPair(3, 4);
    public static final DatabaseCallback callback = new DatabaseCallback();

    private DatabaseMigrations() {
    }
}
