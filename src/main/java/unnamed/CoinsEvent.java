package unnamed;

/**
 * Posted on the event bus when the coin balance changes: the balance after and before. Its
 * callers name the two values new/old and current/previous.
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

    public int getCoins() {
        return newCoins;
    }

    public int getCurrent() {
        return newCoins;
    }

    public void setCurrent(int current) {
        this.newCoins = current;
    }

    public int getPrevious() {
        return oldCoins;
    }

    public void setPrevious(int previous) {
        this.oldCoins = previous;
    }
}
