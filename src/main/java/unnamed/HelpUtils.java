/*
 * Builds the help dialog in code, without a layout resource: a full-screen FrameLayout with the
 * help background and centred, padded white text.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The help page: how to play, over the help background; a tap closes it.
 */
public final class HelpUtils {
    public static void showHelp(Activity activity) {
        final Dialog dialog = new Dialog(activity, StyleIds.CustomDialogStyle);
        FrameLayout background = new FrameLayout(activity);
        background.setBackgroundResource(ResourceIds.game_help_bg);
        TextView text = new TextView(activity);
        text.setText(StringIds.help_info);
        text.setTextColor(Color.WHITE);
        // The plain setTextSize takes scaled pixels, so 18 follows the user's font size setting.
        text.setTextSize(18);
        // The font is loaded from assets every time help is shown.
        text.setTypeface(Typeface.createFromAsset(activity.getAssets(), "comicbd.ttf"));
        text.setGravity(Gravity.CENTER);
        // 24 dp in pixels for this screen, so the margin looks the same at every density.
        int pad = DensityUtil.dp(24);
        text.setPadding(pad, pad, pad, pad);
        background.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The listener is on the full-screen background, so a tap anywhere closes the help.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(background, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
