/*
 * Describes one ad slot by its provider, scene, format and placement id, and tracks its load state
 * and timing. The base methods here only log and report nothing, so checkAd, obtainAd and showAd
 * return false or null unless a concrete type supplies its own behaviour. Builder is the entry
 * point: it picks the concrete type from the source string and copies the configured fields into
 * it. After a load, onAdLoadSuccess stamps status and loadTime and notifies the listener, and
 * isExpired later compares that stamp against a one-hour window.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.da.config.AdMobBean;

public class AdBean {
    public String source = "fb"; // 三方广告
    public String place = "Boost"; //场景标识
    public String type = "interstitial"; //广告类型
    public String status = "none"; //广告状态
    public String pid;// 广告标识
    public String adId;
    /**
     * Both start at -1; neither is changed anywhere in this class.
     */
    public long startTime = -1;
    public long cacheTime = -1;
    /**
     * Stays -1 until onAdLoadSuccess runs, and isExpired treats any negative value as expired.
     */
    public long loadTime = -1;//广告缓存完成时间
    public boolean enabled = true;
    public AdCallback loadListener;
    /**
     * Links ads into a chain; setLoadListener walks it recursively until it reaches a null nextAd.
     */
    public AdBean nextAd;

    public boolean checkAd() {
        AdLog.log("AdBean", "checkAd " + this);
        return false;
    }

    public Object obtainAd() {
        AdLog.log("AdBean", "getAd " + this);
        return null;
    }

    public String getPlace() {
        return place;
    }

    public void loadAd(Context context) {
        AdLog.log("AdBean", "loadAd " + this);
    }

    /**
     * Status and loadTime are set before the listener runs, so a callback that calls isExpired or
     * reads status already sees the fresh load.
     */
    public void onAdLoadSuccess() {
        App.incrementDailyCount(App.instance, "daily_req_ad_filled");
        status = "suc";
        AdLog.log("AdBean", "onAdLoadSuc " + this);
        loadTime = System.currentTimeMillis();
        if (loadListener != null) {
            loadListener.onAdLoaded(this);
        }
    }

    /**
     * The rest of the chain gets the listener first, then this ad, so every ad reachable through
     * nextAd reports to the same callback.
     */
    public void setLoadListener(AdCallback listener) {
        if (nextAd != null) {
            nextAd.setLoadListener(listener);
        }
        this.loadListener = listener;
    }

    public boolean showAd(Activity activity, AdCallback listener) {
        return false;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class Builder {
        public String pid;
        public String adId;
        public String source;
        public String place;
        public String type;
        public boolean enabled;

        public Builder setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setPlace(String place) {
            this.place = place;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * The zmob branch runs before the empty-field check, so it needs only a numeric pid. With
         * pid "123", pidNumber becomes 123. A non-numeric or null pid makes parseInt throw, and
         * the whole build returns null.
         */
        public AdBean build() {
            if (TextUtils.equals(source, "zmob")) {
                ZmobAd zmobAd = new ZmobAd();
                zmobAd.pid = this.pid;
                try {
                    zmobAd.pidNumber = Integer.parseInt(this.pid);
                } catch (Exception ignored) {
                    return null;
                }
                zmobAd.source = source;
                zmobAd.place = place;
                zmobAd.setType(type);
                zmobAd.enabled = enabled;
                return zmobAd;
            } else if (TextUtils.isEmpty(source) || TextUtils.isEmpty(pid) || TextUtils.isEmpty(place) || TextUtils.isEmpty(type) || TextUtils.equals(pid, "0")) {
                return null;
            }
            AdBean b;
            // Only "admob" and "fb" get a concrete type; any other source yields null, so callers
            // must handle a null result.
            if (TextUtils.equals(source, "admob")) {
                b = new AdMobBean();
            } else if (TextUtils.equals(source, "fb")) {
                b = new FacebookAdBean();
            } else {
                return null;
            }
            b.pid = this.pid;
            // An empty adId or "0" is not copied, so the built ad keeps a null adId.
            if (!TextUtils.isEmpty(adId) && !TextUtils.equals(adId, "0")) {
                b.adId = this.adId;
            }
            b.source = this.source;
            b.place = this.place;
            b.setType(type);
            b.enabled = enabled;
            return b;
        }
    }

    /**
     * For example, loaded 61 minutes ago: 3,660,000 ms is more than 3,600,000, so the ad is
     * expired. An ad that never loaded is always expired.
     */
    public boolean isExpired(Context context) {
        return loadTime < 0 || System.currentTimeMillis() - loadTime > 60 * 60 * 1000;
    }

    public void updateAd(Context context) {
        AdLog.log("AdBean", "updateAd "+this);
    }

    public void setNextAd(AdBean nextAd) {
        this.nextAd = nextAd;
    }

    /**
     * Used by every log line in this class to identify the ad.
     */
    @Override
    public String toString() {
        return " place:" + place + " source:" + source + " Type:" + type
                + " pid:" + pid;
    }
}
