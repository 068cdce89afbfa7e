package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.util.performSuspending
import kotlinx.coroutines.launch
import stasis.client_android.activities.fragments.rules.RulesFragment

/**
 * The rules screen's changes to the rules table, told apart by kind: 0 adds a rule and 1 updates
 * one (both given the RowModel; the row with its id is replaced, an id of 0 gets a new one), 2
 * removes a rule (given its id). Each change is recorded, then runs in the screen's scope.
 */
class RuleActions(
    val navigator: Navigator,
    val fragment: RulesFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        val rules = ViewModelProvider(fragment)[RulesViewModel::class.java]
        when (kind) {
            0, 1 -> {
                val rule = argument as RowModel
                navigator.analytics.recordEvent(if (kind == 0) "create_rule" else "update_rule", emptyMap())
                val row = AnnotatedEntry(rule.id, rule.operation, rule.directory, rule.pattern, rule.definition)
                fragment.lifecycleScope.launch {
                    performSuspending(rules.dao.source, false, true, RuleInsert(rules.dao, row))
                }
            }
            else -> {
                val id = argument as Long
                navigator.analytics.recordEvent("delete_rule", emptyMap())
                fragment.lifecycleScope.launch {
                    performSuspending(rules.dao.source, false, true) { connection ->
                        val statement = connection.prepare("DELETE FROM rules WHERE id = ?")
                        try {
                            statement.bindLong(1, id)
                            statement.step()
                        } finally {
                            statement.close()
                        }
                    }
                }
            }
        }
    }
}
