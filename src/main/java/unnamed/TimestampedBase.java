/*
 * Adds a mutable long timestamp to SizeHolder, and being final it cannot be extended further.
 */
package unnamed;

public final class TimestampedBase extends SizeHolder  {
    public long timestamp;
}
