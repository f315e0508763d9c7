package unnamed;

import android.content.Context;

/**
 * Made by the result dialogs for their share buttons; this version shares nothing yet.
 */
public class ShareToaster {
    public final Context context;

    public ShareToaster(Context context) {
        this.context = context;
    }
}
