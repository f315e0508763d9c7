package unnamed;

import android.Manifest;
import android.content.Context;
import android.os.Vibrator;

import androidx.annotation.RequiresPermission;

/**
 * Lazily obtains the system vibrator and vibrates with it.
 */
public final class VibratorHelper {

    public static Vibrator vibrator;

    /**
     * Gets vibrator.
     * @return the vibrator
     */
    public static Vibrator getVibrator(){
        // Looked up on first use and kept in the static field, so later calls reuse it.
        if(vibrator == null){
            vibrator = (Vibrator) r2.a()
                .getSystemService(Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }

    /**
     * Vibrate.
     * @param milliseconds the milliseconds
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate(long milliseconds){
        Vibrator vlocal = getVibrator();
        // getSystemService can return null when the device has no vibrator service; then nothing
        // vibrates.
        if(vlocal == null) return;
        vlocal.vibrate(milliseconds);
    }
}
