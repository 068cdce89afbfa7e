/*
 * Returns true when bit number bit of the given int is set.
 */
package unnamed;

public final class BitFlagChecker extends BitField {
    public BitFlagChecker(int n, int bit) {
        super(n, bit);
    }

    @Override
    public final Boolean extract(int n) {
        return (n & 1 << bit) != 0x0;
    }
}
