/*
 * Presents the groups of a regex Matcher, read from a StateHolder on each call, as a list in which
 * index 0 is the whole match and each capture group follows; groupAt gives null for a group that
 * did not take part.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class RegexMatchList extends AbstractMatchList
{
    public final StateHolder matcherWrapper;
    public RegexMatchList(final StateHolder matcherWrapper) {
        this.matcherWrapper = matcherWrapper;
    }

    @Override
    public final boolean contains(final Object element) {
        // Any non-null object that is not a MatchedGroup is rejected at once; null goes on to the
        // superclass check.
        if (element == null ? false : !(element instanceof MatchedGroup)) {
            return false;
        }
        return super.contains((MatchedGroup) element);
    }

    @Override
    public final int getSize() {
        StateHolder holder = this.matcherWrapper;
        Matcher matcher = (Matcher) holder.value;
        int groupCount = matcher.groupCount();
        // Adds one for group 0, so a pattern with two groups gives size 3.
        return groupCount + 1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        int lastIndex = (size()) - 1;
        IntSpan indices = new IntSpan(0, lastIndex, 1);

        RangeSequence rangeSequence = new RangeSequence(1, indices);
        MultiFunction mapper = new MultiFunction(6, this);
        MappedSequence sequence = new MappedSequence(rangeSequence, mapper);
        return new FilteringIterator(sequence);
    }

    public final MatchedGroup groupAt(final int index) {
        StateHolder holder = this.matcherWrapper;
        Matcher matcher = (Matcher) holder.value;
        int start = matcher.start(index);
        int end = matcher.end(index);
        IntSpan range = MathUtils.until(start, end);
        // Matcher.start returns -1 for a group that did not match, for example group 1 of (a)|(b)
        // on "b", so the range starts negative and null is returned.
        if (range.start < 0) {
            return null;
        } else
        return new MatchedGroup(Objects.requireNonNull(matcher.group(index)), range);
    }
}
