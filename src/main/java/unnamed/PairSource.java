package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Mediator over two sources that keeps the latest value of each (first and second), so that a
 * pair of both can be emitted once both have arrived (see PairCombiner).
 */
public final class PairSource extends MediatorLiveData {
    public Object first;
    public Object second;

    /**
     * A source of the pairs of first's and second's latest values, emitted once both have one.
     */
    public static PairSource combine(LiveData first, LiveData second) {
        PairSource source = new PairSource();
        source.addSource(first, new ObserverAdapter(new PairCombiner(source, 0)));
        source.addSource(second, new ObserverAdapter(new PairCombiner(source, 1)));
        return source;
    }
}
