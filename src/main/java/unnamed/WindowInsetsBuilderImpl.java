/*
 * Builds a WindowInsetsWrapper through a platform WindowInsets.Builder. The builder starts empty
 * or from existing insets, each setter converts an InsetsValue to platform insets and writes one
 * inset category, and build assembles the result.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends InsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderImpl() {
        this.builder = PlatformInsetsBuilders.newBuilder();
    }

    /**
     * When the wrapper yields no platform insets, the builder starts empty rather than from a
     * copy.
     */
    public WindowInsetsBuilderImpl(WindowInsetsWrapper insets) {
        super(insets);
        WindowInsets platformInsets = insets.toWindowInsets();
        if (platformInsets != null) {
            this.builder = PlatformInsetsBuilders.builderFrom(platformInsets);
        } else {
            this.builder = PlatformInsetsBuilders.newBuilder();
        }
    }

    @Override
    public void setSystemWindowInsets(InsetsValue insets) {
        PlatformInsetsBuilders.setSystemWindowInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setSystemGestureInsets(InsetsValue insets) {
        PlatformInsetsBuilders.setSystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setMandatorySystemGestureInsets(InsetsValue insets) {
        PlatformInsetsBuilders.setMandatorySystemGestureInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setTappableElementInsets(InsetsValue insets) {
        PlatformInsetsBuilders.setTappableElementInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
        PlatformInsetsBuilders.setStableInsets(this.builder, insets.toPlatformInsets());
    }

    @Override
    public WindowInsetsWrapper build() {
        // applyInsetTypes runs first, so the inset types it applies are in place before the
        // platform builder is read.
        applyInsetTypes();
        WindowInsetsWrapper windowInsetsCompat = WindowInsetsWrapper.wrap(null, builder.build());
        InsetsValue[] overridden = this.overriddenInsets;
        // The base class's overridden insets go to the new wrapper's impl; overrides are not part
        // of the platform WindowInsets.
        windowInsetsCompat.impl.setOverriddenInsets(overridden);
        return windowInsetsCompat;
    }
}
