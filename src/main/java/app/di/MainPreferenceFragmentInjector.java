/*
 * Declares the single injection call for preference fragments; FragmentComponentImpl implements it
 * by casting to MainPreferenceFragment.
 */
package app.di;

import app.ui2.HiltPreferenceFragment;

/** What app.ui2.HiltPreferenceFragment casts its fragment component to; it sets the screen's logger. */
public interface MainPreferenceFragmentInjector {
    void injectMainPreferenceFragment(HiltPreferenceFragment fragment);
}
