/*
 * Holds one package's display data in public final fields; nothing here checks them for null, and
 * equality is by identity.
 */
package app.thumbnail;

import android.graphics.drawable.Drawable;

/**
 * What the lists show for a package: its label and icon, and whether it is installed.
 */
public final class ThumbnailInfo {
    public final String packageName;
    public final String label;
    public final Drawable icon;
    public final boolean installed;

    public ThumbnailInfo(String packageName, String label, Drawable icon, boolean installed) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.installed = installed;
    }
}
