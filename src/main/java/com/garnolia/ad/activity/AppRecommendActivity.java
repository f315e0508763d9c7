/*
 * Shows a full-screen recommendation for another app. start() packs an AppInfo into an intent, and
 * onCreate picks a layout by screen aspect ratio, binds the views and calls populateViews.
 * populateViews fills the text and logo, logs a show event and calls loadMedia, which decides how
 * to present the large resource. The logo and media files come from AppRecommendIntentService's
 * cache folder; when the media file is absent the work goes to TaskRunner instead. Static helpers
 * open a Play Store listing with a web fallback and record clicked packages in the shared
 * "mix_ad_pref" preferences.
 */
package com.garnolia.ad.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garnolia.ad.service.AppRecommendIntentService;
import com.garnolia.ad.service.MixAdIntentService;
import com.garnolia.ad.view.MediaView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import unnamed.Analytics;
import unnamed.CacheCallback;
import unnamed.CloseClickListener;
import unnamed.ErrorCallback;
import unnamed.GoToGpClickListener;
import unnamed.IdRes;
import unnamed.LayoutIds;
import unnamed.TaskRunner;

public class AppRecommendActivity extends AppCompatActivity {

    public TextView                sumView;
    public TextView                titleView;
    public ImageView               logoView;
    public MediaView               mediaView;
    public TextView                goToGpView;
    /**
     * Set from the intent extra in onCreate; populateViews and loadMedia dereference it, so they
     * may only run once it is non-null.
     */
    public AppRecommendIntentService.AppInfo appInfo;

    /**
     * Static accessor for mediaView, which stays null until onCreate has bound the views.
     */
    public static MediaView getMediaView(AppRecommendActivity activity) {
        return activity.mediaView;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wider screens get the compact layout
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;
        // Width over height: a 1080x1920 portrait screen gives 0.5625, above 0.5, so it gets the
        // small layout, while 1080x2400 gives 0.45 and the regular one.
        float scale = w*1.0f/h;
        if (scale>0.5f) {
            setContentView(LayoutIds.app_recommend_activity_small);
        } else {
            setContentView(LayoutIds.app_recommend_activity);
        }

        // Both layouts need these ids with these view types, otherwise the casts fail or the close
        // listener below is set on null.
        mediaView = (MediaView)findViewById(IdRes.media_view);
        titleView = (TextView)findViewById(IdRes.recommend_title);
        sumView   = (TextView)findViewById(IdRes.recommend_sum);
        goToGpView = (TextView)findViewById(IdRes.go_to_gp);
        logoView = (ImageView)findViewById(IdRes.recommend_logo);

        ImageView close = (ImageView)findViewById(IdRes.recommend_close);
        close.setOnClickListener(new CloseClickListener(this));

        // The key must match the one written by start(); a missing extra ends the activity before
        // any view is filled or any show time recorded.
        appInfo = (AppRecommendIntentService.AppInfo)getIntent().getSerializableExtra("extra_data");
        if (appInfo==null) {
            finish();
            return;
        }

        populateViews();

        MixAdIntentService.recordPopupShowTime(this);
        MixAdIntentService.recordChargingAdShowTime(this);
    }

    public final void populateViews(){
        titleView.setText(appInfo.title);
        sumView.setText(appInfo.description);

        // Prefer the cached logo, fall back to the remote icon
        File logoFile = AppRecommendIntentService.getLogoFile(this, appInfo.pkgName);
        // getLogoFile only builds the expected path, so existence is checked here before Picasso
        // is pointed at the file.
        if (logoFile!=null && logoFile.exists() && logoFile.getPath().endsWith(".png")) {
            Picasso.with(this).load(logoFile).into(logoView);
        } else {
            Picasso.with(this).load(appInfo.iconUrl).into(logoView);
        }

        Analytics.logEvent(this, "ad_ourapp_show_p", appInfo.pkgName);

        goToGpView.setOnClickListener(new GoToGpClickListener(this));

        loadMedia();
    }

    public final void loadMedia() {
        // The extension given by cacheResource picks the viewer: .png as an image, .gif in a web
        // view, anything else, including .mp4 or no extension, as video.
        File mediaFile = AppRecommendIntentService.getBigResourceFile(this, appInfo.pkgName);
        if (mediaFile==null || !mediaFile.exists()) {
            Context context = this.getApplicationContext();
            // With nothing cached yet, loading is handed to TaskRunner with a success and an error
            // callback rather than read from disk.
            TaskRunner.execute(new CacheCallback(this, context), new ErrorCallback(this, context));
        } else {
            String name = mediaFile.getName();
            if (name.endsWith(".png")) {
                mediaView.loadImage("", mediaFile);
            } else if (name.endsWith(".gif")) {
                mediaView.setWebView(mediaFile);
            } else {
                mediaView.setVideoView(mediaFile);
            }
        }
    }

    public static void start(Context context, AppRecommendIntentService.AppInfo info) {
        Intent intent = new Intent(context, AppRecommendActivity.class);
        // NEW_TASK is needed because the caller may be a non-activity context such as a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_data", info);
        context.startActivity(intent);
    }

    public static void openInPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The Play Store app is tried first; if no activity handles that, the same intent is
        // reused with the web listing URL and the package restriction cleared so any browser can
        // open it.
        intent.setData(Uri.parse("market://details?id="+packageName));
        intent.setPackage("com.android.vending");
        boolean success = startActivitySafely(context, intent);
        if (!success) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
            intent.setPackage(null);
            startActivitySafely(context, intent);
        }
    }

    /**
     * The first failure is caught broadly, such as a non-activity context that needs NEW_TASK, and
     * retried with that flag. Returns false only when the retry finds no handler; other exceptions
     * from the retry propagate.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                return false;
            }
        }

        return true;
    }

    public static void saveClickedPackage(Context context, String packageName) {
        SharedPreferences sf = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
        // The stored set is copied before adding because preferences keep the instance returned by
        // getStringSet; being a set, repeated clicks on one package are stored once.
        Set<String> list = new HashSet<String>(sf.getStringSet("pref_last_click_pkg", new HashSet<String>()));
        list.add(packageName);
        // commit writes synchronously on the calling thread.
        sf.edit().putStringSet("pref_last_click_pkg", list).commit();
    }

}
