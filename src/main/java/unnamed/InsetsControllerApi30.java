/*
 * Controls light system bar appearance through a WindowInsetsController. Each setter updates the
 * controller through InsetsControllerCalls and, when a window is attached, also the decor view's
 * legacy system UI visibility flags. The constructor stores only the controller, so window stays
 * null until it is assigned, and without a window only the controller changes.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class InsetsControllerApi30 extends InsetsControllerBase {
    public final WindowInsetsController controller;
    public Window window;

    public InsetsControllerApi30(WindowInsetsController controller2, ElementKey elementKey) {
        this.controller = controller2;
    }

    @Override
    public final boolean isLightStatusBars() {
        WindowInsetsController windowInsetsController = this.controller;
        InsetsControllerCalls.refreshAppearance(windowInsetsController);
        // 8: light status bars appearance flag
        return (windowInsetsController.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final void setLightNavigationBars(boolean isLight) {
        if (isLight) {
            Window window2 = this.window;
            if (window2 != null) {
                View decorView = window2.getDecorView();
                // OR sets bit 16 on the decor view and keeps every other flag.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
            }
            WindowInsetsController windowInsetsController = this.controller;
            InsetsControllerCalls.addLightNavigationBars(windowInsetsController);
            return;
        }
        Window window3 = this.window;
        if (window3 != null) {
            View decorView3 = window3.getDecorView();
            // -17 is the bitwise complement of 16, so this AND clears only that bit.
            decorView3.setSystemUiVisibility(decorView3.getSystemUiVisibility() & -17);
        }
        WindowInsetsController windowInsetsController2 = this.controller;
        InsetsControllerCalls.removeLightNavigationBars(windowInsetsController2);
    }

    @Override
    public final void setLightStatusBars(boolean isLight) {
        if (isLight) {
            Window window2 = this.window;
            if (window2 != null) {
                View decorView = window2.getDecorView();
                // Status bars follow the same pattern with bit 8192; -8193 below is its
                // complement.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
            }
            WindowInsetsController windowInsetsController = this.controller;
            InsetsControllerCalls.addLightStatusBars(windowInsetsController);
            return;
        }
        Window window3 = this.window;
        if (window3 != null) {
            View decorView3 = window3.getDecorView();
            decorView3.setSystemUiVisibility(decorView3.getSystemUiVisibility() & -8193);
        }
        WindowInsetsController windowInsetsController2 = this.controller;
        InsetsControllerCalls.removeLightStatusBars(windowInsetsController2);
    }
}
