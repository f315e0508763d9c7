/*
 * Runs the game's main menu: it picks a layout from the screen shape and the variant, then shows
 * the coin balance, three mode buttons, music and sound toggles, about and help screens, a
 * lucky-spin plate, an item store and a seven-day reward. Every coin change is saved to coinStore
 * and then posted as a CoinsEvent on the default EventBus, and onCoinsEvent animates the balance
 * from it on the main thread. Extra spins and doubling a reward both go through showRewardAd, and
 * the flags spinWaitingAd, doubleRewardPending and collectAfterAd tell its callbacks which flow
 * the ad serves. checkDailyReward resets the spin count on a new day and opens the reward dialog.
 * Most buttons run the same press animation and act only when it ends.
 */
package com.cytatec.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.cytatec.game.view.activity.NoticeActivity;
import com.cytatec.game.view.activity.PrivacyActivity;
import com.cytatec.game.view.activity.TermsActivity;
import com.cytatec.game.view.spin.LuckyPlateView;
import com.umeng.analytics.MobclickAgent;
import com.yiwent.viewlib.ShiftyTextview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdBean;
import unnamed.AdManager;
import unnamed.AnimRes;
import unnamed.AnalyticsUtil;
import unnamed.BitmapUtils;
import unnamed.CoinsEvent;
import unnamed.CustomDialog;
import unnamed.GameConfig;
import unnamed.GameState;
import unnamed.GameUtils;
import unnamed.HelpUtils;
import unnamed.LayoutRes;
import unnamed.RawRes;
import unnamed.ResourceIds;
import unnamed.RewardAdListener;
import unnamed.ScreenMetrics;
import unnamed.ServiceLocator;
import unnamed.StringIds;
import unnamed.TreasureSettings;
import unnamed.UiUtils;
import unnamed.ViewIds;

/**
 * Members used here but not declared here, namely musicController, soundManager, playClickSound,
 * loadSounds, loadMusic and loadImages, come from BaseActivity or its ancestors. The music and
 * sound code checks the first two for null before using them.
 */
public class WelcomeActivity extends BaseActivity {

	/**
	 * Balance shown on the main screen. It is set once in onCreate from coinStore and afterwards
	 * changes only through onCoinsEvent, so code that changes coins must post a CoinsEvent or this
	 * view falls out of step.
	 */
	public ShiftyTextview coinsText;
	public FrameLayout coinsLayout;
	/**
	 * Plate of the spin dialog opened most recently, replaced on each showSpinDialog call.
	 * resetSpinState writes to it, so a spin dialog must have been opened first.
	 */
	public LuckyPlateView luckyPlateView;

	/**
	 * False while the plate turns or a spin ad is pending. It is set true again when the plate
	 * stops, by resetSpinState, when a spin ad closes, or when no ad can be shown.
	 */
	public boolean spinAllowed = true;
	/**
	 * When true, the next plate tap spins without checking the day's count or asking for an ad.
	 * resetSpinState sets it after a rewarded spin ad, and the spin it allows clears it again.
	 */
	public boolean luckDrawFree;
	/**
	 * Mark which flow the pending reward ad serves: spinWaitingAd for an extra spin,
	 * doubleRewardPending for doubling a reward. Each entry point sets one and clears the other
	 * before it calls showRewardAd.
	 */
	public boolean spinWaitingAd, doubleRewardPending;
	public boolean spinLanded;
	/**
	 * True for the variant reported by GameUtils.isPopVariant. It selects the pop layouts and
	 * store button art, suppresses the day reward dialog and makes Back or Home close the screen
	 * on the first press.
	 */
	public boolean popStyle;
	/**
	 * Set by onRewarded during a doubling ad. onAdClosed pays the double only when both this and
	 * doubleRewardPending are true, so closing the ad without earning the reward pays nothing
	 * extra.
	 */
	public boolean collectAfterAd;
	/**
	 * True from a successful showRewardAd call until that ad's reward or close callback; while it
	 * is set, showRewardAd only shows a wait toast. The close buttons of the spin and doubling
	 * dialogs and onDestroy also clear it.
	 */
	public boolean rewardAdLoading = false;
	/**
	 * Time in ms of the last Back or Home press that showed the exit toast. Starting at zero makes
	 * the first press count as outside the interval.
	 */
	public long lastBackPressTime = 0L;

	/**
	 * Reward-day slot, 0 to 6, read from coinStore when the day dialog opens. The collect tap uses
	 * this copy, not a fresh read, for both the next index and the amount.
	 */
	public int dayIndex;

	/**
	 * Button art for the spin plate, indexed by the day's spin count: count 0 uses btn_luck_draw,
	 * count 1 uses btn_luck_draw_4, and so on up to count 5 with btn_luck_draw_0. With six entries
	 * the count has to stay within 0 to 5, which the spin limit in showSpinDialog keeps.
	 */
	public static int[] luckDrawBgIds = {
		ResourceIds.btn_luck_draw,
		ResourceIds.btn_luck_draw_4,
		ResourceIds.btn_luck_draw_3,
		ResourceIds.btn_luck_draw_2,
		ResourceIds.btn_luck_draw_1,
		ResourceIds.btn_luck_draw_0
	};

	/**
	 * Coin amounts of the six plate slots, used as the slot labels and, through Integer.parseInt,
	 * as the payout, so each entry must be a plain integer string. Slot 3, for example, pays 500.
	 */
	public static String[] spinRewardValues = {"100", "150", "250", "500", "750", "1000"};
	/**
	 * Labels shown under the seven day slots. They match dayRewardAmounts by index, and that array
	 * holds the same numbers without the "+ " prefix so they can be parsed.
	 */
	public static String[] dayRewardLabels = {"+ 50", "+ 100", "+ 150", "+ 200", "+ 250", "+ 500", "+ 900"};
	public static String[] dayRewardAmounts = {"50", "100", "150", "200", "250", "500", "900"};

	/**
	 * Kept in a field rather than a local so that the collect callback can dismiss it after paying
	 * out.
	 */
	public Dialog dayRewardDialog;
	/**
	 * Kept in a field because playDoubleCoinsAnimation, reached from an ad callback, dismisses it
	 * once the ad closes.
	 */
	public Dialog doubleCoinsDialog;

	/**
	 * Persistent store of coins, spin count and reward day. It is looked up in onCreate, so any
	 * method that uses it must run after that.
	 */
	public TreasureSettings coinStore;
	public ImageView mode0Button;
	public ImageView mode1Button;
	public ImageView mode2Button;
	public ImageView aboutButton;
	public ImageView helpButton;
	public ImageView musicButton;
	public ImageView soundButton;
	public ImageView storeButton;
	public ImageView spinButton;
	public ImageView doubleCoinsImage;
	/**
	 * Default shared preferences. The key game_music holds the music toggle, which is read at
	 * start and flipped by the music button.
	 */
	public SharedPreferences prefs;
	/**
	 * Amount to pay a second time when a doubling ad completes. showDoubleCoinsDialog writes it,
	 * and playDoubleCoinsAnimation reads it when its animation ends.
	 */
	public int doubleCoinsAmount;

	/**
	 * Chooses the sound or sound_d image from GameState.inventory.isSoundOn(). soundButton must
	 * already be bound, so bindMainButtons has to run first.
	 */
	public final void updateSoundIcon() {
		if (GameState.inventory.isSoundOn()) {
			Drawable drawable = this.getResources().getDrawable(ResourceIds.sound);
			drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			soundButton.setImageResource(ResourceIds.sound);
		} else {
			Drawable drawable = this.getResources().getDrawable(ResourceIds.sound_d);
			drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			soundButton.setImageResource(ResourceIds.sound_d);
		}
	}

	/**
	 * Selects new_bg_music before starting playback, and does nothing when musicController is
	 * null.
	 */
	@Override
	public void playBackgroundMusic() {
		if (musicController != null) {
			musicController.setBgMusicId(RawRes.new_bg_music);
			musicController.startMusic();
		}
	}

