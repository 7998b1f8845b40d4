package app.di;

import app.ui2.HiltBaseFragment;

/** What app.ui2.HiltBaseFragment casts its fragment component to; it sets the screen's logger. */
public interface MainPreferenceFragmentInjector {
    void injectMainPreferenceFragment(HiltBaseFragment fragment);
}
