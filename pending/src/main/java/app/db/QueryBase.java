/*
 * Abstract base that joins a_2 and QueryContract without adding members.
 */
package app.db;

import t1.a_2;

public abstract class QueryBase implements a_2, QueryContract {
}
