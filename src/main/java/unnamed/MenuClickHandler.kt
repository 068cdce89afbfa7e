/*
 * Opens a dialog for the main activity's toolbar item that was tapped, building its content at
 * click time. The help text id and the unreachable-servers map are read from shared
 * AtomicReference holders, so each dialog shows whatever other code stored there last. Active
 * restrictions are not stored: they are worked out on each click from the connectivity service. A
 * dialog item returns true so the click counts as consumed; an unknown id, or an empty holder,
 * returns false so the click goes on to other handling.
 */
package unnamed

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import java.util.concurrent.atomic.AtomicReference
import stasis.client.android.R
import stasis.client_android.activities.MainActivity
import stasis.client_android.activities.fragments.settings.PermissionsDialogFragment
import stasis.client_android.activities.views.dialogs.InformationDialogFragment
import stasis.client_android.lib.ops.Operation

/**
 * Handles MainActivity's toolbar actions: the current screen's context help (its text id is
 * published by MainNavigationHandler), unreachable servers, active restrictions, missing
 * permissions and the debug and mock mode notices. (Moved out of the merged VariantHolder.)
 */
class MenuClickHandler(
  @JvmField val contextHelp: AtomicReference<Int?>,
  @JvmField val activity: MainActivity,
  @JvmField val unreachableServers: AtomicReference<Any?>,
  @JvmField val binding: MainActivityBinding
) : Toolbar.OnMenuItemClickListener {
  /**
   * The listed ids each show a dialog and return true. Other ids, or empty help or server data,
   * return false.
   */
  override fun onMenuItemClick(item: MenuItem): Boolean {
      when (item.itemId) {
        R.id.context_help -> {
          // The holder contains a string resource id. When it is null, the method returns false
          // and no dialog is shown.
          val helpText = contextHelp.get() as Int? ?: return false
          val dialog = InformationDialogFragment()
          dialog.setTitle(activity.getString(R.string.context_help_dialog_title))
          dialog.setMessage(activity.getString(helpText))
          dialog.show(activity.supportFragmentManager, "stasis.client_android.activities.views.dialogs.InformationDialogFragment")
        }
        R.id.unreachable_servers -> {
          // Keys are server names and values are ServerState objects. A null map returns false; an
          // empty map opens the dialog with an empty list.
          val servers = unreachableServers.get() as Map<*, *>? ?: return false
          val dialog = InformationDialogFragment()
          dialog.setTitle(activity.getString(R.string.unreachable_servers_dialog_title))
          val items = ArrayList<String>(servers.size)
          for (entry in servers.entries) {
            val server = entry.key as String
            // Each entry turns into one list line: its server name and its last-seen time,
            // formatted with the drawer layout's context.
            val lastSeen = DateFormats.format((entry.value as ServerState).timestamp, binding.drawerLayout.context)
            items.add(activity.getString(R.string.unreachable_servers_list_item, server, lastSeen))
          }
          val itemArray = items.toTypedArray()
          // Adds the list to the dialog's existing arguments bundle when it has one, so any values
          // already stored there are kept; the list goes under "items".
          val arguments = dialog.arguments ?: Bundle()
          arguments.putStringArray("items", itemArray)
          dialog.arguments = arguments
          dialog.show(activity.supportFragmentManager, "stasis.client_android.activities.views.dialogs.InformationDialogFragment")
        }
        R.id.active_restrictions -> {
          val manager = activity.application.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
          // This check order decides the result: with no active network the restriction is
          // NoConnection, even though nothing is metered. A metered network gives LimitedNetwork,
          // and an unmetered one gives null.
          val restriction = if (manager.activeNetwork == null) {
            Operation.Restriction.NoConnection
          } else if (manager.isActiveNetworkMetered) {
            Operation.Restriction.LimitedNetwork
          } else {
            null
          }
          // listOfNotNull drops the null case, so with no restriction the joined text is empty and
          // the dialog content is filled in with "". Two texts would be separated by a blank line.
          val restrictions = listOfNotNull(restriction)
            .joinToString("\n\n", transform = RestrictionText(binding.drawerLayout.context, 1))
          val dialog = InformationDialogFragment()
          dialog.setTitle(activity.getString(R.string.active_restrictions_dialog_title))
          dialog.setMessage(activity.getString(R.string.active_restrictions_dialog_content, restrictions))
          dialog.show(activity.supportFragmentManager, "stasis.client_android.activities.views.dialogs.InformationDialogFragment")
        }
        R.id.no_permissions -> {
          PermissionsDialogFragment().show(activity.supportFragmentManager, "stasis.client_android.activities.fragments.settings.PermissionsDialogFragment")
        }
        R.id.debug_mode -> {
          val dialog = InformationDialogFragment()
          dialog.setTitle(activity.getString(R.string.debug_mode_dialog_title))
          dialog.setMessage(activity.getString(R.string.debug_mode_dialog_content))
          dialog.show(activity.supportFragmentManager, "stasis.client_android.activities.views.dialogs.InformationDialogFragment")
        }
        R.id.mock_mode -> {
          val dialog = InformationDialogFragment()
          dialog.setTitle(activity.getString(R.string.mock_mode_dialog_title))
          dialog.setMessage(activity.getString(R.string.mock_mode_dialog_content))
          dialog.show(activity.supportFragmentManager, "stasis.client_android.activities.views.dialogs.InformationDialogFragment")
        }
        else -> return false
      }
      // Every dialog branch above falls through to here. Only the else branch and the empty-holder
      // exits return false.
      return true
  }
}
