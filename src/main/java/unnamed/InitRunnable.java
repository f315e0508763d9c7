/*
 * Defers a call of initialize(InitStep.MAIN) on the held Initializer until run is invoked.
 */
package unnamed;

public final class InitRunnable implements Runnable {
    public final Initializer owner;

    public InitRunnable(Initializer initializer) {
        this.owner = initializer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.owner.initialize(InitStep.MAIN);
    }
}
