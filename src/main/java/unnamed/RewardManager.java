/*
 * TreasureSettings extends this, so treasure stores also expose the coin balance.
 */
package unnamed;

/**
 * The player's coin balance.
 */
public interface RewardManager {
    int getCoins();

    void setCoins(int value);
}
