/*
 * Window and input helpers for the game screens: fullscreen flags, keeping the navigation bar
 * hidden, a one-second tap throttle shared across the app through a static timestamp, and a styled
 * toast.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("ShowToast")
public class UiUtils {
    /**
     * Shared by every caller of canClick, so a tap on one button also throttles the next tap on
     * any other.
     */
    public static long lastClickTime;

    public static void hideStatusBar(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideSystemUi(final Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int flag) {
                // Runs on every visibility change, so the bars are hidden again each time they
                // appear; the flag value depends only on whether the device runs KitKat or later.
                int visibility = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5894 : 1799;
                window.getDecorView().setSystemUiVisibility(visibility);
            }
        });
    }

    public static boolean canClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // The time is stored even when a tap is refused, so taps at 0, 600 and 1200 ms give pass,
        // fail, fail, because the third comes only 600 ms after the second. The first call ever
        // passes, since lastClickTime starts at zero.
        boolean allowed = currentTimeMillis - lastClickTime >= 1000;
        lastClickTime = currentTimeMillis;
        return allowed;
    }

    public static void showToast(Context context, int resId) {
        Toast toast = new Toast(context);
        View view = View.inflate(context, R.layout.game_toast_view, null);
        TextView textView = view.findViewById(R.id.back_toast_txt);
        textView.setText(resId);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "comicbd.ttf"));
        // The toast sits a sixth of the real screen height above the bottom, 320 px on a 1920 px
        // screen; the font is loaded from assets on every call.
        toast.setGravity(Gravity.BOTTOM, 0, ScreenMetrics.getRealScreenHeight() / 6);
        toast.show();
    }

    public static void showStatusBar(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
