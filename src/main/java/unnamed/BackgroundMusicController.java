package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Starts and stops the background music service.
 */
public class BackgroundMusicController {

    public Intent intent;
    public Context context = null;
    public boolean musicEnabled;

    public int bgMusicId = RawRes.bgmusic;

    /**
     * Instantiates a new Background music controller.
     */
    public BackgroundMusicController(Context context){
        this.context = context;
        // The action is the package name plus ".BGMUSIC", e.g. package a.b gives a.b.BGMUSIC.
        String bgMusicIntentStr = context.getPackageName()+".BGMUSIC";
        intent = new Intent(bgMusicIntentStr);
    }

    /**
     * Start music if it is enabled in the preferences.
     */
    public void startMusic(){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference is reread on every call, defaults to off when unset, and is stored in
        // musicEnabled.
        musicEnabled = settings.getBoolean("game_music", false);
        if(musicEnabled){
            intent.putExtra("bgmusic", bgMusicId);
            // Restricts resolving the action to this app's own package.
            intent.setPackage(context.getPackageName());
            context.startService(intent);
        }
    }

    /**
     * Sets music enabled.
     * @param enabled whether the music should play
     */
    public void setMusicEnabled(boolean enabled){
        // Enabling still plays only if the game_music preference is true; this method never writes
        // that preference.
        if(enabled){
            startMusic();
        } else {
            stopMusic();
        }
    }

    public void setBgMusicId(int bgMusicId) {
        this.bgMusicId = bgMusicId;
    }

    /**
     * Stop music.
     */
    public void stopMusic(){
        // Same package restriction as startMusic, so the stop reaches the same service.
        intent.setPackage(context.getPackageName());
        context.stopService(intent);
    }
}
