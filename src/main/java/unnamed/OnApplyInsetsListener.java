/*
 * Callback that receives a view with its WindowInsetsCompat and returns WindowInsetsCompat.
 */
package unnamed;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public interface OnApplyInsetsListener {
    WindowInsetsCompat onApplyInsets(final View view, final WindowInsetsCompat windowInsetsCompat);
}