	/**
	 * Builds the about dialog from dialog_about, fills in the version line and links three
	 * underlined texts to the privacy, terms and notice screens. Unlike the other dialogs here, it
	 * applies its full-screen size before show.
	 */
	public void showAboutDialog() {
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setMessage(this.getResources().getString(StringIds.introduce_game));
		// Both buttons get listeners with empty bodies, so a click does only what CustomDialog
		// itself does.
		builder.setNegativeButton(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}

		});
		builder.setPositiveButton(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		Dialog aboutDialog = builder.create(LayoutRes.dialog_about, 1);
		TextView privacyText = aboutDialog.findViewById(ViewIds.txt_pp);
		TextView termsText = aboutDialog.findViewById(ViewIds.txt_tos);
		TextView versionText = aboutDialog.findViewById(ViewIds.txt_avv);
		TextView notice = aboutDialog.findViewById(ViewIds.txt_notice);
		// createFromAsset loads comicbd.ttf from assets again on each call, and every dialog here
		// does the same.
		Typeface mFace = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
		privacyText.setTypeface(mFace);
		termsText.setTypeface(mFace);
		versionText.setTypeface(mFace);
		notice.setTypeface(mFace);

		try {
			PackageManager manager = this.getPackageManager();
			// Reads versionName and versionCode of this app's own package and joins them as
			// "Version: v" + name + " (" + code + ")". If the lookup fails, the stack trace is
			// printed and the layout's text stays.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			int code = info.versionCode;
			versionText.setText("Version: v" + version + " (" + code + ")");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// setFlags replaces the whole flag set with underline alone, so anti-aliasing has to be
		// turned back on afterwards. Swapping the two calls would leave the text without
		// anti-aliasing.
		privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  // Underline
		privacyText.getPaint().setAntiAlias(true); // Anti-aliasing
		termsText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  // Underline
		termsText.getPaint().setAntiAlias(true); // Anti-aliasing
		notice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  // Underline
		notice.getPaint().setAntiAlias(true); // Anti-aliasing


		// Each link opens its own activity on top of the menu. The about dialog is not dismissed,
		// so it is still there on return.
		privacyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, PrivacyActivity.class);
				WelcomeActivity.this.startActivity(intent);
			}
		});
		termsText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, TermsActivity.class);
				WelcomeActivity.this.startActivity(intent);
			}
		});

		notice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WelcomeActivity.this, NoticeActivity.class);
				WelcomeActivity.this.startActivity(intent);
			}
		});




		// The dialog is centred. The width and height set next are applied before show, while the
		// spin, store, doubling and day dialogs set theirs after show.
		Window window = aboutDialog.getWindow();
		window.setGravity(Gravity.CENTER);
		//Get and change the dialog parameters
		WindowManager.LayoutParams params = window.getAttributes();
		// MATCH_PARENT in both directions, so the dialog covers the whole screen.
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);
		// The three window hooks wrap show in the same order as in every dialog here:
		// prepareWindow before it, then onWindowShown and adjustWindowAfterShow after it.
		prepareWindow(window);
		aboutDialog.show();
		onWindowShown(window);
		adjustWindowAfterShow(window);
		LinearLayout adLayout = aboutDialog.findViewById(ViewIds.ad_layout);
	}

	public final void updateMusicIcon() {
		if (GameState.inventory.isMusicOn()) {
			Drawable drawable = this.getResources().getDrawable(ResourceIds.music);
			drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			musicButton.setImageResource(ResourceIds.music);
		} else {
			Drawable drawable = this.getResources().getDrawable(ResourceIds.music_d);
			drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			musicButton.setImageResource(ResourceIds.music_d);
		}
	}

	/**
	 * Starts a rewarded ad unless one is already pending. The boolean from AdManager's
	 * showRewardAd tells whether the ad could be shown. On true, rewardAdLoading stays set until a
	 * callback arrives; on false, the pending spin or doubling flow is cancelled and a wait toast
	 * appears.
	 */
	public final void showRewardAd() {
		if (!rewardAdLoading) {
			if (AdManager.getInstance(this).showRewardAd(this, new RewardAdListener() {
				@Override
				public void onRewarded(AdBean adInfo) {
					// For a spin ad, resetSpinState grants a free spin and re-enables the plate.
					// For a doubling ad only collectAfterAd is set, and the coins are paid later
					// in onAdClosed.
					super.onRewarded(adInfo);
					rewardAdLoading = false;
					if (spinWaitingAd) {
						resetSpinState();
					} else if (doubleRewardPending) {
						collectAfterAd = true;
					}
				}

                @Override
                public void onAdClosed(AdBean adInfo) {
                    super.onAdClosed(adInfo);
                    rewardAdLoading = false;
                    // Pays the double only if onRewarded ran for this doubling ad. Both flags are
                    // cleared first, so a later close cannot pay a second time.
                    if (doubleRewardPending && collectAfterAd) {
                        doubleRewardPending = false;
                        collectAfterAd = false;
                        playDoubleCoinsAnimation();
                    }
                    // Clears the spin flag once the ad is gone, so a later ad is not treated as a
                    // spin ad, and lets the plate be tapped again.
                    if (spinWaitingAd) {
                        spinWaitingAd = false;
                        spinAllowed = true;
                    }
                    // Reports the ad's place to AnalyticsUtil.loadAd after every close. onCreate
                    // and the failure branch below pass "reward_1" instead.
                    AnalyticsUtil.loadAd(WelcomeActivity.this,
                            adInfo.getPlace());
                }
            })) {
				// Marks an ad as pending, so taps until a callback arrives only get the wait
				// toast.
				rewardAdLoading = true;
			} else {
				// No ad could be shown. The spin lock is undone so the plate can be tapped again,
				// and a pending doubling is dropped; the doubling dialog stays open for another
				// try.
				rewardAdLoading = false;
				if (spinWaitingAd) {
					spinWaitingAd = false;
					spinAllowed = true;
				}
				if (doubleRewardPending) {
					doubleRewardPending = false;
				}
				AnalyticsUtil.loadAd(WelcomeActivity.this, "reward_1");
				UiUtils.showToast(WelcomeActivity.this, StringIds.wait_reward_ad);
			}
		} else {
			// An ad is already pending, so only the toast is shown and the flags of the current
			// flow are left untouched.
			UiUtils.showToast(WelcomeActivity.this, StringIds.wait_reward_ad);
		}
	}
	
	/**
	 * Opens the spin plate dialog. The plate listener chooses between a free spin, a spin that
	 * needs a rewarded ad, and a refusal. The stop listener pays the slot amount, advances the
	 * day's count and opens the doubling offer.
	 */
	public void showSpinDialog(final Context context) {
		View localView = View.inflate(context, LayoutRes.dialog_spin_show, null);
		luckyPlateView = localView.findViewById(ViewIds.luck_plate_view);

		ImageView imgSpinCancel = localView.findViewById(ViewIds.dialog_show_back);
		// This local lookup shadows the coinStore field, and both listeners below read the local.
		TreasureSettings coinStore = ServiceLocator.get(context, TreasureSettings.class);
		int spinCount = coinStore.getSpinCount();
		// The button art reflects the spins already used today; a count of 2, for example, picks
		// luckDrawBgIds[2].
		luckyPlateView.setBtnBg(luckDrawBgIds[spinCount]);
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(localView);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		//Remove the default dialog line
		int dividerID = context.getResources().getIdentifier("android:id/" + "titleDivider", null, null);
		// getIdentifier returns 0 when the platform has no titleDivider, and the null check covers
		// a missing view.
		View divider = dialog.findViewById(dividerID);
		if (divider != null) {
			divider.setBackgroundColor(Color.TRANSPARENT);
		}

		luckyPlateView.setOnBtnClickListener(new LuckyPlateView.OnBtnClickListener() {
			@Override
			public void onBtnClick() {
				// spinAllowed is cleared before any branch, so further taps are ignored until the
				// turn ends or the ad flow sets it back.
				if (spinAllowed) {
					spinAllowed = false;
					int newSpinCount = coinStore.getSpinCount();
					// A count of 0 means the day's first spin, which is free. luckDrawFree covers
					// a spin earned by an ad.
					if (newSpinCount == 0 || luckDrawFree) {
						// nextInt(5) + 1 gives a slot from 1 to 5, so slot 0 (100 coins) is never
						// chosen here. If nextInt returns 3, for example, slot 4 is chosen, which
						// pays 750.
						int luckDrawIndex = new Random().nextInt(5) + 1;
						luckyPlateView.startRotate(luckDrawIndex);
						luckDrawFree = false;
					} else {
                        // Counts 1 to 4 need an ad for each spin. From 5 on, spins are refused
                        // until checkDailyReward resets the count on a later day, so a day allows
                        // five spins and the count never passes 5, the last index of
                        // luckDrawBgIds.
                        if (newSpinCount > 4) {
                            UiUtils.showToast(WelcomeActivity.this, StringIds.toast_spin_out_of_times);
                            spinAllowed = true;
                        } else {
                            // Marks the ad as a spin ad. The turn itself starts only after
                            // onRewarded calls resetSpinState and the user taps again with
                            // luckDrawFree set.
                            spinWaitingAd = true;
                            doubleRewardPending = false;
                            spinLanded = true;
                            showRewardAd();
                        }
					}
				}
			}
		});

		luckyPlateView.setOnRotatingStopListener(new LuckyPlateView.OnRotatingStopListener() {
			@Override
			public void onRotatingStop(int rewardIndex) {
				// Runs when the plate stops on rewardIndex. The plate is re-enabled, the count is
				// advanced and stored, and the button art moves to the new count; for example,
				// count 1 becomes 2 and shows btn_luck_draw_3.
				spinAllowed = true;
				int newSpinCount = coinStore.getSpinCount() + 1;
				coinStore.setSpinCount(newSpinCount);
				luckyPlateView.setBtnBg(luckDrawBgIds[newSpinCount]);
				int oldCoins = coinStore.getCoins();
				int rewardAmount = 0;
				// Indexes above 5 are paid as slot 5, so the lookup stays inside spinRewardValues.
				// A stop on slot 2 adds 250.
				if (rewardIndex <=5) {
					rewardAmount = Integer.parseInt(spinRewardValues[rewardIndex]);
				} else {
					rewardAmount = Integer.parseInt(spinRewardValues[5]);
				}

				// Coins are saved before the CoinsEvent with old and new totals is posted; 1200
				// plus 250, for example, gives old 1200 and new 1450. The doubling dialog then
				// offers the same 250 again.
				int newCoins = oldCoins + rewardAmount;
				coinStore.setCoins(newCoins);
				CoinsEvent e = new CoinsEvent();
				e.setNewCoins(newCoins);
				e.setOldCoins(oldCoins);
				EventBus.getDefault().post(e);
                showDoubleCoinsDialog(WelcomeActivity.this, rewardAmount);
			}
		});
		// Labels and coin images are supplied for six slots, in the same order as
		// spinRewardValues.
		luckyPlateView.setItemTextStrList(createSpinLabels(6));
		luckyPlateView.setItemBitmapList(createSpinCoinBitmaps(6));
		imgSpinCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logs main_click_level_mode on close, the same analytics key that the level mode
				// button uses.
				MobclickAgent.onEvent(context, "main_click_level_mode");
				ObjectAnimator shrinkX = ObjectAnimator.ofFloat(imgSpinCancel, "scaleX", 1.0f, 0.9f);
				ObjectAnimator growX = ObjectAnimator.ofFloat(imgSpinCancel, "scaleX", 0.9f, 1.0f);
				ObjectAnimator shrinkY = ObjectAnimator.ofFloat(imgSpinCancel, "scaleY", 1.0f, 0.9f);
				ObjectAnimator growY = ObjectAnimator.ofFloat(imgSpinCancel, "scaleY", 0.9f, 1.0f);
				growY.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Clears rewardAdLoading on close so that a new ad can be requested later.
						// The spin flags are left as they are.
						rewardAdLoading = false;
						dialog.dismiss();
					}
				});
				AnimatorSet animatorSet = new AnimatorSet();
				// shrinkX and shrinkY go to 0.9 together, then growX and growY come back together. Each
				// step takes 200 ms, so the action tied to growY's end runs about 400 ms after the tap.
				// The same press pattern is used by every button on this screen.
				animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
				animatorSet.setDuration(200);
				animatorSet.start();
			}
		});


		//Set the dialog parameters
		Window window = dialog.getWindow();
		// show and the hooks sit inside a try, so a failure there is only printed and the
		// attributes below are still applied.
		try {
			prepareWindow(window);
			dialog.show();
			onWindowShown(window);
			adjustWindowAfterShow(window);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A width and height of MATCH_PARENT make the transparent dialog fill the screen.
		// These attributes are applied after show.
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER;
		// Back and outside touches do not close the dialog, so it closes only through the close
		// image, which also clears rewardAdLoading.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setAttributes(params);
	}

	/**
	 * Grants one ad-earned spin. It re-enables the plate, sets luckDrawFree and resets the button
	 * to the free-spin art, and leaves the stored count unchanged.
	 */
	public final void resetSpinState() {
		spinAllowed = true;
		luckDrawFree = true;
		luckyPlateView.setBtnBg(ResourceIds.btn_luck_draw);
	}

	
	/**
	 * Opens the item store, with three packs for prompt, add-time and refresh at 100 coins each.
	 * The held counts are shown in TextSwitchers that change their text with the slide animations
	 * set below.
	 */
	public final void showStoreDialog(final Context context) {
		View localView = View.inflate(context, LayoutRes.dialog_store_show, null);
		final ImageView imgBack = localView.findViewById(ViewIds.store_back);
		final TextView storePro = localView.findViewById(ViewIds.store_pro);
		final TextView storeProTxt = localView.findViewById(ViewIds.store_pro_txt);
		final TextView storeAdd = localView.findViewById(ViewIds.store_add);
		final TextView storeAddTxt = localView.findViewById(ViewIds.store_add_txt);
		final TextView storeRef = localView.findViewById(ViewIds.store_refresh);
		final TextView storeRefTxt = localView.findViewById(ViewIds.store_refresh_txt);

		final TextSwitcher proNumTxt = localView.findViewById(ViewIds.pro_num_txt);
		final TextSwitcher addNumTxt = localView.findViewById(ViewIds.add_num_txt);
		final TextSwitcher refNumTxt = localView.findViewById(ViewIds.ref_num_txt);


		// A TextSwitcher builds its two child views from its factory, so the factory must be set
		// before setText; the three factories are identical.
		proNumTxt.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				TextView tv = new TextView(WelcomeActivity.this);
				tv.setTextSize(18);
				tv.setTextColor(0xfffe5789);
				Typeface mFace = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
				tv.setTypeface(mFace, Typeface.BOLD);
				tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

				return tv;
			}
		});

		addNumTxt.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				TextView tv = new TextView(WelcomeActivity.this);
				tv.setTextSize(18);
				tv.setTextColor(0xfffe5789);
				Typeface mFace = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
				tv.setTypeface(mFace, Typeface.BOLD);
				tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

				return tv;
			}
		});

		refNumTxt.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				TextView tv = new TextView(WelcomeActivity.this);
				tv.setTextSize(18);
				tv.setTextColor(0xfffe5789);
				Typeface mFace = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
				tv.setTypeface(mFace, Typeface.BOLD);
				tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

				return tv;
			}
		});


		proNumTxt.setInAnimation(this, AnimRes.slide_in_up);
		proNumTxt.setOutAnimation(this, AnimRes.slide_out_up);

		addNumTxt.setInAnimation(this, AnimRes.slide_in_up);
		addNumTxt.setOutAnimation(this, AnimRes.slide_out_up);

		refNumTxt.setInAnimation(this, AnimRes.slide_in_up);
		refNumTxt.setOutAnimation(this, AnimRes.slide_out_up);

		final FrameLayout proFrameLayout = localView.findViewById(ViewIds.store_pro_fm);
		final FrameLayout addFrameLayout = localView.findViewById(ViewIds.store_add_fm);
		final FrameLayout refFrameLayout = localView.findViewById(ViewIds.store_refresh_fm);
		// The pop variant uses its own backgrounds for the three pack buttons.
		if (popStyle) {
			proFrameLayout.setBackgroundResource(ResourceIds.store_btn_promote_pop);
			addFrameLayout.setBackgroundResource(ResourceIds.store_btn_addtime_pop);
			refFrameLayout.setBackgroundResource(ResourceIds.store_btn_refresh_pop);
		}
		Typeface mFace = Typeface.createFromAsset(this.getAssets(), "comicbd.ttf");
		storePro.setTypeface(mFace);
		storeProTxt.setTypeface(mFace);
		storeAdd.setTypeface(mFace);
		storeAddTxt.setTypeface(mFace);
		storeRef.setTypeface(mFace);
		storeRefTxt.setTypeface(mFace);
		proNumTxt.setText(String.valueOf(GameState.inventory.getPromptCount()));
		addNumTxt.setText(String.valueOf(GameState.inventory.getAddTimeCount()));
		refNumTxt.setText(String.valueOf(GameState.inventory.getRefreshCount()));
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.setContentView(localView);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		//Remove the default dialog line
		int dividerID = context.getResources().getIdentifier("android:id/" + "titleDivider", null, null);
		View divider = dialog.findViewById(dividerID);
		if(divider != null){
			divider.setBackgroundColor(Color.TRANSPARENT);
		}
		//addListener
		proFrameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ObjectAnimator shrinkX = ObjectAnimator.ofFloat(proFrameLayout, "scaleX", 1.0f, 0.9f);
				ObjectAnimator growX = ObjectAnimator.ofFloat(proFrameLayout, "scaleX", 0.9f, 1.0f);
				ObjectAnimator shrinkY = ObjectAnimator.ofFloat(proFrameLayout, "scaleY", 1.0f, 0.9f);
				ObjectAnimator growY = ObjectAnimator.ofFloat(proFrameLayout, "scaleY", 0.9f, 1.0f);
				growY.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// A purchase needs at least 100 coins and a count below the cap. With 250
						// coins and 2 prompts, for example, a tap leaves 3 prompts and 150 coins
						// and posts a CoinsEvent from 250 to 150.
						if (coinStore.getCoins() >= 100) {
							int newCount = GameState.inventory.getPromptCount();
							// At GameConfig.maxPromptCount nothing is bought and no coins are taken.
							if (newCount >= GameConfig.maxPromptCount) {
								return;
							}
							// The new count is saved to the inventory and shown at once. The coin
							// change that follows reaches the balance display through the
							// CoinsEvent.
							GameState.inventory.setPromptCount(newCount + 1);
							newCount++;
							proNumTxt.setText(String.valueOf(newCount));
							int oldCoins = coinStore.getCoins();
							int newCoins = oldCoins - 100;
							coinStore.setCoins(newCoins);
							CoinsEvent e = new CoinsEvent();
							e.setNewCoins(newCoins);
							e.setOldCoins(oldCoins);
							EventBus.getDefault().post(e);
							WelcomeActivity.this.playClickSound();
						} else {
							UiUtils.showToast(WelcomeActivity.this, StringIds.toast_do_not_have_coins);
						}
					}
				});
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
				animatorSet.setDuration(200);
				animatorSet.start();
			}
		});

		addFrameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ObjectAnimator shrinkX = ObjectAnimator.ofFloat(addFrameLayout, "scaleX", 1.0f, 0.9f);
				ObjectAnimator growX = ObjectAnimator.ofFloat(addFrameLayout, "scaleX", 0.9f, 1.0f);
				ObjectAnimator shrinkY = ObjectAnimator.ofFloat(addFrameLayout, "scaleY", 1.0f, 0.9f);
				ObjectAnimator growY = ObjectAnimator.ofFloat(addFrameLayout, "scaleY", 0.9f, 1.0f);
				growY.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Follows the same rule as the prompt pack, checked against the add-time
						// count and its cap. With 99 coins, only the no-coins toast appears.
						if (coinStore.getCoins() >= 100) {
							int newCount = GameState.inventory.getAddTimeCount();
							// At GameConfig.maxAddTimeCount nothing is bought and no coins are taken.
							if (newCount >= GameConfig.maxAddTimeCount) {
								return;
							}
							GameState.inventory.setAddTimeCount(newCount + 1);
							newCount++;
							addNumTxt.setText(String.valueOf(newCount));
							int oldCoins = coinStore.getCoins();
							int newCoins = oldCoins - 100;
							coinStore.setCoins(newCoins);
							CoinsEvent e = new CoinsEvent();
							e.setNewCoins(newCoins);
							e.setOldCoins(oldCoins);
							EventBus.getDefault().post(e);
							WelcomeActivity.this.playClickSound();
						} else {
							UiUtils.showToast(WelcomeActivity.this, StringIds.toast_do_not_have_coins);
						}
					}
				});
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
				animatorSet.setDuration(200);
				animatorSet.start();
			}
		});

		refFrameLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ObjectAnimator shrinkX = ObjectAnimator.ofFloat(refFrameLayout, "scaleX", 1.0f, 0.9f);
				ObjectAnimator growX = ObjectAnimator.ofFloat(refFrameLayout, "scaleX", 0.9f, 1.0f);
				ObjectAnimator shrinkY = ObjectAnimator.ofFloat(refFrameLayout, "scaleY", 1.0f, 0.9f);
				ObjectAnimator growY = ObjectAnimator.ofFloat(refFrameLayout, "scaleY", 0.9f, 1.0f);
				growY.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Follows the same rule for refresh. The coin check comes before the cap
						// check, so at the cap with too few coins the no-coins toast still shows.
						if (coinStore.getCoins() >= 100) {
							int newCount = GameState.inventory.getRefreshCount();
							// At GameConfig.maxRefreshCount nothing is bought and no coins are taken.
							if (newCount >= GameConfig.maxRefreshCount) {
								return;
							}
							GameState.inventory.setRefreshCount(newCount + 1);
							newCount++;
							refNumTxt.setText(String.valueOf(newCount));
							int oldCoins = coinStore.getCoins();
							int newCoins = oldCoins - 100;
							coinStore.setCoins(newCoins);
							CoinsEvent e = new CoinsEvent();
							e.setNewCoins(newCoins);
							e.setOldCoins(oldCoins);
							EventBus.getDefault().post(e);
							WelcomeActivity.this.playClickSound();

						} else {
							UiUtils.showToast(WelcomeActivity.this, StringIds.toast_do_not_have_coins);
						}

					}
				});
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
				animatorSet.setDuration(200);
				animatorSet.start();
			}
		});

		// The back image only dismisses the store. Each purchase has already been saved when it
		// was tapped.
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ObjectAnimator shrinkX = ObjectAnimator.ofFloat(imgBack, "scaleX", 1.0f, 0.9f);
				ObjectAnimator growX = ObjectAnimator.ofFloat(imgBack, "scaleX", 0.9f, 1.0f);
				ObjectAnimator shrinkY = ObjectAnimator.ofFloat(imgBack, "scaleY", 1.0f, 0.9f);
				ObjectAnimator growY = ObjectAnimator.ofFloat(imgBack, "scaleY", 0.9f, 1.0f);
				growY.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						dialog.dismiss();
					}
				});
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
				animatorSet.setDuration(200);
				animatorSet.start();
			}
		});
		//Set the dialog parameters
		Window window = dialog.getWindow();
		try {
			prepareWindow(window);
			dialog.show();
			onWindowShown(window);
			adjustWindowAfterShow(window);
		} catch (Exception e) {
			e.printStackTrace();
		}
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		// This dialog uses CENTER_HORIZONTAL gravity where the spin dialog uses CENTER; with a
		// MATCH_PARENT size, both fill the screen.
		params.gravity = Gravity.CENTER_HORIZONTAL;
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setAttributes(params);
	}

	/**
	 * Shows a full-screen offer to double a reward that has already been paid. The amount goes
	 * into the field so that playDoubleCoinsAnimation can pay it again once a doubling ad is
	 * completed.
	 */
	public final void showDoubleCoinsDialog(final Context context, int doubleCoinsAmount) {
		this.doubleCoinsAmount = doubleCoinsAmount;
		View localView = View.inflate(context, LayoutRes.dialog_double_show, null);
		final ImageView coinsImg = localView.findViewById(ViewIds.double_coins_img);
		final ImageView coinsBg = localView.findViewById(ViewIds.double_coins_bg);
		final ImageView coinsBg2 = localView.findViewById(ViewIds.double_coins_bg2);
		final ImageView coinsBack = localView.findViewById(ViewIds.double_coins_back);
		final TextView coinsTxt = localView.findViewById(ViewIds.double_coins_txt);
		// Two background images turn in opposite directions, one from 0 to 360 degrees and the
		// other from 360 to 0. Each makes a full turn every 3000 ms at constant speed and repeats
		// without end.
		ObjectAnimator coinsBgRotation = ObjectAnimator.ofFloat(coinsBg, "rotation", 0f, 360f);

		LinearInterpolator linearInterpolator = new LinearInterpolator();
		coinsBgRotation.setInterpolator(linearInterpolator); // Constant rotation speed
		coinsBgRotation.setDuration(3000);//Rotation time
		coinsBgRotation.setRepeatCount(ValueAnimator.INFINITE);//Set the number of repetitions
		coinsBgRotation.setRepeatMode(ObjectAnimator.RESTART);
		coinsBgRotation.start();

		ObjectAnimator coinsBg2Rotation= ObjectAnimator.ofFloat(coinsBg2, "rotation", 360f, 0f);
		coinsBg2Rotation.setInterpolator(linearInterpolator); // Constant rotation speed
		coinsBg2Rotation.setDuration(3000);//Rotation time
		coinsBg2Rotation.setRepeatCount(ValueAnimator.INFINITE);//Set the number of repetitions
		coinsBg2Rotation.setRepeatMode(ObjectAnimator.RESTART);
		coinsBg2Rotation.start();
		Typeface mFace = Typeface.createFromAsset(this.getAssets(), "comicbd.ttf");
		coinsTxt.setTypeface(mFace);
		// Shows the amount with a plus sign; a reward of 250, for example, reads "+ 250".
		coinsTxt.setText("+ " + String.valueOf(doubleCoinsAmount));
		// Assigned to the field before show so that the ad path can dismiss this dialog later.
		doubleCoinsDialog = new Dialog(context);
		doubleCoinsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		doubleCoinsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		doubleCoinsDialog.setContentView(localView);
		doubleCoinsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		//Remove the default dialog line
		int dividerID = context.getResources().getIdentifier("android:id/" + "titleDivider", null, null);
		View divider = doubleCoinsDialog.findViewById(dividerID);
		if(divider != null){
			divider.setBackgroundColor(Color.TRANSPARENT);
		}
		coinsImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ObjectAnimator shrinkX = ObjectAnimator.ofFloat(coinsImg, "scaleX", 1.0f, 0.9f);
				ObjectAnimator growX = ObjectAnimator.ofFloat(coinsImg, "scaleX", 0.9f, 1.0f);
				ObjectAnimator shrinkY = ObjectAnimator.ofFloat(coinsImg, "scaleY", 1.0f, 0.9f);
				ObjectAnimator growY = ObjectAnimator.ofFloat(coinsImg, "scaleY", 0.9f, 1.0f);
				growY.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Clearing spinWaitingAd first makes the ad callbacks take the doubling
						// branch. If no ad can be shown, the dialog stays open.
						spinWaitingAd = false;
						doubleRewardPending = true;
                        spinLanded = true;
                        showRewardAd();
					}
				});
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
				animatorSet.setDuration(200);
				animatorSet.start();
			}
		});

		coinsBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ObjectAnimator shrinkX = ObjectAnimator.ofFloat(coinsBack, "scaleX", 1.0f, 0.9f);
				ObjectAnimator growX = ObjectAnimator.ofFloat(coinsBack, "scaleX", 0.9f, 1.0f);
				ObjectAnimator shrinkY = ObjectAnimator.ofFloat(coinsBack, "scaleY", 1.0f, 0.9f);
				ObjectAnimator growY = ObjectAnimator.ofFloat(coinsBack, "scaleY", 0.9f, 1.0f);
				growY.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Declining keeps the reward already paid, and clearing rewardAdLoading
						// lets a later ad start.
						rewardAdLoading = false;
						doubleCoinsDialog.dismiss();
					}
				});
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
				animatorSet.setDuration(200);
				animatorSet.start();
			}
		});


		//Set the dialog parameters
		Window window = doubleCoinsDialog.getWindow();
		try {
			prepareWindow(window);
			doubleCoinsDialog.show();
			onWindowShown(window);
			adjustWindowAfterShow(window);
		} catch (Exception e) {
			e.printStackTrace();
		}
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER_HORIZONTAL;
		doubleCoinsDialog.setCancelable(false);
		doubleCoinsDialog.setCanceledOnTouchOutside(false);
		doubleCoinsDialog.getWindow().setAttributes(params);
	}

	/**
	 * Receives each CoinsEvent on the main thread, as ThreadMode.MAIN sets, and hands the old and
	 * new totals to coinsText as strings with a 1500 ms duration. Events reach this view only
	 * while the activity is registered, from onCreate until onDestroy.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCoinsEvent(CoinsEvent event) {
		int newCoins = event.getNewCoins();
		int oldCoins = event.getOldCoins();

		coinsText.setDuration(1500L);
		coinsText.f(String.valueOf(oldCoins), String.valueOf(newCoins));
	}
	/**
	 * Sets up the screen, and the order matters. coinStore and the EventBus registration come
	 * before checkDailyReward, which may open the reward dialog. bindMainButtons must run before
	 * initMusicState and initSoundState, which set the icons of the buttons it binds.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Any exception during setup finishes the activity and shows an "Error!" toast.
		try {
			super.onCreate(savedInstanceState);
			float screenWidth = ScreenMetrics.getRealScreenWidth();
			// Height divided by width picks the layout. For example, 1920 by 1080 gives about
			// 1.78, below 1.8, so the lower layout is used, while 2400 by 1080 gives about 2.22
			// and the new layout.
			float adjustRatio = ScreenMetrics.getRealScreenHeight() / screenWidth;
			popStyle = GameUtils.isPopVariant();
			if (!popStyle) {
				if (adjustRatio < 1.8) {
					this.setContentView(LayoutRes.activity_lower_welcome);
				} else {
					this.setContentView(LayoutRes.activity_new_welcome);
				}
			} else {
				if (adjustRatio < 1.8) {
					this.setContentView(LayoutRes.activity_pop_lower_welcome);
				} else {
					this.setContentView(LayoutRes.activity_pop_new_welcome);
				}
			}

			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			coinStore = ServiceLocator.get(this, TreasureSettings.class);
			// Music defaults to off when the key has never been written.
			boolean musicOn = prefs.getBoolean("game_music", false);
			GameState.inventory.setMusicOn(musicOn);
			EventBus.getDefault().register(this);
			// Reports the place "reward_1" to AnalyticsUtil.loadAd at start, the same place the
			// failure branch of showRewardAd reports.
			AnalyticsUtil.loadAd(this, "reward_1");
			// Set font
			Typeface mFace = Typeface.createFromAsset(this.getAssets(), "comicbd.ttf");
			// Get coins text
			coinsText = findViewById(ViewIds.coins);
			coinsText.setTypeface(mFace);
			// The balance comes straight from coinStore here; later changes arrive as CoinsEvents.
			coinsText.setText(String.valueOf(coinStore.getCoins()));

			// May open the day reward dialog, which needs coinStore, popStyle and the EventBus
			// registration from the steps above.
			checkDailyReward();

			// Button initialization and event binding
			bindMainButtons();

			initMusicState();
			initSoundState();
			coinsLayout = findViewById(ViewIds.coins_fm);
			// Tapping the balance opens the spin dialog, the same as onSpin.
			coinsLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ObjectAnimator shrinkX = ObjectAnimator.ofFloat(coinsLayout, "scaleX", 1.0f, 0.9f);
					ObjectAnimator growX = ObjectAnimator.ofFloat(coinsLayout, "scaleX", 0.9f, 1.0f);
					ObjectAnimator shrinkY = ObjectAnimator.ofFloat(coinsLayout, "scaleY", 1.0f, 0.9f);
					ObjectAnimator growY = ObjectAnimator.ofFloat(coinsLayout, "scaleY", 0.9f, 1.0f);
					growY.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							// The spin dialog opens only if UiUtils.canClick returns true at the
							// end of the press animation.
							if (UiUtils.canClick()) {
								showSpinDialog(WelcomeActivity.this);
							}
						}
					});
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
					animatorSet.setDuration(200);
					animatorSet.start();
				}
			});
			// Starts loading sounds, music and images off the main thread once the screen is
			// built.
			new LoadDataTask().execute();
		} catch (Exception e) {
			this.finish();
			Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * doInBackground runs on a worker thread, so the three load methods must not touch views. The
	 * task defines no onPostExecute, so nothing runs on the main thread when loading ends.
	 */
	public class LoadDataTask extends AsyncTask<Void, Void, Void> {
		@Override
		public Void doInBackground(Void... params) {
			loadSounds();
			loadMusic();
			loadImages();
			return null;
		}
	}

	/**
	 * Unregisters from EventBus before the base teardown so that no later CoinsEvent reaches this
	 * screen's views. It also stores isloading as false and clears rewardAdLoading.
	 */
	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isloading", false).apply();
		rewardAdLoading = false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home are both handled. In normal style, the first press shows a toast and
		// records the time. A second press within GameConfig.backPressInterval ms of that closes the
		// screen. Pop style closes on the first press.
		if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
			if (!popStyle) {
				if (System.currentTimeMillis() - lastBackPressTime > GameConfig.backPressInterval) {
					UiUtils.showToast(this, StringIds.back_again);
					lastBackPressTime = System.currentTimeMillis();
				} else {
					finish();
				}
			} else {
				finish();
			}
			// Every branch returns true and consumes the key, so the default Back handling never
			// runs for these two keys.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Forwards pause to MobclickAgent so that Umeng session tracking covers this screen.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	/**
	 * Forwards resume to MobclickAgent, paired with onPause.
	 */
	@Override
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(this);

	}

	/**
	 * Does the same as tapping the balance. It animates spinButton whatever view v is, then opens
	 * the spin dialog if UiUtils.canClick allows it.
	 */
	public void onSpin(final View v) {
		ObjectAnimator shrinkX = ObjectAnimator.ofFloat(spinButton, "scaleX", 1.0f, 0.9f);
		ObjectAnimator growX = ObjectAnimator.ofFloat(spinButton, "scaleX", 0.9f, 1.0f);
		ObjectAnimator shrinkY = ObjectAnimator.ofFloat(spinButton, "scaleY", 1.0f, 0.9f);
		ObjectAnimator growY = ObjectAnimator.ofFloat(spinButton, "scaleY", 0.9f, 1.0f);
		growY.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (UiUtils.canClick()) {
					showSpinDialog(WelcomeActivity.this);
				}
			}
		});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
		animatorSet.setDuration(200);
		animatorSet.start();
	}

	/**
	 * Animates storeButton, then opens the store. Unlike onSpin, it makes no canClick check.
	 */
	public void onToolsStroe(final View v) {
		ObjectAnimator shrinkX = ObjectAnimator.ofFloat(storeButton, "scaleX", 1.0f, 0.9f);
		ObjectAnimator growX = ObjectAnimator.ofFloat(storeButton, "scaleX", 0.9f, 1.0f);
		ObjectAnimator shrinkY = ObjectAnimator.ofFloat(storeButton, "scaleY", 1.0f, 0.9f);
		ObjectAnimator growY = ObjectAnimator.ofFloat(storeButton, "scaleY", 0.9f, 1.0f);
		growY.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				showStoreDialog(WelcomeActivity.this);
			}
		});
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
		animatorSet.setDuration(200);
		animatorSet.start();
	}

	/**
	 * Pays the doubled part. It dismisses the doubling dialog, shows doubleCoinsImage and plays a
	 * 2000 ms StandUp animation once. Coins are added only in onAnimationEnd, where 1450 plus 250,
	 * for example, gives 1700, and the image is hidden again.
	 */
	public final void playDoubleCoinsAnimation() {
		doubleCoinsDialog.dismiss();
		doubleCoinsImage.setVisibility(View.VISIBLE);
		YoYo.with(Techniques.StandUp)
				.duration(2000)
				.repeat(0)
				.interpolate(new AccelerateDecelerateInterpolator())
				.withListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						doubleCoinsImage.setVisibility(View.GONE);
						// Reads the balance when the animation ends, not when it starts, so a
						// change made during those two seconds is kept.
						int oldCoins = coinStore.getCoins();
						int newCoins = doubleCoinsAmount + oldCoins;
						coinStore.setCoins(newCoins);
						CoinsEvent e = new CoinsEvent();
						e.setNewCoins(newCoins);
						e.setOldCoins(oldCoins);
						EventBus.getDefault().post(e);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				})
				.playOn(doubleCoinsImage);
	}

	/**
	 * Decodes the six slot images in plate order, one for each entry of spinRewardValues.
	 */
	public final List<Bitmap> createSpinCoinBitmaps(int count) {
		ArrayList<Bitmap> spinCoinBitmaps = new ArrayList<>();
		spinCoinBitmaps.add(BitmapUtils.decodeResource(ResourceIds.spin_coins_01));
		spinCoinBitmaps.add(BitmapUtils.decodeResource(ResourceIds.spin_coins_02));
		spinCoinBitmaps.add(BitmapUtils.decodeResource(ResourceIds.spin_coins_03));
		spinCoinBitmaps.add(BitmapUtils.decodeResource(ResourceIds.spin_coins_04));
		spinCoinBitmaps.add(BitmapUtils.decodeResource(ResourceIds.spin_coins_05));
		spinCoinBitmaps.add(BitmapUtils.decodeResource(ResourceIds.spin_coins_06));
		return spinCoinBitmaps;
	}

	/**
	 * Builds the six slot labels from spinRewardValues in index order, so label i is the amount
	 * that slot i pays.
	 */
	public final List<String> createSpinLabels(int count) {

		ArrayList<String> spinCoinRewards = new ArrayList<>();

		spinCoinRewards.add(spinRewardValues[0]);
		spinCoinRewards.add(spinRewardValues[1]);
		spinCoinRewards.add(spinRewardValues[2]);
		spinCoinRewards.add(spinRewardValues[3]);
		spinCoinRewards.add(spinRewardValues[4]);
		spinCoinRewards.add(spinRewardValues[5]);

		return spinCoinRewards;
	}

	/**
	 * Opens the seven-day reward dialog at coinStore's day index. Earlier days and the current one
	 * show light images and later days dark ones, and the current day's frame bounces. Collecting
	 * pays the day's amount, advances the index and opens the doubling offer.
	 */
	public final void showDayRewardDialog(final Context context) {
		View localView = View.inflate(context, LayoutRes.dialog_day_show, null);
		final ImageView dayImg1 = localView.findViewById(ViewIds.day_1);
		final ImageView dayImg2 = localView.findViewById(ViewIds.day_2);
		final ImageView dayImg3 = localView.findViewById(ViewIds.day_3);
		final ImageView dayImg4 = localView.findViewById(ViewIds.day_4);
		final ImageView dayImg5 = localView.findViewById(ViewIds.day_5);
		final ImageView dayImg6 = localView.findViewById(ViewIds.day_6);
		final ImageView dayImg7 = localView.findViewById(ViewIds.day_7);
		final FrameLayout frameLayout1 = localView.findViewById(ViewIds.day_1_fm);
		final FrameLayout frameLayout2 = localView.findViewById(ViewIds.day_2_fm);
		final FrameLayout frameLayout3 = localView.findViewById(ViewIds.day_3_fm);
		final FrameLayout frameLayout4 = localView.findViewById(ViewIds.day_4_fm);
		final FrameLayout frameLayout5 = localView.findViewById(ViewIds.day_5_fm);
		final FrameLayout frameLayout6 = localView.findViewById(ViewIds.day_6_fm);
		final FrameLayout frameLayout7 = localView.findViewById(ViewIds.day_7_fm);

		final ImageView dayCollect = localView.findViewById(ViewIds.day_collect);
		final ImageView dayVideoCollect = localView.findViewById(ViewIds.day_video_collect);
		final ImageView dialogDayCancel = localView.findViewById(ViewIds.dialog_show_back);

		final TextView dayTxt1 = localView.findViewById(ViewIds.day_txt_1);
		final TextView dayTxt2 = localView.findViewById(ViewIds.day_txt_2);
		final TextView dayTxt3 = localView.findViewById(ViewIds.day_txt_3);
		final TextView dayTxt4 = localView.findViewById(ViewIds.day_txt_4);
		final TextView dayTxt5 = localView.findViewById(ViewIds.day_txt_5);
		final TextView dayTxt6 = localView.findViewById(ViewIds.day_txt_6);
		final TextView dayTxt7 = localView.findViewById(ViewIds.day_txt_7);

		Typeface mFace = Typeface.createFromAsset(this.getAssets(), "comicbd.ttf");
		dayTxt1.setTypeface(mFace);
		dayTxt2.setTypeface(mFace);
		dayTxt3.setTypeface(mFace);
		dayTxt4.setTypeface(mFace);
		dayTxt5.setTypeface(mFace);
		dayTxt6.setTypeface(mFace);
		dayTxt7.setTypeface(mFace);
		dayTxt1.setText(dayRewardLabels[0]);
		dayTxt2.setText(dayRewardLabels[1]);
		dayTxt3.setText(dayRewardLabels[2]);
		dayTxt4.setText(dayRewardLabels[3]);
		dayTxt5.setText(dayRewardLabels[4]);
		dayTxt6.setText(dayRewardLabels[5]);
		dayTxt7.setText(dayRewardLabels[6]);
		// Read fresh each time the dialog opens and kept in the field for the collect callback.
		dayIndex = coinStore.getDayIndex();

		// Each branch lights days 1 through dayIndex + 1; dayIndex 2, for example, lights days 1
		// to 3 and animates the third frame. An index outside 0 to 6 matches no branch, which
		// leaves the layout's images and starts no animation.
		if (dayIndex == 0) {
			dayImg1.setImageResource(ResourceIds.day_light_01);
			dayImg2.setImageResource(ResourceIds.day_dark_02);
			dayImg3.setImageResource(ResourceIds.day_dark_03);
			dayImg4.setImageResource(ResourceIds.day_dark_04);
			dayImg5.setImageResource(ResourceIds.day_dark_05);
			dayImg6.setImageResource(ResourceIds.day_dark_06);
			dayImg7.setImageResource(ResourceIds.day_dark_07);
			// A 2500 ms StandUp animation, repeated 5 times, marks today's slot.
			YoYo.with(Techniques.StandUp)
					.duration(2500)
					.repeat(5)
					.playOn(frameLayout1);

		} else if (dayIndex == 1) {
			dayImg1.setImageResource(ResourceIds.day_light_01);
			dayImg2.setImageResource(ResourceIds.day_light_02);
			dayImg3.setImageResource(ResourceIds.day_dark_03);
			dayImg4.setImageResource(ResourceIds.day_dark_04);
			dayImg5.setImageResource(ResourceIds.day_dark_05);
			dayImg6.setImageResource(ResourceIds.day_dark_06);
			dayImg7.setImageResource(ResourceIds.day_dark_07);
			YoYo.with(Techniques.StandUp)
					.duration(2500)
					.repeat(5)
					.playOn(frameLayout2);
		} else if (dayIndex == 2) {
			dayImg1.setImageResource(ResourceIds.day_light_01);
			dayImg2.setImageResource(ResourceIds.day_light_02);
			dayImg3.setImageResource(ResourceIds.day_light_03);
			dayImg4.setImageResource(ResourceIds.day_dark_04);
			dayImg5.setImageResource(ResourceIds.day_dark_05);
			dayImg6.setImageResource(ResourceIds.day_dark_06);
			dayImg7.setImageResource(ResourceIds.day_dark_07);
			YoYo.with(Techniques.StandUp)
					.duration(2500)
					.repeat(5)
					.playOn(frameLayout3);
		} else if (dayIndex == 3) {
			dayImg1.setImageResource(ResourceIds.day_light_01);
			dayImg2.setImageResource(ResourceIds.day_light_02);
			dayImg3.setImageResource(ResourceIds.day_light_03);
			dayImg4.setImageResource(ResourceIds.day_light_04);
			dayImg5.setImageResource(ResourceIds.day_dark_05);
			dayImg6.setImageResource(ResourceIds.day_dark_06);
			dayImg7.setImageResource(ResourceIds.day_dark_07);
			YoYo.with(Techniques.StandUp)
					.duration(2500)
					.repeat(5)
					.playOn(frameLayout4);
		} else if (dayIndex == 4) {
			dayImg1.setImageResource(ResourceIds.day_light_01);
			dayImg2.setImageResource(ResourceIds.day_light_02);
			dayImg3.setImageResource(ResourceIds.day_light_03);
			dayImg4.setImageResource(ResourceIds.day_light_04);
			dayImg5.setImageResource(ResourceIds.day_light_05);
			dayImg6.setImageResource(ResourceIds.day_dark_06);
			dayImg7.setImageResource(ResourceIds.day_dark_07);
			YoYo.with(Techniques.StandUp)
					.duration(2500)
					.repeat(5)
					.playOn(frameLayout5);
		} else if (dayIndex == 5) {
			dayImg1.setImageResource(ResourceIds.day_light_01);
			dayImg2.setImageResource(ResourceIds.day_light_02);
			dayImg3.setImageResource(ResourceIds.day_light_03);
			dayImg4.setImageResource(ResourceIds.day_light_04);
			dayImg5.setImageResource(ResourceIds.day_light_05);
			dayImg6.setImageResource(ResourceIds.day_light_06);
			dayImg7.setImageResource(ResourceIds.day_dark_07);
			YoYo.with(Techniques.StandUp)
					.duration(2500)
					.repeat(5)
					.playOn(frameLayout6);
		} else if (dayIndex == 6) {
			dayImg1.setImageResource(ResourceIds.day_light_01);
			dayImg2.setImageResource(ResourceIds.day_light_02);
			dayImg3.setImageResource(ResourceIds.day_light_03);
			dayImg4.setImageResource(ResourceIds.day_light_04);
			dayImg5.setImageResource(ResourceIds.day_light_05);
			dayImg6.setImageResource(ResourceIds.day_light_06);
			dayImg7.setImageResource(ResourceIds.day_light_07);
			YoYo.with(Techniques.StandUp)
					.duration(2500)
					.repeat(5)
					.playOn(frameLayout7);
		}
		// Stored in the field so that the collect callback can dismiss it.
		dayRewardDialog = new Dialog(context);
		dayRewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dayRewardDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dayRewardDialog.setContentView(localView);
		dayRewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		//Remove the default dialog line
		int dividerID = context.getResources().getIdentifier("android:id/" + "titleDivider", null, null);
		View divider = dayRewardDialog.findViewById(dividerID);
		if(divider != null){
			divider.setBackgroundColor(Color.TRANSPARENT);
		}
		//addListener
		dayCollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ObjectAnimator shrinkX = ObjectAnimator.ofFloat(dayCollect, "scaleX", 1.0f, 0.9f);
				ObjectAnimator growX = ObjectAnimator.ofFloat(dayCollect, "scaleX", 0.9f, 1.0f);
				ObjectAnimator shrinkY = ObjectAnimator.ofFloat(dayCollect, "scaleY", 1.0f, 0.9f);
				ObjectAnimator growY = ObjectAnimator.ofFloat(dayCollect, "scaleY", 0.9f, 1.0f);
				growY.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// Only the collect button gets a listener here, and the payout runs only
						// when UiUtils.canClick returns true.
						if (UiUtils.canClick()) {
							// Advances to the next day and wraps after the seventh: dayIndex 6
							// first stores 7 and then 0. The amount still uses the old index, so
							// that tap pays dayRewardAmounts[6], which is 900.
							int newDayIndex = dayIndex + 1;
							coinStore.setDayIndex(newDayIndex);
							if (newDayIndex == 7) {
								coinStore.setDayIndex(0);
							}
							int oldCoins = coinStore.getCoins();
							int rewardAmount = Integer.parseInt(dayRewardAmounts[dayIndex]);
							int newCoins = oldCoins + rewardAmount;
							// Coins are saved and the event is posted before the dialog closes;
							// dayIndex 1, for example, adds 100.
							coinStore.setCoins(newCoins);
							CoinsEvent e = new CoinsEvent();
							e.setNewCoins(newCoins);
							e.setOldCoins(oldCoins);
							EventBus.getDefault().post(e);
							dayRewardDialog.dismiss();
							// The same amount is then offered for doubling.
							showDoubleCoinsDialog(WelcomeActivity.this, rewardAmount);
						}
					}
				});
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
				animatorSet.setDuration(200);
				animatorSet.start();
			}
		});
		//Set the dialog parameters
		Window window = dayRewardDialog.getWindow();
		try {
			prepareWindow(window);
			dayRewardDialog.show();
			onWindowShown(window);
			adjustWindowAfterShow(window);
		} catch (Exception e) {
			e.printStackTrace();
		}
		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER_HORIZONTAL;
		dayRewardDialog.setCancelable(false);
		dayRewardDialog.setCanceledOnTouchOutside(false);
		dayRewardDialog.getWindow().setAttributes(params);
	}


	/**
	 * Decides whether today counts as a new day. On the first launch it stores today as
	 * year,month,day and offers the reward. Later launches compare today with the stored date and,
	 * when it is newer, store today, reset the spin count to 0 and, outside pop style, open the
	 * day reward dialog.
	 */
	public final void checkDailyReward() {
		Calendar calendar = Calendar.getInstance();
		// The flag defaults to true when it has never been written, so this branch runs once and
		// then writes false. This branch does not reset the spin count.
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("first_enter_splashprime", true)) {
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DATE);
			// Calendar counts months from 0, so one is added. The parts are joined with commas and
			// no zero padding, the form the split below expects.
			String strDate = year + "," + month + "," + day;
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("first_enter_splash_date", strDate).apply();
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("first_enter_splashprime", false).apply();

			if (!popStyle) {
				showDayRewardDialog(this);
			}
		} else {
			try {
				int year = calendar.get(Calendar.YEAR);
				int month = calendar.get(Calendar.MONTH) + 1;
				int day = calendar.get(Calendar.DATE);
				// Parses the stored text back into three ints. A malformed value throws, and the
				// catch below skips the check for this launch.
				String strDate = PreferenceManager.getDefaultSharedPreferences(this).getString("first_enter_splash_date", "1997,01,01");
				String[] dateParts = strDate.split(",");
				int storedYear = Integer.valueOf(dateParts[0]);
				int storedMonth = Integer.valueOf(dateParts[1]);
				int storedDay = Integer.valueOf(dateParts[2]);
				// The tests run in order: a later year, then a later month, then a later day. Each
				// part is compared on its own, so a new month counts even when its day number is
				// smaller than the stored one.
				if (year > storedYear) {
					PreferenceManager.getDefaultSharedPreferences(this).edit().putString("first_enter_splash_date", year + "," + month + "," + day).apply();
					// Resetting the count brings back the free first spin and the four ad spins
					// for the new day.
					coinStore.setSpinCount(0);

					if (!popStyle) {
						showDayRewardDialog(this);
					}
				} else if (month > storedMonth) {
					PreferenceManager.getDefaultSharedPreferences(this).edit().putString("first_enter_splash_date", year + "," + month + "," + day).apply();
					coinStore.setSpinCount(0);
					if (!popStyle) {
						showDayRewardDialog(this);
					}
				} else if (day > storedDay) {
					PreferenceManager.getDefaultSharedPreferences(this).edit().putString("first_enter_splash_date", year + "," + month + "," + day).apply();
					coinStore.setSpinCount(0);
					if (!popStyle) {
						showDayRewardDialog(this);
					}
				}
			} catch (Exception e) {
				// A malformed stored date skips the daily check
			}
		}
	}
	/**
	 * Binds the main buttons. Each click first checks UiUtils.canClick, then runs the press
	 * animation and acts when it ends: the three mode buttons open RankActivity with modeIndex 0,
	 * 1 or 2, music and sound toggle their settings, and about and help open their screens.
	 */
	public final void bindMainButtons() {
		storeButton = findViewById(ViewIds.store_img);
		spinButton = findViewById(ViewIds.spin_img);
		doubleCoinsImage = findViewById(ViewIds.double_coins_img);

		mode0Button = findViewById(ViewIds.mode0_break_through);
		findViewById(ViewIds.mode0_break_through).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(UiUtils.canClick()){
					MobclickAgent.onEvent(WelcomeActivity.this, "main_click_level_mode");
					ObjectAnimator shrinkX = ObjectAnimator.ofFloat(mode0Button, "scaleX", 1.0f, 0.9f);
					ObjectAnimator growX = ObjectAnimator.ofFloat(mode0Button, "scaleX", 0.9f, 1.0f);
					ObjectAnimator shrinkY = ObjectAnimator.ofFloat(mode0Button, "scaleY", 1.0f, 0.9f);
					ObjectAnimator growY = ObjectAnimator.ofFloat(mode0Button, "scaleY", 0.9f, 1.0f);
					growY.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							// modeIndex tells RankActivity which mode was chosen: 0 here, 1 and 2
							// for the time and task buttons.
							Intent intent = new Intent(WelcomeActivity.this, RankActivity.class);
							intent.putExtra("modeIndex", 0);
							startActivity(intent);
						}
					});
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
					animatorSet.setDuration(200);
					animatorSet.start();
				}
			}
		});

		mode1Button = findViewById(ViewIds.mode1_time);
		findViewById(ViewIds.mode1_time).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UiUtils.canClick()) {
					MobclickAgent.onEvent(WelcomeActivity.this, "main_click_time_mode");
					ObjectAnimator shrinkX = ObjectAnimator.ofFloat(mode1Button, "scaleX", 1.0f, 0.9f);
					ObjectAnimator growX = ObjectAnimator.ofFloat(mode1Button, "scaleX", 0.9f, 1.0f);
					ObjectAnimator shrinkY = ObjectAnimator.ofFloat(mode1Button, "scaleY", 1.0f, 0.9f);
					ObjectAnimator growY = ObjectAnimator.ofFloat(mode1Button, "scaleY", 0.9f, 1.0f);
					growY.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							Intent intent = new Intent(WelcomeActivity.this, RankActivity.class);
							intent.putExtra("modeIndex", 1);
							startActivity(intent);
						}
					});
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
					animatorSet.setDuration(200);
					animatorSet.start();
				}
			}
		});

		mode2Button = findViewById(ViewIds.mode2_task);
		findViewById(ViewIds.mode2_task).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(UiUtils.canClick()) {
					MobclickAgent.onEvent(WelcomeActivity.this, "main_click_task_mode");
					ObjectAnimator shrinkX = ObjectAnimator.ofFloat(mode2Button, "scaleX", 1.0f, 0.9f);
					ObjectAnimator growX = ObjectAnimator.ofFloat(mode2Button, "scaleX", 0.9f, 1.0f);
					ObjectAnimator shrinkY = ObjectAnimator.ofFloat(mode2Button, "scaleY", 1.0f, 0.9f);
					ObjectAnimator growY = ObjectAnimator.ofFloat(mode2Button, "scaleY", 0.9f, 1.0f);
					growY.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							Intent intent = new Intent(WelcomeActivity.this, RankActivity.class);
							intent.putExtra("modeIndex", 2);
							startActivity(intent);
						}
					});
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
					animatorSet.setDuration(200);
					animatorSet.start();
				}
			}
		});
		musicButton = findViewById(ViewIds.music);
		findViewById(ViewIds.music).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UiUtils.canClick()) {
					ObjectAnimator shrinkX = ObjectAnimator.ofFloat(musicButton, "scaleX", 1.0f, 0.9f);
					ObjectAnimator growX = ObjectAnimator.ofFloat(musicButton, "scaleX", 0.9f, 1.0f);
					ObjectAnimator shrinkY = ObjectAnimator.ofFloat(musicButton, "scaleY", 1.0f, 0.9f);
					ObjectAnimator growY = ObjectAnimator.ofFloat(musicButton, "scaleY", 0.9f, 1.0f);
					growY.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
									// Flips the stored game_music value and applies it to
									// GameState.inventory and musicController, so the preference,
									// the inventory and playback agree. Nothing happens when
									// musicController is null.
									if (musicController != null) {
										boolean musicOn = prefs.getBoolean("game_music", false);
										prefs.edit().putBoolean("game_music", !musicOn).apply();
										GameState.inventory.setMusicOn(!musicOn);
										musicController.setMusicEnabled(!musicOn);
										WelcomeActivity.this.playClickSound();
										// The icon is read from GameState.inventory, which is why
										// the inventory is updated before this call.
										updateMusicIcon();

									}
								}
					});
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
					animatorSet.setDuration(200);
					animatorSet.start();
				}
			}
		});

		soundButton = findViewById(ViewIds.sound);
		findViewById(ViewIds.sound).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UiUtils.canClick()) {
					ObjectAnimator shrinkX = ObjectAnimator.ofFloat(soundButton, "scaleX", 1.0f, 0.9f);
					ObjectAnimator growX = ObjectAnimator.ofFloat(soundButton, "scaleX", 0.9f, 1.0f);
					ObjectAnimator shrinkY = ObjectAnimator.ofFloat(soundButton, "scaleY", 1.0f, 0.9f);
					ObjectAnimator growY = ObjectAnimator.ofFloat(soundButton, "scaleY", 0.9f, 1.0f);
					growY.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							// Flips soundManager's enabled state, plays the click and refreshes
							// the icon. Nothing happens when soundManager is null.
							if (soundManager != null) {
								boolean isSoundOn = soundManager.isSoundEnabled();
								soundManager.setSoundEnabled(!isSoundOn);
								WelcomeActivity.this.playClickSound();
								updateSoundIcon();

							}
						}
					});
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
					animatorSet.setDuration(200);
					animatorSet.start();
				}
			}
		});
		aboutButton = findViewById(ViewIds.about);
		aboutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UiUtils.canClick()) {
					ObjectAnimator shrinkX = ObjectAnimator.ofFloat(aboutButton, "scaleX", 1.0f, 0.9f);
					ObjectAnimator growX = ObjectAnimator.ofFloat(aboutButton, "scaleX", 0.9f, 1.0f);
					ObjectAnimator shrinkY = ObjectAnimator.ofFloat(aboutButton, "scaleY", 1.0f, 0.9f);
					ObjectAnimator growY = ObjectAnimator.ofFloat(aboutButton, "scaleY", 0.9f, 1.0f);
					growY.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							showAboutDialog();
						}
					});
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
					animatorSet.setDuration(200);
					animatorSet.start();
				}
			}
		});
		helpButton = findViewById(ViewIds.help);
		helpButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UiUtils.canClick()) {
					ObjectAnimator shrinkX = ObjectAnimator.ofFloat(helpButton, "scaleX", 1.0f, 0.9f);
					ObjectAnimator growX = ObjectAnimator.ofFloat(helpButton, "scaleX", 0.9f, 1.0f);
					ObjectAnimator shrinkY = ObjectAnimator.ofFloat(helpButton, "scaleY", 1.0f, 0.9f);
					ObjectAnimator growY = ObjectAnimator.ofFloat(helpButton, "scaleY", 0.9f, 1.0f);
					growY.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							HelpUtils.showHelp(WelcomeActivity.this);
						}
					});
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.play(shrinkX).with(shrinkY).before(growX).before(growY);
					animatorSet.setDuration(200);
					animatorSet.start();
				}
			}
		});
	}

	/**
	 * Sets the music icon and passes the stored game_music value to musicController. onCreate has
	 * already copied the same value into GameState.inventory, which the icon reads.
	 */
	public final void initMusicState() {
		updateMusicIcon();
		if (musicController != null) {
			boolean musicOn = prefs.getBoolean("game_music", false);
			musicController.setMusicEnabled(musicOn);
		}
	}

	/**
	 * Sets the sound icon and passes GameState.inventory's sound setting to soundManager when one
	 * is present.
	 */
	public final void initSoundState() {
		updateSoundIcon();
		if (soundManager != null) {
			soundManager.setSoundEnabled(GameState.inventory.isSoundOn());
		}
	}

	// Window hooks around showing a dialog; intentionally empty
	public final void adjustWindowAfterShow(Window window) {}

	/**
	 * Called just before each dialog's show.
	 */
	public final void prepareWindow(Window window) {}

	/**
	 * Unlike the other two hooks this one is not final, so a subclass can override it to act right
	 * after a dialog is shown.
	 */
	public void onWindowShown(Window window) {}
}
