package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("ShowToast")
public class UiUtils {
    public static long lastClickTime;

    public static void hideStatusBar(Window window) {
        window.setFlags(1024, 1024);
    }

    public static void hideSystemUi(final Window window) {
        window.getDecorView().setSystemUiVisibility(2);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int flag) {
                int i = Build.VERSION.SDK_INT >= 19 ? 5894 : 1799;
                window.getDecorView().setSystemUiVisibility(i);
            }
        });
    }

    public static boolean canClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = currentTimeMillis - lastClickTime >= 1000;
        lastClickTime = currentTimeMillis;
        return z;
    }

    public static void showToast(Context context, int resId) {
        Toast toast = new Toast(context);
        View inflate = View.inflate(context, R.layout.game_toast_view, null);
        TextView textView = (TextView) inflate.findViewById(R.id.back_toast_txt);
        textView.setText(resId);
        toast.setView(inflate);
        toast.setDuration(0);
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "comicbd.ttf"));
        toast.setGravity(80, 0, ScreenMetrics.getRealScreenHeight() / 6);
        toast.show();
    }

    public static void showStatusBar(Window window) {
        window.clearFlags(8);
    }
}
