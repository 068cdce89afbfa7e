package unnamed;

import android.content.Context;

import java.time.temporal.ChronoUnit;

import kotlin.Pair;

import stasis.client.android.R;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Text of a dataset definition's retention, as the definitions list and details show it: which
 * versions are kept (at most n, the latest only, all) and for how long.
 */
public final class RetentionText {
    private RetentionText() {
    }

    public static String of(DatasetDefinition.Retention retention, Context context) {
        DatasetDefinition.Retention.Policy policy = retention.policy;
        String versions;
        if (policy instanceof DatasetDefinition.Retention.Policy.AtMost) {
            versions = context.getString(R.string.dataset_definition_retention_policy_at_most_text,
                    ((DatasetDefinition.Retention.Policy.AtMost) policy).versions);
        } else if (policy instanceof DatasetDefinition.Retention.Policy.LatestOnly) {
            versions = context.getString(R.string.dataset_definition_retention_policy_latest_only);
        } else {
            versions = context.getString(R.string.dataset_definition_retention_policy_all);
        }
        Pair<Long, ChronoUnit> duration = TextFormatter.splitDuration(retention.duration);
        return context.getString(R.string.dataset_definition_retention_text, versions, duration.getFirst(),
                TextFormatter.unitLabel(duration.getSecond(), context));
    }
}
