/*
 * Reads the "is_purchased" flag from the app's default shared preferences, returning false when it
 * was never stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PurchaseChecker {

	public static boolean isPurchased(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getBoolean("is_purchased", false);
	}
}
