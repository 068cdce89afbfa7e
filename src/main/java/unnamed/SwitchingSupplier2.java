/*
 * One Task type whose id picks the work and fixes the type expected of arg0. Id 0 joins the api,
 * core and discovery endpoint values into one string. Id 1 wipes the stored client settings,
 * starts reset operations on the rules and schedules view models and closes the activity. Any
 * other id rebuilds ClientSettings from SharedPreferences. An arg0 of the wrong type fails with
 * ClassCastException at the cast.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Dispatchers;

import stasis.client_android.activities.fragments.SettingsFragment;

public final class SwitchingSupplier2 implements Task {
    /**
     * 0 and 1 select their cases; every other value, negative ones included, falls to the
     * SharedPreferences branch.
     */
    public final int id;

    public final Object arg0;

    public SwitchingSupplier2(int n, Object obj) {
        this.id = n;
        this.arg0 = obj;
    }

    @Override
    public final Object execute() {
        int n = id;
        ClientSettings bundle;
        Object target = this.arg0;
        switch (n) {
            case 0: {
                Endpoints endpoints = (Endpoints) target;
                // With values "a", "b" and "c" the result is "a;b;c"; the order is always api,
                // core, discovery.
                return Collections2.joinToString(ArraysKt.toList(new String[] {(String) endpoints.api.value.getValue(), (String) endpoints.core.value.getValue(), (String) endpoints.discovery.value.getValue()}), ";", null, null, null, 62);
            }
            case 1: {
                SettingsFragment fragment = (SettingsFragment) target;
                ClientConfig config = fragment.config;
                // If config is unset, throwUninitialized is called and the following throw null
                // ends the call in any case, before any preference is removed.
                if (config == null) {
                    Objects2.throwUninitialized("config");
                    throw null;
                }
                // commit writes all removals as one synchronous edit, so the stored credentials,
                // server addresses, secret parameters, first-run flag and caches are gone before
                // the view models are touched; an unset rules or schedules field below stops the
                // call with the preferences already cleared.
                config.store.preferences.edit().remove("authentication_token_endpoint").remove("authentication_client_id").remove("authentication_client_secret").remove("authentication_scope_api").remove("authentication_scope_core").remove("server_api_url").remove("server_api_user").remove("server_api_user_salt").remove("server_api_device").remove("server_core_address").remove("server_core_node_id").remove("secrets_derivation_encryption_secrets_size").remove("secrets_derivation_encryption_iterations").remove("secrets_derivation_encryption_salt_prefix").remove("secrets_derivation_authentication_enabled").remove("secrets_derivation_authentication_secrets_size").remove("secrets_derivation_authentication_iterations").remove("secrets_derivation_authentication_salt_prefix").remove("secrets_encryption_file_key_size").remove("secrets_encryption_metadata_key_size").remove("secrets_encryption_device_secret_key_size").remove("secrets_encrypted_device_secret").remove("general_is_first_run").remove("general_saved_username").remove("last_processed_command").remove("analytics_entry_cache").commit();
                RulesViewModel rules = fragment.rules;
                if (rules == null) {
                    Objects2.throwUninitialized("rules");
                    throw null;
                }
                // Each operation gets its own fresh CompletableDeferred and runs in the view
                // model's scope on the IO dispatcher; the deferred is not awaited here.
                CompletableDeferred createEmptyState = CompletableDeferredKt.CompletableDeferred(null);
                Coroutines2.launch(Objects2.scopeOf(rules), Dispatchers.getIO(), new RulesOperation(rules, createEmptyState, null, 1), 2);
                SchedulesViewModel schedules = fragment.schedules;
                if (schedules == null) {
                    Objects2.throwUninitialized("schedules");
                    throw null;
                }
                CompletableDeferred createEmptyState2 = CompletableDeferredKt.CompletableDeferred(null);
                Coroutines2.launch(Objects2.scopeOf(schedules), Dispatchers.getIO(), new SchedulesOperation(schedules, createEmptyState2, null, 0), 2);
                Activity activity;
                // getActivity returns null when the fragment is not attached to an activity; in
                // that case only the finish step is skipped.
                if ((activity = fragment.getActivity()) != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) target;
                // Yields a ClientSettings only when the authentication, server and secrets settings
                // all read back non-null. As soon as one is missing, the result is null and the
                // remaining settings are not read.
                Authentication authentication = DateFormats.readAuthentication(sharedPreferences);
                if (authentication != null) {
                    ServerSettings server = DateFormats.readServer(sharedPreferences);
                    if (server != null) {
                        SecretsSettings secrets = DateFormats.readSecrets(sharedPreferences);
                        if (secrets != null) {
                            bundle = new ClientSettings(authentication, server, secrets);
                        } else {
                            bundle = null;
                        }
                    } else {
                        bundle = null;
                    }
                } else {
                    bundle = null;
                }
                return bundle;
        }
    }
}
