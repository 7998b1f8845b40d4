package app.about;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener;

/**
 * Cross-fades between two views as an App Bar expands and collapses.
 */
public final class AppBarFadeListener implements OnOffsetChangedListener {
    public final View fadeInView;
    public final View fadeOutView;

    public AppBarFadeListener(View fadeInView, View fadeOutView) {
        this.fadeInView = fadeInView;
        this.fadeOutView = fadeOutView;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // 0 when fully expanded and 1 when fully collapsed. For example, an offset of -150 with a
        // range of 300 gives 0.5.
        float alpha = (float) Math.abs((double) verticalOffset) / totalScrollRange;

        // Cross-fade the two views based on the App Bar's offset.
        if (fadeInView != null) {
            fadeInView.setAlpha(alpha);
        }

        if (fadeOutView != null) {
            // The two alphas always sum to 1, so one view fades in as the other fades out.
            fadeOutView.setAlpha(1f - alpha);
        }
    }
}
