package stasis.client_android.activities;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import stasis.client.android.R;
import stasis.client_android.ClientApplication;
import stasis.client_android.lib.security.exceptions.MissingDeviceSecret;
import unnamed.ClickHandler;
import unnamed.ConfigStore;
import unnamed.CrashReportHandler;
import unnamed.DeviceSecretHolder;
import unnamed.Failure;
import unnamed.MainActivityBinding;
import unnamed.MainActivityCallback;
import unnamed.MainNavigationHandler;
import unnamed.MenuClickHandler;
import unnamed.ObserverAdapter;
import unnamed.Permissions;
import unnamed.SwitchingLambda;
import unnamed.Try;
import unnamed.UnreachableServersUpdate;

/**
 * The app's main screen: a drawer with the app's sections, a toolbar showing the current section
 * and its context help, and the navigation host of the sections' fragments. Its component (as
 * Hilt's generated activity base holds it) builds the components of the injected fragments.
 */
public class MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    // Compiler-kept class markers that the first commit's callers read before using the activity.
    public static int instanceKey;
    public static int instanceMarker;
    public static int code;
    public static int STATE;
    public static int INIT_TRIGGER;

    public MainActivityBinding binding;
    public NavController controller;
    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    /** The operations' restrictions (SwitchingLambda 2) and the toolbar item showing whether any is active. */
    private SwitchingLambda restrictions;
    private MainActivityCallback restrictionsUpdate;
    private final ConnectivityManager.NetworkCallback networkChanges = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            updateRestrictions();
        }

        @Override
        public void onLost(Network network) {
            updateRestrictions();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            updateRestrictions();
        }
    };
    private final SharedPreferences.OnSharedPreferenceChangeListener settingsChanges = (preferences, key) -> updateRestrictions();

    @Override
    public ActivityComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));

        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        controller = host.getNavController();

        SharedPreferences preferences = new ConfigStore(this).preferences;
        AtomicReference<Integer> contextHelp = new AtomicReference<>();
        MainNavigationHandler navigationHandler = new MainNavigationHandler(
                binding,
                this,
                contextHelp,
                preferences.getBoolean("general_is_first_run", true),
                new AtomicBoolean(false),
                new AtomicBoolean(false),
                preferences
        );
        controller.addOnDestinationChangedListener((navController, destination, arguments) ->
                navigationHandler.onNavigationItemSelected(navController, destination));

        binding.toolbar.setNavigationOnClickListener(new ClickHandler(11, binding));
        // The servers the server tracker last found unreachable, for the toolbar item's dialog.
        AtomicReference<Object> unreachableServers = new AtomicReference<>();
        binding.toolbar.setOnMenuItemClickListener(new MenuClickHandler(contextHelp, this, unreachableServers, binding));
        ((ClientApplication) getApplication()).navigator().scopeState.tertiary.getState()
                .observe(this, new ObserverAdapter(new UnreachableServersUpdate(binding, unreachableServers)));
        binding.navigationView.setNavigationItemSelectedListener(item -> {
            Integer destination = destinationOf(item.getItemId());
            if (destination == null) return false;
            NavOptions options = new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.homeFragment, destination == R.id.homeFragment)
                    .build();
            controller.navigate(destination, null, options);
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });

        restrictions = new SwitchingLambda(getApplication(), 2, preferences);
        restrictionsUpdate = new MainActivityCallback(this, 1);
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkChanges);
        preferences.registerOnSharedPreferenceChangeListener(settingsChanges);

        // Without a logged-in user (the device not bootstrapped, or no login yet) the session is a
        // Failure, and MainActivityCallback opens the welcome screen; this activity then ends and
        // takes its sections' host down, so that no section starts without a session and a login
        // starts the only main activity.
        DeviceSecretHolder client = ((ClientApplication) getApplication()).clientHolder().clientSlot.get();
        Try session = client != null ? (Try) client.secretReference.get() : new Failure(new MissingDeviceSecret());
        new MainActivityCallback(this, 0).invoke(session);
        if (session instanceof Failure) {
            getSupportFragmentManager().executePendingTransactions();
            getSupportFragmentManager().beginTransaction().remove(host).commitNow();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateRestrictions();
        // Back from the permission requests or the all-files access settings, or from elsewhere.
        binding.toolbar.getMenu().findItem(R.id.no_permissions).setVisible(Permissions.missing(this));
    }

    @Override
    protected void onDestroy() {
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkChanges);
        new ConfigStore(this).preferences.unregisterOnSharedPreferenceChangeListener(settingsChanges);
        super.onDestroy();
    }

    /** Shows the active-restrictions item while the operations have any (none when they are ignored). */
    private void updateRestrictions() {
        boolean active = false;
        for (Object restriction : (List<?>) restrictions.invoke(null)) {
            active |= restriction != null;
        }
        restrictionsUpdate.invoke(active);
    }

    private static Integer destinationOf(int itemId) {
        if (itemId == R.id.item_home) return R.id.homeFragment;
        if (itemId == R.id.item_backup) return R.id.backupFragment;
        if (itemId == R.id.item_recover) return R.id.recoverFragment;
        if (itemId == R.id.item_search) return R.id.searchFragment;
        if (itemId == R.id.item_operations) return R.id.operationsFragment;
        if (itemId == R.id.item_status) return R.id.statusFragment;
        if (itemId == R.id.item_rules) return R.id.rulesFragment;
        if (itemId == R.id.item_schedules) return R.id.schedulesFragment;
        if (itemId == R.id.item_settings) return R.id.settingsFragment;
        if (itemId == R.id.item_about) return R.id.aboutFragment;
        return null;
    }
}
