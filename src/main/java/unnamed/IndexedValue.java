/*
 * Immutable pairing of an int index with a value that may be null, compared by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue {
	public final int index;
	public final Object value;

	public IndexedValue(int index, Object value) {
		this.index = index;
		this.value = value;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof IndexedValue)) {
				return false;
			}

			IndexedValue indexedValue = (IndexedValue) obj;

			if (this.index != indexedValue.index) {
				return false;
			}

			// Intrinsics.areEqual counts two null values as equal.
			if (!Intrinsics.areEqual(this.value, indexedValue.value)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final int hashCode() {
		int i = Integer.hashCode(this.index);
		i *= 31;

		Object value = this.value;
		// A null value adds 0, so index 2 with a null value hashes to 2*31 = 62.
		return i + (value == null ? 0 : value.hashCode());
	}

	@Override
	public final String toString() {
		return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
	}

}
