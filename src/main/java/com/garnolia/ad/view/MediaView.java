/*
 * Shows one piece of ad media in a ConstraintLayout. Its image, GIF and video children come from
 * the XML it is inflated from, plus a WebView layout that it inflates into itself. After
 * inflation, the caller picks loadImage, setGifView, setVideoView or setWebView; each one reveals
 * its own child and fills it, and leaves the other children as they were. The video playback
 * callbacks only log.
 */
package com.garnolia.ad.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import unnamed.IdRes;
import unnamed.LayoutIds;

public class MediaView extends ConstraintLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    public VideoView videoView;
    public ImageView imageView;
    public GifView gifView;
    public WebView webView;
    public TextView errorView;

    public MediaView(@NonNull Context context) {
        this(context, null);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(String imageUrl, File imageFile) {
        // A local file takes priority over the URL. When both are absent nothing happens and the
        // image view keeps its current visibility.
        if (imageFile != null) {
            imageView.setVisibility(View.VISIBLE);

            // Picasso loads and decodes the image asynchronously and sets it into the view when
            // ready.
            Picasso.with(getContext()).load(imageFile).into(imageView);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.VISIBLE);

            Picasso.with(getContext()).load(imageUrl).into(imageView);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These children must exist in the inflated XML. videoView in particular is dereferenced
        // below, so a layout without media_video fails here.
        imageView = findViewById(IdRes.media_iv);
        gifView = findViewById(IdRes.media_gif);
        videoView = findViewById(IdRes.media_video);
        try {
            // Inflating a WebView can fail at runtime, so both Exception and Error are caught and
            // an error layout is attached instead. webView is then null, which setWebView checks
            // for.
            LayoutInflater.from(getContext()).inflate(LayoutIds.app_recommend_media_webview, this, true);
        } catch (Exception e) {
            e.printStackTrace();
            LayoutInflater.from(getContext()).inflate(LayoutIds.app_recommend_media_error, this, true);
            errorView = findViewById(IdRes.media_error);
        } catch (Error e) {
            e.printStackTrace();
            LayoutInflater.from(getContext()).inflate(LayoutIds.app_recommend_media_error, this, true);
            errorView = findViewById(IdRes.media_error);
        }
        webView = findViewById(IdRes.media_web_gif);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);

        // VideoView gained setOnInfoListener in API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            videoView.setOnInfoListener(this);
        }


    }

    @Deprecated
    public void setGifView(File imageFile) {
        if (imageFile != null) {
            gifView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            gifView.setVisibility(View.VISIBLE);
            gifView.setMovieFile(imageFile);
        }

    }

    public void setVideoView(File mediaFile) {
        // Nothing happens when the file is missing. Otherwise playback starts right away, without
        // waiting for onPrepared.
        if (mediaFile != null && mediaFile.exists()) {
            videoView.setVideoPath(mediaFile.getAbsolutePath());
            videoView.setVisibility(View.VISIBLE);
            videoView.start();
        }

    }

    public void setWebView(File mediaFile) {
        if (mediaFile != null && mediaFile.exists()) {
            // Returns quietly when the WebView layout could not be inflated.
            if (webView == null) return;
            try {
                URL url = mediaFile.toURL();
                String path = url.toString();
                webView.setVisibility(View.VISIBLE);
                webView.setBackgroundColor(0xFF000000);
                webView.getBackground().setAlpha(255);
                WebSettings settings = webView.getSettings();
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // The image sits in a zero-margin page at 100% width so it scales to the WebView's
                // width. Passing the file URL as the base URL lets the page load the local file.
                String data = "<html><body leftmargin=\"0\" topmargin=\"0\" rightmargin=\"0\" bottommargin=\"0\">" +
                        "<div><img style=\"-webkit-user-select: none;margin: auto;" +
                        "cursor: zoom-out;\" src=\"" + path + "\" width=\"100%\" /></div></body></html>";
                webView.loadDataWithBaseURL(path, data, "text/html", "utf-8", null);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int i, int i1) {
        // Returning false reports the info event as not handled.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.i("测试", "onCompletion: ");
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Log.i("测试", "onError: ");
        // Returning false reports the error as not handled, leaving the default MediaPlayer and
        // VideoView handling in place.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.i("测试", "onPrepared: ");
    }
}
