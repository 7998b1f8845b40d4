/*
 * Source contract that exposes its items as an ArrayList.
 */
package sources;

import java.util.ArrayList;

public interface ItemListSource extends l9.c {
	ArrayList getItemList();
}
