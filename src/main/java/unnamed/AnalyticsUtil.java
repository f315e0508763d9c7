/*
 * Static wrappers around the analytics library's event call, in two forms: a bare event id, or an
 * id with a one-entry attribute map. The class also forwards an ad preload for a named place to
 * the AdManager instance. No state is kept here; each call goes straight through.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsUtil {

    public static void trackEvent(Context context, String id) {
        MobclickAgent.onEvent(context, id);
    }

    /**
     * The type goes to the analytics call as the single attribute named "type".
     */
    public static void trackEventWithType(Context context, String id, String type) {
        Map<String, String> values = new HashMap<String, String>();
        values.put("type", type);
        MobclickAgent.onEvent(context, id, values);
    }

    /**
     * Loads the ads listed under the place, so a rewarded ad is ready for the next show.
     */
    public static void loadAd(Context context, String place) {
        AdManager.getInstance(context).loadAdsFor(context, place);
    }
}
