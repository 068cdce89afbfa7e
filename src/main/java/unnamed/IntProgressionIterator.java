/*
 * Yields first, first+step and so on until it returns last. It counts upward when step is positive
 * and downward otherwise, including when step is zero.
 */
package unnamed;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
	public final int step;
	public final int last;
	public boolean hasNextValue;
	public int nextValue;

	public IntProgressionIterator(int first, int last, int step) {
		this.step = step;
		this.last = last;
		boolean hasElements;
		// The range is empty when first lies beyond last in the step's direction. For example,
		// first 5, last 1, step 1 gives nothing.
		if (step > 0) {
			if (first <= last) {
				hasElements = true;
			} else {
				hasElements = false;
			}
		} else {
			if (first >= last) {
				hasElements = true;
			} else {
				hasElements = false;
			}
		}

		this.hasNextValue = hasElements;
		int start;
		if (!this.hasNextValue) {
			// For an empty range, nextValue is set to last, so calling nextInt goes straight to
			// the throwing branch.
			start = last;
		} else {
			start = first;
		}

		this.nextValue = start;
	}

	@Override
	public final boolean hasNext() {
		return this.hasNextValue;
	}

	@Override
	public final int nextInt() {
		int next = this.nextValue;
		// Iteration ends only when nextValue equals last exactly. For example, 1, 7, step 3 yields
		// 1, 4 and 7, and then hasNext becomes false.
		if (next == this.last) {
			if (this.hasNextValue) {
				this.hasNextValue = false;
				return next;
			} else {
				Iterators.throwNoSuchElement();
				return 0;
			}
		} else {
			this.nextValue = this.step + next;
			return next;
		}
	}
}
