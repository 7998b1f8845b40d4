/*
 * Holds one key and never changes; equality stays by identity.
 */
package app.list;

/**
 * A list entry known by its key.
 */
public final class ListItem {
    public final String key;

    public ListItem(String key) {
        this.key = key;
    }
}
