/*
 * Declares the single injection call for base fragments; FragmentComponentImpl picks what to set
 * by the fragment's runtime type.
 */
package app.di;

import base.BaseFragment;

/** What base.BaseFragment casts its fragment component to; it sets the switch bar screen's logger
 * and the tracked-settings help screen's settings. */
public interface MainSwitchFragmentInjector {
    void injectMainSwitchFragment(BaseFragment fragment);
}
