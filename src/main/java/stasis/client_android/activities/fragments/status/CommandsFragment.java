/*
 * Loads the device's commands through StatusFragment.load. On failure it shows StatusFragment's
 * unavailable text. Otherwise it converts each command, sorts them with a reversed
 * MultiComparator(6) and lists them with the id of the last processed command, read from the app's
 * preferences.
 */
package stasis.client_android.activities.fragments.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import stasis.client.android.R;
import stasis.client_android.lib.model.server.api.responses.CommandAsJson;
import unnamed.Command;
import unnamed.CommandListAdapter;
import unnamed.ConfigStore;
import unnamed.Failure;
import unnamed.MultiComparator;
import unnamed.Success;

/**
 * The status screen's commands part: the server's commands for this device, newest first, each
 * marked processed or not by the last one the device ran (last_processed_command).
 */
public class CommandsFragment extends Fragment {
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_list, container, false);
        TextView message = view.findViewById(R.id.status_list_message);
        ListView list = view.findViewById(R.id.status_list);
        // The callback is a Kotlin function, so each path returns Unit.INSTANCE.
        StatusFragment.load(this, 2, result -> {
            if (result instanceof Failure) {
                // On failure only the message text changes; the list is left without an adapter.
                message.setText(StatusFragment.unavailable(this, (Failure) result));
                return Unit.INSTANCE;
            }
            List<Command> commands = new ArrayList<>();
            for (CommandAsJson command : (List<CommandAsJson>) ((Success) result).value) {
                commands.add(command.toCommand());
            }
            // reversed() flips MultiComparator(6), so the command it ranks last is listed first.
            commands.sort(new MultiComparator(6).reversed());
            message.setVisibility(commands.isEmpty() ? View.VISIBLE : View.GONE);
            // If no command was ever recorded as processed, 0 is used.
            long lastProcessed = new ConfigStore(requireContext()).preferences.getLong("last_processed_command", 0);
            list.setAdapter(new CommandListAdapter(requireContext(), commands, lastProcessed));
            return Unit.INSTANCE;
        });
        return view;
    }
}
