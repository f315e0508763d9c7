/*
 * Plays one looping background track for as long as the service lives: the first start command
 * creates and starts the player, and destruction stops and frees it.
 */
package com.cytatec.game.sound;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import unnamed.RawRes;

public class MusicService extends Service {
    private MediaPlayer mediaPlayer = null;

    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onDestroy() {

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();

        }
        super.onDestroy();


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A restart by the system brings no intent and plays the default track.
            int bgmusic = intent == null ? RawRes.bgmusic : intent.getIntExtra("bgmusic", RawRes.bgmusic);
            // Only the first start builds a player, so a later command carrying another track id
            // is ignored while the current track plays.
            if (mediaPlayer == null) {

                mediaPlayer = MediaPlayer.create(this, bgmusic);
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
