package unnamed;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * Arguments of the rule form dialog (registered as ...-RuleFormDialogFragment): the definition a
 * new rule is for (null for all definitions), the definitions to choose from, the rule to update
 * (null for a new rule), and what is done with the rule the form is submitted with.
 */
public final class RuleFormArguments implements ArgumentsMarker {
    public final UUID definition;
    public final List definitions;
    public final RowModel rule;
    public final Function1 onSubmit;

    public RuleFormArguments(UUID definition, List definitions, RowModel rule, Function1 onSubmit) {
        this.definition = definition;
        this.definitions = definitions;
        this.rule = rule;
        this.onSubmit = onSubmit;
    }
}
