package unnamed;

/**
 * Controls a running game. Level listeners added here are taken off with removeListener.
 */
public interface GamePlayer extends GameEventSource {
    void start();

    void setSpeed(int speed);

    void stop();

    void addListener(LevelState levelState);

    void setCallback(GameStatus gameStatus);

    void seekTo(int i);

    void removeListener(LevelState levelState);
}
