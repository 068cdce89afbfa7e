/*
 * Computes earliest and latest positions of layout edges by depth-first recursion. Each call walks
 * an edge's targets and follows edges owned by other nodes, adding their margin. When the edge is
 * the node's own start (or end), the call also crosses the node by its wrap dimension. Root nodes
 * stop the recursion and return the given time unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class PathCalculator {
    public LayoutNode layoutGraph;
    public ArrayList edges;

    public static long computeEarliestTime(final LayoutEdge edge, final long time) {
        final LayoutNode node = edge.owner;
        final ArrayList adjacent = edge.targets;

        if (node instanceof RootNode) {
            return time;
        }

        final int size = adjacent.size();
        long earliestTimeNext = time;
        // No visited set is kept, so the edge graph must be acyclic for the recursion to end.
        for (int i = 0; i < size; i++) {
            final PathItem pathItem = (PathItem) adjacent.get(i);
            if (pathItem instanceof LayoutEdge) {
                final LayoutEdge dependent = (LayoutEdge) pathItem;
                if (dependent.owner != node) {
                    earliestTimeNext = Math.max(earliestTimeNext, computeEarliestTime(dependent, dependent.margin + time));
                }
            }
        }

        final LayoutEdge start = node.start;
        final LayoutEdge end = node.end;
        if (edge == start) {
            // Crossing the node: with time 10, wrap dimension 30 and an end margin of 5,
            // gapStartTime is 40. The result is then at least the larger of the end edge's
            // earliest time from 40 and 35.
            long gapStartTime = node.getWrapDimension() + time;
            return Math.max(Math.max(earliestTimeNext, computeEarliestTime(end, gapStartTime)), gapStartTime - end.margin);
        }

        return earliestTimeNext;
    }

    public static long computeLatestTime(final LayoutEdge edge, final long time) {
        final LayoutNode node = edge.owner;
        final ArrayList adjacent = edge.targets;

        if (node instanceof RootNode) {
            return time;
        }

        final int size = adjacent.size();
        long latestTimeNext = time;
        for (int i = 0; i < size; i++) {
            final PathItem pathItem = (PathItem) adjacent.get(i);
            if (pathItem instanceof LayoutEdge) {
                final LayoutEdge dependent = (LayoutEdge) pathItem;
                if (dependent.owner != node) {
                    latestTimeNext = Math.min(latestTimeNext, computeLatestTime(dependent, dependent.margin + time));
                }
            }
        }

        final LayoutEdge end = node.end;
        final LayoutEdge start = node.start;
        if (edge == end) {
            // Mirrors the start case: the wrap dimension is subtracted, and the results combine
            // with min instead of max.
            long gapStartTime = time - node.getWrapDimension();
            return Math.min(Math.min(latestTimeNext, computeLatestTime(start, gapStartTime)), gapStartTime - start.margin);
        }

        return latestTimeNext;
    }
}
