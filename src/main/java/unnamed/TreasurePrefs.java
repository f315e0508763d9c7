/*
 * Keeps treasure-game state in a private SharedPreferences file, one key per setting: boolean
 * availability and first-time flags plus integer counters. Each getter reads with a fixed default.
 * Each setter writes with apply, which returns at once, reports no write failure and makes the
 * value visible to later reads right away. The suffix constructor opens a separate file, so each
 * suffix holds its own independent state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class TreasurePrefs implements TreasureSettings {
    /**
     * All accessors go through this object, so the file it was opened on alone decides which state
     * set is read and written.
     */
    public SharedPreferences prefs;

    public TreasurePrefs(Context context, ConfigProvider configProvider) {
        // Opens or creates the file in MODE_PRIVATE. The ConfigProvider is not kept.
        this.prefs = context.getSharedPreferences("treasurepreferences", Context.MODE_PRIVATE);
    }

    @Override // unnamed.TreasureSettings
    public boolean canBomb() {
        // canbomb, canchange and cancolor default to true, while canspin defaults to false until a
        // setter writes it.
        return this.prefs.getBoolean("canbomb", true);
    }

    @Override // unnamed.TreasureSettings
    public boolean canChange() {
        return this.prefs.getBoolean("canchange", true);
    }

    @Override // unnamed.TreasureSettings
    public boolean canColor() {
        return this.prefs.getBoolean("cancolor", true);
    }

    @Override // unnamed.TreasureSettings
    public boolean canSpin() {
        return this.prefs.getBoolean("canspin", false);
    }

    @Override // unnamed.TreasureSettings
    public int getCoins() {
        // The integer counters coinnum, daycount and spincount default to 0 when the key is
        // absent.
        return this.prefs.getInt("coinnum", 0);
    }

    @Override // unnamed.TreasureSettings
    public int getDayIndex() {
        return this.prefs.getInt("daycount", 0);
    }

    @Override // unnamed.TreasureSettings
    public int getSpinCount() {
        return this.prefs.getInt("spincount", 0);
    }

    @Override // unnamed.TreasureSettings
    public boolean isFirstBomb() {
        // The first-use flags default to true, so a file without these keys counts as first use.
        return this.prefs.getBoolean("firstbomb", true);
    }

    @Override // unnamed.TreasureSettings
    public boolean isFirstColor() {
        return this.prefs.getBoolean("firstcolor", true);
    }

    @Override // unnamed.TreasureSettings
    public void setCanBomb(boolean value) {
        this.prefs.edit().putBoolean("canbomb", value).apply();
    }

    @Override // unnamed.TreasureSettings
    public void setCanChange(boolean value) {
        this.prefs.edit().putBoolean("canchange", value).apply();
    }

    @Override // unnamed.TreasureSettings
    public void setCanColor(boolean value) {
        this.prefs.edit().putBoolean("cancolor", value).apply();
    }

    @Override // unnamed.TreasureSettings
    public void setCanSpin(boolean value) {
        this.prefs.edit().putBoolean("canspin", value).apply();
    }

    @Override // unnamed.TreasureSettings
    public void setCoins(int value) {
        // The value is written as given, with no range check, so a negative count is stored
        // unchanged.
        this.prefs.edit().putInt("coinnum", value).apply();
    }

    @Override // unnamed.TreasureSettings
    public void setDayIndex(int value) {
        this.prefs.edit().putInt("daycount", value).apply();
    }

    @Override // unnamed.TreasureSettings
    public void setFirstBomb(boolean value) {
        this.prefs.edit().putBoolean("firstbomb", value).apply();
    }

    @Override // unnamed.TreasureSettings
    public void setFirstColor(boolean value) {
        this.prefs.edit().putBoolean("firstcolor", value).apply();
    }

    @Override // unnamed.TreasureSettings
    public void setSpinCount(int value) {
        this.prefs.edit().putInt("spincount", value).apply();
    }

    public TreasurePrefs(Context context, ConfigProvider configProvider, String suffix) {
        // Suffix "2" opens treasurepreferences_2, separate from the unsuffixed file. A null suffix
        // becomes the literal name treasurepreferences_null.
        this.prefs = context.getSharedPreferences("treasurepreferences_" + suffix, Context.MODE_PRIVATE);
    }
}
