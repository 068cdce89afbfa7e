package unnamed;

import java.util.UUID;

/**
 * The dataset entry of a search result, as its "copy entry" context action puts it on the
 * clipboard (ActionTask's default kind): value is the entry's id.
 */
public final class SearchEntryContext {
    public final UUID value;

    public SearchEntryContext(UUID value) {
        this.value = value;
    }
}
