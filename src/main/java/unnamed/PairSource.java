package unnamed;

import androidx.lifecycle.MediatorLiveData;

/**
 * Mediator over two sources that keeps the latest value of each (first and second), so that a
 * pair of both can be emitted once both have arrived (see PairCombiner).
 */
public final class PairSource extends MediatorLiveData {
    public Object first;
    public Object second;
}
