/*
 * Task whose execute branches on an action code over three untyped fields. Code 0 resolves a
 * navigation route against an item's owner; every other code returns Unit and does nothing.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class DialogActionFunction implements Task {
  public final int action;
  public final Object dialogHost;
  public final Object argument;
  public final Object payload;

  /**
   * The fields are cast according to the action, so callers must pass the types that action's case
   * expects, or execute throws ClassCastException.
   */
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
                  // Throws a NullPointerException if the navigation has no resolver, before the
                  // route is read.
                  resolver.getClass();
                  List list = route.getEntries();
                  // The result is whatever the resolver returns for the owner's id and the route's
                  // entries.
                  return resolver.resolve(item.owner.id, list);
              }
          // Case 1 (confirm an operation's removal) was moved to OperationRemoveAction, case 2
          // (reset rules) to RulesResetAction and case 3 (schedule removal) to ScheduleRemoveAction.
          default:
              return unit;
      }
  }
}
