/*
 * Returns the checksum stored in entity metadata that arrives as an untyped argument. A file
 * entity yields its checksum field. Directory metadata, or any other type, goes to the failure
 * helpers shown, and the checksum is left null.
 */
package unnamed;

import java.math.BigInteger;

/**
 * The content checksum recorded in a backed-up entity's metadata; only files have one.
 */
public final class FileChecksumTask implements Task {
    public final Object argument;

    public FileChecksumTask(final Object argument) {
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        final EntityMetadata entity = (EntityMetadata)argument;
        // A null argument fails here with NullPointerException, before any type check runs.
        entity.getClass();
        BigInteger checksum;
        if (entity instanceof FileEntity) {
            checksum = ((FileEntity)entity).checksum;
        }
        else {
            if (entity instanceof DirectoryEntity) {
                Logger.failArgument(FipsStatus.concat("Expected metadata for file but directory metadata for [", ((DirectoryEntity)entity).path, "] provided"));
            }
            else {
                Iterators.throwNoWhenBranchMatched();
            }
            checksum = null;
        }
        return checksum;
    }
}
