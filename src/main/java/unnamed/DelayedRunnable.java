/*
 * Runnable base that carries a delay and a repeating flag for the code that schedules it;
 * subclasses supply run.
 */
package unnamed;

public abstract class DelayedRunnable implements Runnable {
    public DelayedRunnable(long delay, boolean repeating) {
        super();
        this.delay = delay;
        this.repeating = repeating;
    }

    public boolean repeating;

    public long delay;
}
