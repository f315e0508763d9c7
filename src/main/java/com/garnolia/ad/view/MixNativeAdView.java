/*
 * Holds a native ad layout and binds its child views by id once inflation finishes, giving callers
 * typed handles to the title, text, media, action and sponsor views. A separate listener field is
 * notified from performClick. getAdParent and setAdParentVisible act on the outer LinearLayout
 * container when it is present.
 */
package com.garnolia.ad.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.IdRes;

public class MixNativeAdView extends FrameLayout {
    public com.facebook.ads.MediaView coverImage;
    public MTextView titleView;
    public MTextView actionButton;
    public MTextView summaryView;
    public MTextView socialView;
    public MTextView summaryView1;
    public MTextView summaryView2;
    public RelativeLayout coverIgContainer;
    public com.facebook.ads.MediaView iconImage;
    public TextView sponsoredView;
    public MTextView advertiserView;
    public LinearLayout adParent;

    public MixNativeAdView(Context context) {
        super(context);
    }

    public MixNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MixNativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup is cast to the field's type, so an id bound to a different widget type
        // throws ClassCastException when inflation finishes. An id absent from the layout leaves
        // its field null.
        this.adParent = (LinearLayout) findViewById(IdRes.fb_recommend_container);
        this.coverImage = (com.facebook.ads.MediaView) findViewById(IdRes.cover_image);
        this.iconImage = (com.facebook.ads.MediaView) findViewById(IdRes.fb_detail_icon);
        this.titleView = (MTextView) findViewById(IdRes.fb_ad_title);
        this.summaryView = (MTextView) findViewById(IdRes.fb_ad_summary_textview);
        this.actionButton = (MTextView) findViewById(IdRes.fb_ad_action_call);
        this.coverIgContainer = (RelativeLayout) findViewById(IdRes.fb_cover_ig_container);
        this.sponsoredView = (TextView) findViewById(IdRes.cover_ad_sponsored);
        this.summaryView1 = (MTextView) findViewById(IdRes.fb_ad_summary_textview_1);
        this.summaryView2 = (MTextView) findViewById(IdRes.fb_ad_summary_textview_2);
        this.socialView = (MTextView) findViewById(IdRes.fb_ad_social);
        this.advertiserView = (MTextView) findViewById(IdRes.ad_advertiser);

    }

    public Rect bounds = new Rect();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // listener runs before the standard click handling in super.performClick, so both it and
        // any listener set through setOnClickListener fire, in that order.
        if (listener != null) {
            listener.onClick(MixNativeAdView.this);
        }
        return super.performClick();
    }

    public View.OnClickListener listener;

    public LinearLayout getAdParent() {
        // Returns null when the layout has no fb_recommend_container.
        if (adParent != null && adParent instanceof LinearLayout) {
            return (LinearLayout) adParent;
        }
        return null;
    }

    public void setAdParentVisible(int visible) {
        // Takes a View visibility constant such as VISIBLE or GONE, and does nothing when the
        // container is missing.
        if (adParent != null) {
            adParent.setVisibility(visible);
        }
    }
}
