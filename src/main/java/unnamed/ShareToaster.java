/*
 * Stores the given context in a final field and has no other state or methods.
 */
package unnamed;

import android.content.Context;

/**
 * Made by the result dialogs, it keeps only their context; the share buttons hand their
 * text to the system's share sheet themselves.
 */
public class ShareToaster {
    public final Context context;

    public ShareToaster(Context context) {
        this.context = context;
    }
}
