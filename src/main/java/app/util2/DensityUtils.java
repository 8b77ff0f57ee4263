/*
 * Converts dp and sp to pixels and reads screen and system bar sizes. Methods with a Context use
 * that context's display metrics; the context-free ones use Resources.getSystem, which reflects
 * the device rather than the app's configuration. The ratio methods give a view the full screen
 * width and derive its height from a design width and height.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to px with the system display density, for callers that hold no context.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also follows the user's font size setting, so sp values grow with it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Full display height, system bars included.
     */
    public static int getRealHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getSystemDimen(context, "navigation_bar_height");
    }

    private static int getSystemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        // A missing resource id gives 0 rather than an exception.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Height that keeps a designWidth × designHeight ratio at the full screen width.
     */
    public static int scaledHeight(Context context, double designWidth, double designHeight) {
        // For a 750 by 300 design on a 1080 px wide screen: 1080 * 300 / 750 = 432. A designWidth
        // of 0 gives infinity in double arithmetic, which the cast turns into Integer.MAX_VALUE.
        return (int) (getScreenWidth(context) * designHeight / designWidth);
    }

    public static void setViewSize(Activity activity, View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no params yet gets plain ViewGroup.LayoutParams.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Makes the view as wide as the screen, with the height of the given width × height ratio.
     */
    public static void resizeByRatio(Activity activity, View view, int width, int height) {
        // width and height here only give the ratio; they are not pixel sizes.
        setViewSize(activity, view, getScreenWidth(activity), scaledHeight(activity, width, height));
    }
}
