package unnamed;

import java.util.Iterator;

/**
 * The total size of the files whose content changed, by a dataset entry's metadata (argument).
 */
public final class ContentChangedBytesTask implements Task {
    public final Object argument;

    public ContentChangedBytesTask(final Object argument) {
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        final Iterator iterator = ((DatasetMetadata)argument).contentChanged.values().iterator();
        // Only file entities add their size; other entities add 0, and an empty snapshot
        // gives 0. For example, files of 10 and 5 bytes plus a directory give 15.
        long total = 0L;
        while (iterator.hasNext()) {
            final EntityMetadata entity = (EntityMetadata)iterator.next();
            total += ((entity instanceof FileEntity) ? ((FileEntity) entity).size : 0L);
        }
        return total;
    }
}
