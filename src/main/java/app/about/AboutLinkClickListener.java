/*
 * Click listener for the About screen's links. It picks a raw text resource by linkKind and opens
 * it through RawTextViewer with the stored activity, using the MS949 charset for the license and
 * UTF-8 for the terms.
 */
package app.about;

import android.view.View;

import com.samsung.android.app.goodcatch.R;
import com.samsung.android.app.goodcatch.about.activity.AboutActivity;

import util.RawTextViewer;

/**
 * Handles clicks on the license and terms links in the About screen.
 */
public final class AboutLinkClickListener implements View.OnClickListener {

    public final AboutActivity activity;
    public final int linkKind;

    public AboutLinkClickListener(AboutActivity activity, int linkKind) {
        this.linkKind = linkKind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 opens the license; every other value, including negatives, opens the terms.
        switch (linkKind) {
            case 0:
                RawTextViewer.showRawText(this.activity, R.raw.nicecatch_license, "MS949");
                break;
            default:
                RawTextViewer.showRawText(this.activity, R.raw.nicecatch_terms_20210108_v1, "utf-8");
                break;
        }
    }

}
