/*
 * One Function type whose result is fixed by kind. Kinds 0, 5, 8 and 9 read extra, package name,
 * message and value from a database event; 1 to 3 give an empty string and 4 and 6 give true. Kind
 * 7 tests a package name string, and any other kind reads a list item key.
 */
package app.valnetro.settings;

import app.data.events.ValneTroDBEvent;
import app.list.ListItem;

import java.util.function.Function;

/* Selects a field of an event or list item, or filters package names. */
public final class RecordFieldSelector implements Function {
    public final int kind;

    public RecordFieldSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object item) {
        // The item must be the type that the kind expects; a mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                return ((ValneTroDBEvent) item).extra;
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return Boolean.TRUE;
            case 5:
                {
                    ValneTroDBEvent event = (ValneTroDBEvent) item;
                    String packageName = event.packageName;
                    // Null package names become "", so this kind always returns a non-null string.
                    return packageName == null ? "" : packageName;
                }
            case 6:
                return Boolean.TRUE;
            case 7:
                {
                    // Excludes Samsung and system packages and a few listed apps
                    String packageName = (String) item;
                    // Example: "com.sec.foo" and "android" give false, "com.example.app" gives
                    // true; the two namespaces match by prefix and the rest by exact name.
                    return !packageName.startsWith("com.samsung.") && !packageName.startsWith("com.sec.") && !packageName.equals("android")
                            && !packageName.equals("com.android.phone") && !packageName.equals("com.discord");
                }
            case 8:
                return ((ValneTroDBEvent) item).message;
            case 9:
                return ((ValneTroDBEvent) item).value;
            case 10:
                return ((ListItem) item).key;
            case 11:
                return ((ListItem) item).key;
            default:
                return ((ListItem) item).key;
        }
    }
}
