/*
 * Launches the app on a 360x640 dp xhdpi screen with native graphics. It draws the launcher
 * screen's decor view into a bitmap and writes it as a PNG under target. Native graphics mode is
 * what makes the Canvas drawing produce real pixels.
 */
package com.cytatec.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): opens the activity the manifest marks as launcher, as a user's tap
 * on the icon does, and saves its screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = TestApp.launch();
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which is set once launch has run the
        // activity's setup.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + "; screen saved to target/start.png");
    }
}
