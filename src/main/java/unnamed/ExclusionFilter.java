package unnamed;

import kotlin.text.Regex;

/**
 * Filter hiding the paths that match a pattern.
 */
public final class ExclusionFilter extends Filter {
    public final Regex pathMatcher;

    public ExclusionFilter(Regex pathMatcher) {
        this.pathMatcher = pathMatcher;
    }
}
