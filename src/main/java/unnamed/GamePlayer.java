package unnamed;

/**
 * Controls a running game. Level listeners added here are taken off with removeListener.
 */
public interface GamePlayer extends GameCallbacks {
    void start();

    void setSpeed(int speed);

    void stop2();

    void addListener(GridCell cell);

    void setCallback(PathResult path);

    void seekTo(int i);

    void removeListener(GridCell cell);
}
