/*
 * Resolves a size from a View. b measures the width, then the height, through a. It returns a c
 * holding both, or null as soon as either comes out zero or negative. a prefers the layout-params
 * size, then the measured size, each less padding when d() is true. It falls back to display
 * pixels only for a layout size of -2.
 */
package coil.size;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface h<T extends View> extends g {
    @NotNull
    T c();

    boolean d();

    final class a {
        public static <T extends View> c b(h<T> resolver) {
            ViewGroup.LayoutParams layoutParams = resolver.c().getLayoutParams();
            // Missing layout params count as -1, which is never positive after padding, so the
            // measured width decides.
            int layoutWidth = layoutParams == null ? -1 : layoutParams.width;
            int width = resolver.c().getWidth();
            int paddingRight = resolver.d() ? resolver.c().getPaddingLeft() + resolver.c().getPaddingRight() : 0;
            int dimension = a(resolver, layoutWidth, width, paddingRight, true);
            // Returns before the height is read, so a view without a usable width costs no further
            // lookups.
            if (dimension <= 0) {
                return null;
            }
            ViewGroup.LayoutParams layoutParams2 = resolver.c().getLayoutParams();
            int layoutHeight = layoutParams2 == null ? -1 : layoutParams2.height;
            int height = resolver.c().getHeight();
            int paddingBottom = resolver.d() ? resolver.c().getPaddingTop() + resolver.c().getPaddingBottom() : 0;
            int heightDimension = a(resolver, layoutHeight, height, paddingBottom, false);
            if (heightDimension <= 0) {
                return null;
            }
            return new c(dimension, heightDimension);
        }

        public static <T extends View> int a(h<T> resolver, int layoutSize, int viewSize, int padding, boolean isWidth) {
            // Example: layout width -1, view width 300 and padding 20+20 give -41, which is not
            // positive, so 300 - 40 = 260 is returned.
            int insetLayoutSize = layoutSize - padding;
            if (insetLayoutSize > 0) {
                return insetLayoutSize;
            }
            int insetViewSize = viewSize - padding;
            if (insetViewSize > 0) {
                return insetViewSize;
            }
            // WRAP_CONTENT falls back to the display size
            if (layoutSize == -2) {
                DisplayMetrics displayMetrics = resolver.c().getContext().getResources().getDisplayMetrics();
                // The display size is returned as is, with no padding subtracted.
                return isWidth ? displayMetrics.widthPixels : displayMetrics.heightPixels;
            }
            // Neither size is positive and the layout size is not -2, so b returns null.
            return -1;
        }
    }
}
