/*
 * Listener for resets and for non-null state change objects.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface StateListener {
    void onReset();

    void onStateChanged(@NonNull StateChange change);
}
