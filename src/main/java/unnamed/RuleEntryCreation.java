package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;

/**
 * Submission of the rule tree's entry dialog: builds the rule (trailing slashes dropped from its
 * directory) for the dialog's definition, hands it on, says so and closes the dialog. (Moved out of
 * the merged MultiActionHandler, case 27.)
 */
public final class RuleEntryCreation implements Function1 {
    public final RuleEntryDialog target;
    public final Context payload;

    public RuleEntryCreation(RuleEntryDialog target, Context payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        RuleEntryDialog dialogFragment = (RuleEntryDialog) target;
        Context context = (Context) payload;
        RuleFormResult result = (RuleFormResult) argument;
        result.getClass();
        // The include flag maps to EmptyLoader (include), and anything else maps to
        // ExclusionLoader (exclude).
        RuleOperation operation = result.include ? EmptyLoader.INSTANCE : ExclusionLoader.INSTANCE;
        String directory = result.directory;
        char[] separators = {'/'};
        directory.getClass();
        // Worked example: "/data/photos//" keeps up to the last 's' and becomes
        // "/data/photos", while "///" and "" both become "". Inner slashes are never
        // touched.
        int position = directory.length() - 1;
        CharSequence sequence;
        // drop trailing '/' characters from the directory
        l3: {
            if (position >= 0) {
                while (true) {
                    int previous = position - 1;
                    char current = directory.charAt(position);
                    int matchIndex = 0;
                    while (true) {
                        // The bound 1 is the length of separators. matchIndex ends as -1
                        // when the character is not '/' and as 0 when it is.
                        if (matchIndex >= 1) {
                            matchIndex = -1;
                            break;
                        }
                        if (current == separators[matchIndex]) {
                            break;
                        }
                        matchIndex++;
                    }
                    if ((matchIndex >= 0 ? 1 : 0) == 0) {
                        sequence = directory.subSequence(0, position + 1);
                        break l3;
                    }
                    if (previous < 0) {
                        break;
                    }
                    position = previous;
                }
            }
            sequence = "";
        }
        String trimmedDirectory = sequence.toString();
        String pattern = result.pattern;
        UUID definitionId = dialogFragment.definitionId;
        // The id is 0 for a rule not yet stored. The definition id comes from the dialog,
        // not from the form.
        RowModel rule = new RowModel(0L, operation, trimmedDirectory, pattern, definitionId);
        // The callback runs before the toast and the dismissal.
        dialogFragment.onRuleCreated.invoke(rule);
        Toast.makeText(context, dialogFragment.getString(R.string.toast_rule_created), Toast.LENGTH_SHORT).show();
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
