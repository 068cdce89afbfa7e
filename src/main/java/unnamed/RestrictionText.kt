package unnamed

import android.content.Context
import stasis.client.android.R
import stasis.client_android.lib.ops.Operation

/**
 * Text of an operation restriction, shown in the main screen's active restrictions dialog (the one
 * kind used, 1).
 */
class RestrictionText(
  @JvmField val context: Context,
  @JvmField val kind: Int
) : (Operation.Restriction) -> CharSequence {
  override fun invoke(restriction: Operation.Restriction): CharSequence =
    when (restriction) {
      is Operation.Restriction.NoConnection -> context.getString(R.string.restriction_no_connection)
      is Operation.Restriction.LimitedNetwork -> context.getString(R.string.restriction_limited_network)
    }
}
