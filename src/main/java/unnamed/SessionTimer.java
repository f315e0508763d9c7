/*
 * Call start, then stop; getElapsed returns the span measured at the last stop, in wall-clock
 * milliseconds. A stop before any start measures from zero, because startTime begins at zero.
 */
package unnamed;

/**
 * Measures how long a piece of work takes, in milliseconds.
 */
public class SessionTimer {
    public long startTime;
    public long elapsed;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        elapsed = System.currentTimeMillis() - startTime;
    }

    public long getElapsed() {
        return elapsed;
    }
}
