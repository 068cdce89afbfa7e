/*
 * Rewrites a collected analytics entry by adding either an event or a failure taken from the
 * source object. The kind field picks which one, so a single operator class serves both updates.
 */
package unnamed;

import java.util.function.UnaryOperator;

import stasis.client_android.lib.telemetry.analytics.AnalyticsEntry;

public final class AnalyticsMapper implements UnaryOperator {
	public final int kind;
	public final Object source;

	public AnalyticsMapper(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object apply(Object o) {
		int kind = this.kind;
		Object source = this.source;
		// Kind 0 expects an EventUpdate source, and every other kind treats the source as a
		// FailureUpdate, so a mismatched pair fails with ClassCastException.
		switch (kind) {
			case 0:
				EventUpdate update = (EventUpdate) source;
				AnalyticsEntry.Collected entry = (AnalyticsEntry.Collected) o;
				return entry.withEvent(update.eventName, update.eventParams);
			default:
				FailureUpdate failure = (FailureUpdate) source;
				AnalyticsEntry.Collected failureEntry = (AnalyticsEntry.Collected) o;
				return failureEntry.withFailure(failure.name, failure.payload);
		}
	}
}
