/*
 * Supplies edge-dependent geometry for dragging a side sheet: position bounds, expanded and hidden
 * offsets, the slide fraction, and tests for outward motion, significant swipes and hiding. Each
 * method switches on mode and reads the given view or layout values, fields of the held
 * SideSheetBehavior and this class's own offsets.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.common.CoroutineUtils;

// Mode 0 handles a sheet anchored to the left edge, any other mode a sheet anchored to the right edge.
public final class SideSheetDragCallback extends CoroutineUtils {
    public final int mode;
    public final SideSheetBehavior sheet;

    public SideSheetDragCallback(SideSheetBehavior sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final int minViewPosition() {
        // Mode 0 allows positions down to the negation of sheet.l; the other mode uses
        // expandedOffset as its lower bound.
        switch (mode) {
            case 0:
                return -sheet.l;
            default:
                return expandedOffset();
        }
    }

    @Override
    public final int outerEdge(View view) {
        switch (mode) {
            case 0:
                return view.getRight() + sheet.o;
            default:
                return view.getLeft() - sheet.o;
        }
    }

    @Override
    public final int parentInnerEdge(CoordinatorLayout coordinatorLayout) {
        switch (mode) {
            case 0:
                return coordinatorLayout.getLeft();
            default:
                return coordinatorLayout.getRight();
        }
    }

    @Override
    public final int sheetEdge() {
        switch (mode) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public final boolean isExpandingOutwards(float velocity) {
        // Outward means away from the anchored edge: positive velocity for mode 0, negative
        // otherwise, so zero never counts.
        switch (mode) {
            case 0:
                return velocity > 0.0f;
            default:
                return velocity < 0.0f;
        }
    }

    @Override
    public final boolean isReleasedCloseToInnerEdge(View view) {
        // The right-edge mode compares the view's left edge with the midpoint of sheet.m and
        // expandedOffset; e.g. sheet.m 1000 and expandedOffset 700 give 850, so a left edge of 900
        // returns true.
        switch (mode) {
            case 0:
                int hidden = hiddenOffset();
                return view.getRight() < (expandedOffset() - hidden) / 2;
            default:
                return view.getLeft() > (sheet.m + expandedOffset()) / 2;
        }
    }

    @Override
    public final boolean isSwipeSignificant(float velocityX, float velocityY) {
        // Only mostly horizontal flings count, and horizontal speed must exceed 500; e.g. 600 and
        // 200 pass, 600 and 700 fail on direction, 400 and 100 on speed.
        switch (mode) {
            case 0:
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                sheet.getClass();
                return Math.abs(velocityX) > 500;
            default:
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                sheet.getClass();
                return Math.abs(velocityX) > 500;
        }
    }

    @Override
    public final int coplanarSiblingMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (mode) {
            case 0:
                return marginLayoutParams.leftMargin;
            default:
                return marginLayoutParams.rightMargin;
        }
    }

    @Override
    public final float slideOffset(int position) {
        // Linear progress from hidden to expanded; e.g. mode 0 with hiddenOffset -300,
        // expandedOffset 0 and position -150 gives 0.5. Float division means equal endpoints give
        // infinity or NaN, not an exception.
        switch (mode) {
            case 0:
                float hidden = hiddenOffset();
                return (position - hidden) / (expandedOffset() - hidden);
            default:
                float width = sheet.m;
                return (width - position) / (width - expandedOffset());
        }
    }

    @Override
    public final boolean shouldHide(View child, float velocityX) {
        // Projects an edge by velocityX times sheet.k and compares its absolute value with 0.5;
        // mode 0 projects the left edge, the other mode the right edge.
        float abs;
        switch (this.mode) {
            case 0:
                int left = child.getLeft();
                abs = Math.abs(left + velocityX * this.sheet.k);
                this.sheet.getClass();
                return abs > 0.5f;
            default:
                int right = child.getRight();
                abs = Math.abs(right + velocityX * this.sheet.k);
                this.sheet.getClass();
                return abs > 0.5f;
        }
    }

    @Override
    public final void updateCoplanarSiblingMargins(ViewGroup.MarginLayoutParams marginLayoutParams, int sheetLeft, int sheetRight) {
        // Nothing changes while sheetLeft exceeds sheet.m. Otherwise the right-edge mode sets
        // rightMargin to sheet.m minus sheetLeft, e.g. 1000 - 700 = 300, and mode 0 sets
        // leftMargin to sheetRight.
        switch (mode) {
            case 0:
                if (sheetLeft > this.sheet.m) {
                    return;
                }
                marginLayoutParams.leftMargin = sheetRight;
                return;
            default:
                int width = this.sheet.m;
                if (sheetLeft > width) {
                    return;
                }
                marginLayoutParams.rightMargin = width - sheetLeft;
                return;
        }
    }

    @Override
    public final int expandedOffset() {
        // Clamped at zero; e.g. the right-edge mode with sheet.m 1000, sheet.l 300 and sheet.o 16
        // gives 684.
        switch (mode) {
            case 0:
                return Math.max(0, sheet.n + sheet.o);
            default:
                return Math.max(0, (sheet.m - sheet.l) - sheet.o);
        }
    }

    @Override
    public final int hiddenOffset() {
        switch (mode) {
            case 0:
                return (-sheet.l) - sheet.o;
            default:
                return sheet.m;
        }
    }

    @Override
    public final int maxViewPosition() {
        switch (mode) {
            case 0:
                return sheet.o;
            default:
                return sheet.m;
        }
    }
}
