/*
 * Declares the one method through which a component receives a ValneTroService to inject.
 */
package app.di;

import com.samsung.android.app.goodcatch.activities.ValneTroService;

/** What the accessibility service casts its service component to; it sets the toast saver. */
public interface ValneTroServiceInjector {
    void injectValneTroService(ValneTroService service);
}
