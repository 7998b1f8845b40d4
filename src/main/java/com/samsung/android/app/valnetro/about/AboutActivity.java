package com.samsung.android.app.goodcatch.about;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.goodcatch.R;

/**
 * Activity that shows the about view.
 */
public class AboutActivity extends AppCompatActivity {

    /**
     * {@inheritDoc}
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_tool_bar);
        setupToolbar(toolbar);
        // The layout may have no collapsing toolbar, so its title is set only when the view
        // exists. The action bar title is set separately in setupToolbar.
        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setTitle(getString(R.string.app_name));
        }

        // On recreation the fragment manager restores the existing fragment itself, so the
        // fragment is added only on a fresh start. Adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, new AboutFragment());
            transaction.commit();
        }
    }

    /**
     * Activates optional action bar
     *
     * @param toolbar the place set action bar.
     */
    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, and then the calls below are skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.app_name);
        }
    }

    /**
     * @see AppCompatActivity#setSupportActionBar(androidx.appcompat.widget.Toolbar)
     * @param toolbar the place set action bar.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }

    /**
     * {@inheritDoc}
     *
     * @param outState Bundle in which to place your saved state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * {@inheritDoc}
     *
     * @param item The menu item that was selected.
     *
     * @return {@code true} if the home item was handled here, {@code false} otherwise.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button acts like back. Every other item is left unhandled by returning
        // false.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
