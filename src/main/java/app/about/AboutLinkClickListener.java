package app.about;

import android.view.View;

import com.samsung.android.app.goodcatch.R;
import com.samsung.android.app.goodcatch.about.activity.AboutActivity;

import util.RawTextViewer;

/**
 * Handles clicks on the license and terms links in the About screen.
 */
public final class AboutLinkClickListener implements android.view.View.OnClickListener {

    public final AboutActivity activity;
    public final int LABEL_OFFSET;

    public AboutLinkClickListener(AboutActivity activity, int arg) {
        this.LABEL_OFFSET = arg;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the license text, and every other value opens the terms.
        switch (LABEL_OFFSET) {
            case 0:
                int pos = AboutActivity.ZERO_VALUE;
                AboutActivity licenseActivity = this.activity;
                // Each raw file is decoded with its own charset: MS949 here and UTF-8 for the
                // terms. A mismatched charset would garble the shown text.
                RawTextViewer.showRawText(licenseActivity, R.raw.nicecatch_license, "MS949");
                break;
            default:
                int count = AboutActivity.ZERO_VALUE;
                AboutActivity termActivity = this.activity;
                RawTextViewer.showRawText(termActivity, R.raw.nicecatch_terms_20210108_v1, "utf-8");
                break;
        }
    }

}
