/*
 * Acts on a Boolean validity result for a SettingsFragment. The kind, fixed per instance, picks
 * which ClientManager operation runs. On the true path, each branch builds a ResultCallback from
 * the navigator, fragment, failure callback and context. Kinds 0 and 2 call clientManager.connect
 * directly. Kinds 1 and 3 and the default branch pass a ClientOperation to
 * clientManager.clientHolder.clientSlot.map. The default branch first URL-safe Base64-decodes
 * endpoint into a ByteString key. The six-argument constructor always sets kind 4, so those
 * instances run only the default branch.
 */
package unnamed;

import android.content.Context;

import java.util.Base64;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okio.ByteString;

import stasis.client_android.activities.fragments.SettingsFragment;

/**
 * Five flows chosen by kind. Each takes a Boolean validity. On true it calls the client manager;
 * on false it launches an ErrorAction in the fragment's lifecycle scope. The result is always
 * Unit.INSTANCE.
 */
public final class ConnectAction implements Function1 {
  /**
   * Values 0 to 3 select the matching cases; every other value, including the 4 set by the first
   * constructor, runs the default branch.
   */
  public final int kind;
  public final SettingsFragment fragment;
  public final String alias;
  /**
   * Used as an endpoint string for kinds 0 to 3. For the default branch it must be URL-safe
   * Base64, because that branch decodes it.
   */
  public final String endpoint;
  /**
   * For kinds 0 to 3, its clientKey field chooses the client the operation targets. The default
   * branch passes the navigator itself to ResultCallback.
   */
  public final Navigator onSuccess;
  public final Function1 onFailure;
  public final Context context;

  public ConnectAction(SettingsFragment fragment, String alias, String endpoint, Navigator onSuccess, Function1 onFailure, Context context) {
    this.kind = 4;
    this.fragment = fragment;
    this.alias = alias;
    this.endpoint = endpoint;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
    this.context = context;
  }

  @Override
  public final Object invoke(Object obj) {
    Unit result = Unit.INSTANCE;
    boolean valid;
    switch (this.kind) {
      case 0: {
        // The argument must be a Boolean; any other type throws ClassCastException and null throws
        // NullPointerException.
        valid = ((Boolean) obj).booleanValue();
        SettingsFragment settingsFragment = this.fragment;
        Function1 failureCallback = this.onFailure;
        if (valid) {
          ClientManager clientManager = settingsFragment.getClientManager();
          Navigator navigator = this.onSuccess;
          ServerApiClient clientKey = navigator.clientKey;
          // This branch uses the four-argument ResultCallback constructor with onFailure first.
          // The other branches pass the navigator first and add a trailing int.
          ResultCallback callback = new ResultCallback(failureCallback, navigator, settingsFragment, this.context);
          // The outcome is reported only through callback; the fourth argument to connect is null
          // in this branch.
          clientManager.connect(clientKey, this.alias, this.endpoint, null, callback);
        } else {
          // Each branch's false path launches ErrorAction with its own trailing int, so a
          // different kind yields a different error variant.
          MathUtils.launch(FragmentScope.scopeOf(settingsFragment), null, new ErrorAction(failureCallback, null, 1), 3);
        }
        break;
      }
      case 1: {
        valid = ((Boolean) obj).booleanValue();
        SettingsFragment settingsFragment = this.fragment;
        Function1 failureCallback = this.onFailure;
        if (valid) {
          ClientManager clientManager = settingsFragment.getClientManager();
          Navigator navigator = this.onSuccess;
          ServerApiClient clientKey = navigator.clientKey;
          ResultCallback callback = new ResultCallback(navigator, settingsFragment, failureCallback, this.context, 2);
          ClientHolder holder = clientManager.clientHolder;
          // A null result from map is handled by giving the same callback a Failure with "Client
          // not configured", so the callback hears an outcome either way.
          if ((Unit) holder.clientSlot.map(new ClientOperation(clientKey, this.alias, this.endpoint, callback, 3)) == null) {
            callback.invoke(new Failure(new RuntimeException("Client not configured")));
          }
        } else {
          MathUtils.launch(FragmentScope.scopeOf(settingsFragment), null, new ErrorAction(failureCallback, null, 4), 3);
        }
        break;
      }
      case 2: {
        valid = ((Boolean) obj).booleanValue();
        SettingsFragment settingsFragment = this.fragment;
        Function1 failureCallback = this.onFailure;
        if (valid) {
          ClientManager clientManager = settingsFragment.getClientManager();
          Navigator navigator = this.onSuccess;
          ServerApiClient clientKey = navigator.clientKey;
          ResultCallback callback = new ResultCallback(navigator, settingsFragment, failureCallback, this.context, 1);
          clientManager.connect(clientKey, this.alias, this.alias, this.endpoint, callback);
        } else {
          MathUtils.launch(FragmentScope.scopeOf(settingsFragment), null, new ErrorAction(failureCallback, null, 2), 3);
        }
        break;
      }
      case 3: {
        valid = ((Boolean) obj).booleanValue();
        SettingsFragment settingsFragment = this.fragment;
        Function1 failureCallback = this.onFailure;
        if (valid) {
          ClientManager clientManager = settingsFragment.getClientManager();
          Navigator navigator = this.onSuccess;
          ServerApiClient clientKey = navigator.clientKey;
          ResultCallback callback = new ResultCallback(navigator, settingsFragment, failureCallback, this.context, 3);
          ClientHolder holder = clientManager.clientHolder;
          if ((Unit) holder.clientSlot.map(new ClientOperation(clientKey, this.alias, this.endpoint, callback, 2)) == null) {
            callback.invoke(new Failure(new RuntimeException("Client not configured")));
          }
        } else {
          MathUtils.launch(FragmentScope.scopeOf(settingsFragment), null, new ErrorAction(failureCallback, null, 5), 3);
        }
        break;
      }
      default: {
        valid = ((Boolean) obj).booleanValue();
        SettingsFragment settingsFragment = this.fragment;
        Function1 failureCallback = this.onFailure;
        if (valid) {
          ClientManager clientManager = settingsFragment.getClientManager();
          ByteString empty = ByteString.EMPTY;
          // An endpoint that is not valid URL-safe Base64 makes the decoder throw
          // IllegalArgumentException, which escapes invoke before any callback is built.
          byte[] decoded = Base64.getUrlDecoder().decode(this.endpoint);
          ByteString key = ByteString.of(decoded);
          ResultCallback callback = new ResultCallback(this.onSuccess, settingsFragment, failureCallback, this.context, 4);
          ClientHolder holder = clientManager.clientHolder;
          // This ClientOperation gets the decoded key, the alias, the callback and the holder
          // itself, instead of the client key and endpoint used by kinds 1 and 3.
          if ((Unit) holder.clientSlot.map(new ClientOperation(key, this.alias, callback, holder)) == null) {
            callback.invoke(new Failure(new RuntimeException("Client not configured")));
          }
        } else {
          MathUtils.launch(FragmentScope.scopeOf(settingsFragment), null, new ErrorAction(failureCallback, null, 3), 3);
        }
        break;
      }
    }
    return result;
  }

  /**
   * Lets the caller choose the kind. Note the parameter order differs from the first constructor:
   * onSuccess comes before alias.
   */
  public ConnectAction(SettingsFragment fragment, Navigator onSuccess, String alias, String endpoint, Function1 onFailure, Context context, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.onSuccess = onSuccess;
    this.alias = alias;
    this.endpoint = endpoint;
    this.onFailure = onFailure;
    this.context = context;
  }
}
