/*
 * Finishes an unlock once the coin-frame press animation ends. When the click's price is at least
 * 500, it starts the game engine and hides the unlock shadow. If the level is not yet active, it
 * also marks the level unlocked, stores its record, deducts 500 coins from the wallet and posts a
 * CoinsEvent so that screens such as RankActivity refresh. Otherwise it shows a not-enough-coins
 * toast.
 */
package com.cytatec.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import unnamed.UiUtils;
import unnamed.StringIds;
import org.greenrobot.eventbus.EventBus;

import unnamed.RecordStore;
import unnamed.LevelRecord;
import unnamed.CoinsEvent;

public class UnlockAnimatorListener extends AnimatorListenerAdapter {


    public final UnlockClickListener clickListener;

    public UnlockAnimatorListener(UnlockClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        // Unlocking costs 500 coins
        if (clickListener.price >= 500) {
            GameActivity.getEngine(this.clickListener.outer).start();
            GameActivity.getViews(this.clickListener.outer).unlockShadow.setVisibility(View.GONE);

            // The isActive guard means a level that is already unlocked is not charged again.
            if (!GameActivity.isActive(this.clickListener.outer)) {
                GameActivity.getGameState(this.clickListener.outer).setUnlocked(true);
                this.clickListener.outer.isActive = true;

                LevelRecord record = new LevelRecord(GameActivity.getGameState(this.clickListener.outer).getId());
                record.setStatus(1);
                RecordStore.update(record);

                int coin = GameActivity.getWallet(this.clickListener.outer).getCoins();
                // Example: 1200 coins becomes 700, and the event carries old 1200 and new 700.
                int newCoin = coin - 500;
                GameActivity.getWallet(this.clickListener.outer).setCoins(newCoin);

                CoinsEvent cEvent = new CoinsEvent();
                cEvent.setNewCoins(newCoin);
                cEvent.setOldCoins(coin);
                EventBus.getDefault().post(cEvent);
            }
        } else {
            UiUtils.showToast(this.clickListener.outer, StringIds.toast_do_not_have_coins);
        }

    }

}
