/*
 * A plain holder with public fields and matching accessors. A subscriber can take newCoins minus
 * oldCoins as the change, so 150 after 120 gives 30.
 */
package unnamed;

/**
 * Posted on the event bus when the coin balance changes: the balance after and before.
 */
public class CoinsEvent {
    public int newCoins;
    public int oldCoins;

    public int getNewCoins() {
        return newCoins;
    }

    public void setNewCoins(int newCoins) {
        this.newCoins = newCoins;
    }

    public int getOldCoins() {
        return oldCoins;
    }

    public void setOldCoins(int oldCoins) {
        this.oldCoins = oldCoins;
    }
}
