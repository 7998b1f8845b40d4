package session;

import android.content.SharedPreferences;

/**
 * Stand-in for the analytics SDK's terms callback (not a library this build can get): the stored
 * terms entry a terms task is for.
 */
public final class TermsEntryCallback {
    public TermsEntryCallback(SharedPreferences preferences, String key) {
    }
}
