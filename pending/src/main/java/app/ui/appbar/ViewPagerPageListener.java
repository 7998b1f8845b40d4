/*
 * Pager callback that copies each selected page position into the app bar view's page indicator.
 */
package app.ui.appbar;

import b2.OnPageChangeCallback;

import com.google.android.material.appbar.model.view.BasicViewPagerAppBarView;

import n.PageIndicator;

public final class ViewPagerPageListener extends OnPageChangeCallback {
    public final BasicViewPagerAppBarView view;

    public ViewPagerPageListener(BasicViewPagerAppBarView view) {
        this.view = view;
    }

    @Override
    public final void onPageSelected(int position) {
        // While isDeleteAnimatorRunning is set, selections leave the indicator as it is; a null
        // indicator is skipped as well.
        if (view.isDeleteAnimatorRunning) {
            return;
        }
        PageIndicator indicator = view.getIndicator();
        if (indicator != null) {
            indicator.setSelectedPosition(position);
        }
    }
}
