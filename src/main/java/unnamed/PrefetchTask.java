package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One view prefetch of a RecyclerView, as its prefetch queue orders them (MultiComparator kind
 * 18): tasks with a view first, immediate ones first, then by higher velocity and smaller distance.
 */
public final class PrefetchTask {
    public boolean immediate;
    public int velocity;
    public int distance;
    public RecyclerView view;
}
