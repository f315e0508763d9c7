package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengAnalytics {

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
}
