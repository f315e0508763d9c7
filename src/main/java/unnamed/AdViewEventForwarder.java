/*
 * Forwards each ad callback it receives to a MediationAdListener, passing the stored adapter as
 * the first argument. Both fields are set once in the constructor and then only read, so every
 * forwarded event names the same adapter.
 */
package unnamed;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdViewEventForwarder extends AdListener implements AdEventListener, AdInteractionListener {
  public final AbstractAdViewAdapter adapter;
  public final MediationAdListener listener;

  @Override
  public final void onAdLoaded() {
    listener.onAdLoaded(adapter);
  }

  @Override
  public final void onAdCustomEvent(String s, String t) {
    // The two custom-event strings are passed on unchanged and in the same order.
    listener.onAdCustomEvent(adapter, s, t);
  }

  @Override
  public final void onAdClosed() {
    listener.onAdClosed(adapter);
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError adLoadError) {
    listener.onAdFailedToLoad(adapter, adLoadError);
  }

  @Override
  public final void onAdOpened() {
    listener.onAdOpened(adapter);
  }

  @Override public final void onAdClicked() { listener.onAdClicked(adapter); }

  public AdViewEventForwarder(AbstractAdViewAdapter adapter, MediationAdListener mediationListener) {
    this.adapter = adapter;
    listener = mediationListener;
  }
}
