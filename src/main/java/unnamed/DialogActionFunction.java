package unnamed;

import android.content.Context;

import java.util.List;
import java.util.UUID;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.collections.MapsKt;

import stasis.client.android.R;
import stasis.client_android.activities.fragments.rules.RulesFragment;
import stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment;
import stasis.client_android.activities.views.dialogs.InformationDialogFragment;
import stasis.client_android.lib.model.server.schedules.Schedule;

/**
 * The three Object fields are cast differently in each branch. An action paired with the wrong
 * objects fails with ClassCastException.
 */
public final class DialogActionFunction implements Task {
  public final int action;
  public final Object dialogHost;
  public final Object argument;
  public final Object payload;

  public DialogActionFunction(Object dialogHost, Object argument, Object payload, int action) {
    this.action = action;
    this.dialogHost = dialogHost;
    this.argument = argument;
    this.payload = payload;
  }

  @Override
  public final Object execute() {
    Unit unit = Unit.INSTANCE;
      switch (action) {
          case 0:
              {
                  Navigation navigation = (Navigation) dialogHost;
                  Route route = (Route) argument;
                  Item item = (Item) payload;
                  Objects2 resolver = navigation.resolver;
                  resolver.getClass();
                  List list = route.getEntries();
                  // The result is whatever the resolver returns for the item owner's id and the
                  // route's entries.
                  return resolver.resolve(item.owner.id, list);
              }
          case 1:
              {
                  ViewStateHolder holder = (ViewStateHolder) dialogHost;
                  Object[] args = new Object[1];
                  UUID uuid = (UUID) argument;
                  Timestamped entry = (Timestamped) payload;
                  ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
                  Context context = holder.context;
                  String string = context.getString(R.string.operation_remove_confirm_title);
                  string.getClass();
                  dialog.setTitle(string);
                  uuid.getClass();
                  String it = uuid.toString();
                  it.getClass();
                  // The dialog shows only the last dash-separated group of the UUID, e.g.
                  // 123e4567-e89b-12d3-a456-426614174000 gives 426614174000.
                  args[0] = (String) Collections2.last(Strings.split(it, new String[]{"-"}));
                  String string2 = context.getString(R.string.operation_remove_confirm_content, args);
                  string2.getClass();
                  dialog.setMessage(string2);
                  // Nothing is removed here; removal runs in ConfirmAction only after the user
                  // confirms.
                  dialog.onConfirm = new ConfirmAction(holder, entry, uuid, 11);
                  FragmentManager requireActivity = FragmentManager.findFragmentManager(holder.settings.getRoot());
                  requireActivity.getClass();
                  dialog.show(requireActivity, "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
                  return unit;
              }
          // Case 2 (reset rules) was moved to RulesResetAction and case 3 (schedule removal) to
          // ScheduleRemoveAction.
          default:
              return unit;
      }
  }
}
