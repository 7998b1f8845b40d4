/*
 * Reads a raw resource fully into memory, decodes it, and shows it in a dialog whose OK button
 * only dismisses it. The stream is closed by try-with-resources even when reading fails.
 */
package util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a raw text resource, decoded in the given charset, in a dialog.
 */
public final class RawTextViewer {
    private RawTextViewer() {
    }

    public static void showRawText(Activity activity, int rawRes, String charset) {
        String text;
        try (InputStream in = activity.getResources().openRawResource(rawRes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in chunks of up to 4096 bytes until read reports end of stream with -1; each
            // pass writes only the n bytes actually read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // An unknown charset name raises UnsupportedEncodingException, which is an
            // IOException, so it too ends up as the IllegalStateException below.
            text = out.toString(charset);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Builds and shows a dialog on the activity, so the call has to run on the main thread.
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
