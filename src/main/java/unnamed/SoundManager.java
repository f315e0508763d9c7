/*
 * Preloads the game's sound effects into one SoundPool and plays each one through a dedicated
 * method. Whether sound is on is stored in GameState.inventory and read at every play, so a toggle
 * takes effect at once.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager {
    public int[] soundIds;
    public SoundPool soundPool;

    public SoundManager(Context context) {
        // Allows up to ten streams to play at the same time on the music stream.
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 8);
        // Holds the pool ids that load returns, indexed by effect. Loading is asynchronous, so a
        // play right after construction can be silent.
        this.soundIds = new int[10];
        this.soundIds[0] = this.soundPool.load(context, RawRes.readygo, 1);
        this.soundIds[1] = this.soundPool.load(context, RawRes.select, 1);
        this.soundIds[2] = this.soundPool.load(context, RawRes.erase, 1);
        this.soundIds[3] = this.soundPool.load(context, RawRes.refresh, 1);
        this.soundIds[5] = this.soundPool.load(context, RawRes.combo, 1);
        this.soundIds[6] = this.soundPool.load(context, RawRes.win, 1);
        this.soundIds[7] = this.soundPool.load(context, RawRes.fail, 1);
        this.soundIds[8] = this.soundPool.load(context, RawRes.prompt, 1);
        this.soundIds[9] = this.soundPool.load(context, RawRes.page, 1);
    }

    /**
     * Takes a pool id from soundIds, not an index. It plays at full volume on both channels, with
     * priority 0, no looping and normal rate.
     */
    public final void playSound(int soundId) {
        if (isSoundEnabled()) {
            this.soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    public boolean isSoundEnabled() {
        return GameState.inventory.isSoundOn();
    }

    public void setSoundEnabled(boolean soundEnabled) {
        GameState.inventory.setSoundOn(soundEnabled);
    }

    public void playSelect() {
        playSound(this.soundIds[1]);
    }

    public void playErase() {
        playSound(this.soundIds[2]);
    }

    public void playCombo() {
        playSound(this.soundIds[5]);
    }

    public void playRefresh() {
        playSound(this.soundIds[3]);
    }

    public void playReadyGo() {
        playSound(this.soundIds[0]);
    }

    public void playWin() {
        playSound(this.soundIds[6]);
    }

    public void playFail() {
        playSound(this.soundIds[7]);
    }

    public void playPrompt() {
        playSound(this.soundIds[8]);
    }

    public void playPage() {
        playSound(this.soundIds[9]);
    }
}
