/*
 * Hands a content velocity to View.setFrameContentVelocity and silently skips it when the running
 * platform cannot link that method.
 */
package unnamed;

import android.view.View;

public abstract class FrameVelocityCompat {

    public static void setFrameContentVelocitySafely(View view, float velocityPxPerSecond) {
        try {
            view.setFrameContentVelocity(velocityPxPerSecond);
        } catch (LinkageError ignored) {
            // Not available on this platform version.
        }
    }
}
