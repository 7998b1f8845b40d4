/*
 * A single static array of column names, reachable from Java as a plain field through JvmField.
 */
package search

/** The columns of a search row, in the order the search provider fills them. */
object SearchResultColumns {
    @JvmField
    val columns = arrayOf("title", "category", "summary", "setting_keywords", "keywords", "deep_link")
}
