/*
 * Extends RewardManager, so coin access comes with it; each flag and counter has a getter and
 * setter pair, and ServiceLocator returns a TreasurePrefs for this type.
 */
package unnamed;

/**
 * The player's treasure: coins, the daily-reward day and the spins used today, and the item flags.
 */
public interface TreasureSettings extends RewardManager {
    boolean canBomb();

    boolean canChange();

    boolean canColor();

    boolean canSpin();

    int getDayIndex();

    int getSpinCount();

    boolean isFirstBomb();

    boolean isFirstColor();

    void setCanBomb(boolean value);

    void setCanChange(boolean value);

    void setCanColor(boolean value);

    void setCanSpin(boolean value);

    void setDayIndex(int value);

    void setFirstBomb(boolean value);

    void setFirstColor(boolean value);

    void setSpinCount(int value);
}
