package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;
import stasis.client_android.activities.fragments.operations.OperationsFragment;
import stasis.client_android.activities.fragments.rules.RulesFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Callback whose behavior is picked by kind. Only kind 1 is left here (navigation's
 * NavController.navigate lambda: marks navigated, then addEntryToBackStack with no restored
 * entries), a copy of navigation internals; the app's kinds moved to classes of their own. The
 * four slots hold different types per kind, so a slot's meaning is defined only together with
 * kind.
 */
public final class FragmentCallback implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    // The kind 4 (rules) and kind 2 (resume operation) constructors moved with their cases to
    // RulesPagesCallback and ResumeOperationAction.

    /**
     * The caller must pass slot values whose types match what the chosen kind's branch casts them
     * to. A mismatch fails with ClassCastException only when invoke runs.
     */
    public FragmentCallback(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * The type of arg depends on kind: a NavBackStackEntry for 1, the one kind left.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Map emptyMap = MapsKt.emptyMap();
        Unit unit = Unit.INSTANCE;
        Object secondary = this.secondary;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        switch (kind) {
            // Kind 0 (backup started: notification, then home) was moved to BackupStartedCallback.
            case 1: {
                final ProcessingState processingState = (ProcessingState) primary;
                final SessionLauncher sessionLauncher = (SessionLauncher) secondary;
                final Session session = (Session) tertiary;
                final Bundle settings = (Bundle) quaternary;

                final NavBackStackEntry entry = (NavBackStackEntry) arg;

                // The done flag is set before launch runs, so it is already true during launch,
                // and stays true if launch throws.
                processingState.done = true;
                sessionLauncher.launch(session, settings, entry, EmptyList.f);
                return unit;
            }
            // case 2 moved to ResumeOperationAction.
            // Kind 3 (operations list) was moved to OperationsCallback.
            // default (kind 4, the rules screen's pages) moved to RulesPagesCallback.
            default:
                throw new IllegalArgumentException("No FragmentCallback of kind " + kind);
        }
    }
}
