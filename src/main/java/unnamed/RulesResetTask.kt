package unnamed

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import stasis.client.android.R
import stasis.client_android.activities.fragments.rules.RulesFragment

/**
 * Resets the rules of this device to the defaults (StorageExclusions): removes every rule and adds
 * the default ones in one transaction, then says so (kind 17). (The continuation argument is that
 * of a compiled lambda and is not used.)
 */
class RulesResetTask(
    val fragment: RulesFragment,
    val context: Context,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val rules = ViewModelProvider(fragment)[RulesViewModel::class.java]
        performSuspending(rules.dao.source, false, true) { connection ->
            MappingFunction(28).invoke(connection)
            for (rule in StorageExclusions.exclusionRules) {
                rules.dao.insertAdapter.insertAndReturnId(connection, rule)
            }
        }
        Toast.makeText(context, context.getString(R.string.toast_rules_reset), Toast.LENGTH_SHORT).show()
    }
}
