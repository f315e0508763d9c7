/*
 * Starts MusicService with the background-music action and a raw resource, and registers that
 * resource with ShadowMediaPlayer so it can be played. Every player the service creates is
 * captured. The test checks that exactly one player plays the resource in a loop, and that
 * destroying the service takes it to the END state.
 */
package com.cytatec.game.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import unnamed.RawRes;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    @Test
    public void playsTheGivenSoundInALoopUntilDestroyed() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Registers the resource's URI as a 500 ms clip with no prepare delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + RawRes.bgmusic),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener captures every player made from here on, so the test holds the
        // service's own instance.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        Intent intent = new Intent(pkg + ".BGMUSIC").putExtra("bgmusic", RawRes.bgmusic);
        // startCommand(0, 1) delivers the intent with no flags and start id 1.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, intent).create().startCommand(0, 1);

        assertEquals(1, players.size());
        MediaPlayer player = players.get(0);
        ShadowMediaPlayer shadow = Shadows.shadowOf(player);
        assertEquals(RawRes.bgmusic, shadow.getSourceResId());
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());

        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }
}
