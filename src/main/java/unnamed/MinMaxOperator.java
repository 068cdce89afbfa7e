/*
 * Long reducer: mode 0 returns the smaller value and any other mode the larger, with b returned on
 * ties; for example, (3, 5) gives 3 in mode 0.
 */
package unnamed;

import java.util.function.LongBinaryOperator;

public final class MinMaxOperator implements LongBinaryOperator {
    public final int mode;

    public MinMaxOperator(int mode) {
        this.mode = mode;
    }

    @Override
    public final long applyAsLong(long a, long b) {
        switch (this.mode) {
            case 0:
                return b <= a ? b : a;
            default:
                return b >= a ? b : a;
        }
    }
}
