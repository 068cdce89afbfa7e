package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;
import java.util.stream.Stream;

import stasis.client.android.R;

/**
 * The rules tree of a definition (registered as for-definition-<id>-RuleTreeDialogFragment); its
 * arguments hold, under argumentsKey, that id. The tree starts at the rules' directories; a click
 * on an entry opens or closes it, and each entry has the colour of what the rules do with it
 * (FileSystemCoroutine works out the included and the excluded files). A long click on an entry
 * opens a RuleEntryDialog. state stays null until the tree's arguments and paths arrive.
 */
public class RuleTreeDialogFragment extends DialogFragment {
    public final String argumentsKey = "stasis.client_android.activities.fragments.rules.RuleTreeDialogFragment.arguments.key";
    public RulesUiState state;
    public LinearLayout tree;
    public final LinkedList<RuleTreeNode> roots = new LinkedList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_rule_tree, container, false);
        root.findViewById(R.id.rule_tree_help).setOnClickListener(new ClickHandler(17, this));
        tree = root.findViewById(R.id.rule_tree);
        ProvidedArguments.of(this, argumentsKey).observe(getViewLifecycleOwner(), holder -> load((RuleEntryHolder) holder));
        return root;
    }

    /** Starts the tree at the rules' directories and works out the paths they include and exclude. */
    public void load(RuleEntryHolder holder) {
        roots.clear();
        Set<String> directories = new LinkedHashSet<>();
        for (Object rule : holder.rules) {
            directories.add(((RowModel) rule).directory);
        }
        for (String directory : directories) {
            roots.add(node(null, directory));
        }
        Set[] paths = new Set[2];
        FileSystem fileSystem = FileSystems.getDefault();
        for (int kind = 0; kind < 2; kind++) {
            int slot = kind;
            ResultSink sink = result -> {
                paths[slot] = (Set) result;
                if (paths[0] != null && paths[1] != null) {
                    state = new RulesUiState(holder, this, paths[0], paths[1]);
                    show();
                }
            };
            MathUtils.launch(FragmentScope.scopeOf(getViewLifecycleOwner()), null, new FileSystemCoroutine(sink, null, holder, fileSystem, kind), 3);
        }
    }

    private RuleTreeNode node(RuleTreeNode parent, String path) {
        RuleTreeNode node = new RuleTreeNode();
        node.parent = parent;
        node.entry = new RuleNode(path, parent == null);
        node.depth = parent == null ? 0 : parent.depth + 1;
        return node;
    }

    /** Shows the open part of the tree, each entry in its colour. */
    public void show() {
        tree.removeAllViews();
        for (RuleTreeNode node : roots) {
            add(node);
        }
    }

    private void add(RuleTreeNode node) {
        TextView row = new TextView(requireContext());
        Path path = Paths.get(node.entry.path);
        row.setText(node.entry.isRoot || path.getFileName() == null ? node.entry.path : path.getFileName().toString());
        row.setPadding(node.depth * 48, 8, 8, 8);
        row.setTextColor(RuleNodeColors.pickColor(requireContext(), node.entry, state.third, state.fourth));
        row.setOnClickListener(view -> toggle(node));
        row.setOnLongClickListener(new RuleTreeLongClickListener(this, node));
        tree.addView(row);
        if (node.expanded) {
            for (RuleTreeNode child : node.children) {
                add(child);
            }
        }
    }

    /** Opens (listing its entries the first time) or closes an entry. */
    private void toggle(RuleTreeNode node) {
        if (node.children == null) {
            node.children = new LinkedList<>();
            Path path = Paths.get(node.entry.path);
            if (Files.isDirectory(path)) {
                try (Stream<Path> entries = Files.list(path)) {
                    Iterator<Path> iterator = entries.sorted().iterator();
                    while (iterator.hasNext()) {
                        RuleTreeNode child = node(node, iterator.next().toString());
                        child.index = node.children.size();
                        node.children.add(child);
                    }
                } catch (IOException e) {
                    // An entry that can't be listed shows as empty.
                }
            }
        }
        node.expanded = !node.expanded;
        show();
    }
}
