/*
 * Builds the about view in code, with no layout file. It is a vertical column, centered
 * horizontally, of the app icon, the app name and the version name. The version name is read from
 * the package manager on every onCreateView.
 */
package com.samsung.android.app.goodcatch.about;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.android.app.goodcatch.R;

/** The about view of the older About host: the app's icon, name and version. */
public class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are made with the inflater's context, so they take the theme that context
        // carries.
        Context context = inflater.getContext();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.ic_about_screen);
        view.addView(icon);
        TextView name = new TextView(context);
        name.setText(R.string.app_name);
        view.addView(name);
        TextView version = new TextView(context);
        try {
            // Looks up this app's own package with no flags; only versionName is used.
            version.setText(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // the version text stays empty, as on the About screen
        }
        // Added even when the lookup failed, so the column always has three children.
        view.addView(version);
        return view;
    }
}
