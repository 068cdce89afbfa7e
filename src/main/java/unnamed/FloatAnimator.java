/*
 * Contract for an animated float: read it with getValue, advance it with applyFrame(time), and
 * restore it with reset.
 */
package unnamed;

public interface FloatAnimator {

    float getValue();

    boolean applyFrame(float time);

    void reset();
}
