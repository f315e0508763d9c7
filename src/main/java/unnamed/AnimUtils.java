/*
 * Two actions a dialog runs once a button's press animation has finished. The first opens the
 * store dialog, but only when the context is a GameActivity. The second opens the store page for
 * this app's own package.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cytatec.game.GameActivity;

/**
 * What the pause dialog's coins and play buttons do once their press pulse ends.
 */
public final class AnimUtils {
    /** The coins button opens the store. */
    public static void onPulseEnd(Context context) {
        // Any other context does nothing.
        if (context instanceof GameActivity) {
            ((GameActivity) context).showStoreDialog(context);
        }
    }

    /** The play button opens the game's page in the app store. */
    public static void onSecondaryPulseEnd(Context context) {
        // The URI carries this app's package name, so the store app opens this app's own page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets a context that is not an activity start the store.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app store on this device.
        }
    }
}
