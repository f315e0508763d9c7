package com.cytatec.game.view.spin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class LuckyPlateViewTest {

    private LuckyPlateView showPlate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LuckyPlateView plate = new LuckyPlateView(activity);
        activity.setContentView(plate);
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            bitmaps.add(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        plate.setItemTextStrList(Arrays.asList("100", "150", "250", "500", "750", "1000"));
        plate.setItemBitmapList(bitmaps);
        plate.setBtnBg(R.drawable.star1);
        shadowOf(Looper.getMainLooper()).idle();
        return plate;
    }

    @Test
    public void stopsWithTheGivenSectorUnderThePointer() {
        LuckyPlateView plate = showPlate();
        List<Integer> stops = new ArrayList<>();
        plate.setOnRotatingStopListener(stops::add);

        plate.startRotate(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(Arrays.asList(3), stops);
        // Sector i is under the pointer when the plate has turned (360 - 60 i) % 360 degrees.
        assertEquals(180f, plate.getAngle(), 0.01f);
    }
}
