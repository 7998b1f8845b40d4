package app.history;

/**
 * An entry of the app's search index (rows of the search provider).
 */
public interface SearchIndexItem {
}
