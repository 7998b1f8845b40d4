/*
 * Source contract exposing a collection of entries and per-request session creation.
 */
package sources;

import c9.d_2;

import java.util.Collection;

public interface EntrySource extends l9.c {
	Collection getEntries();
	d_2 createSession(u9.c request);
}
