/*
 * Holds empty lifecycle hooks; constructing it and calling onStart or onStop does nothing.
 */
package unnamed;

import android.content.Context;

public class AdLifecycle {

    public AdLifecycle(Context context) {

	}

	public void onStart() {

	}

	public void onStop() {

	}

}
