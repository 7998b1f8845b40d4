/*
 * Declares the single injection call for base activities; ActivityCImpl implements it with an
 * empty body.
 */
package app.di;

import base.BaseActivity;

/** What BaseActivity casts its activity component to. */
public interface MainActivityInjector {
    void injectMainActivity(BaseActivity activity);
}
