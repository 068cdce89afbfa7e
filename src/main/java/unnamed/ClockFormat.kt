package unnamed

/**
 * How times are shown, as chosen in the settings ("date_time_format"): [ClockFormatSystem] for the
 * device's own style, [ClockFormatIso] for ISO-8601 (24-hour clock).
 */
sealed class ClockFormat

/** The device's own time style ("system"). */
object ClockFormatSystem : ClockFormat()

/** ISO-8601 times ("iso"). */
object ClockFormatIso : ClockFormat()
