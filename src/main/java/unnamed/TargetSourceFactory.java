package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * Lazy checks of a recovery target: kind 0 tells whether the entity changed since its backup (no
 * current metadata, or different metadata); kind 1 whether it must be recovered: a directory that
 * isn't there as it was, a file with no current metadata or another size or checksum.
 */
public final class TargetSourceFactory implements Function0 {
    public final TargetEntity target;
    public final int kind;

    public TargetSourceFactory(TargetEntity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        EntityMetadata existing = target.existingMetadata;
        EntityMetadata current = target.currentMetadata;
        if (kind == 0) {
            return current == null || !existing.equals(current);
        }
        if (!(existing instanceof FileEntity)) {
            return current == null || !existing.equals(current);
        }
        if (current == null) {
            return true;
        }
        FileEntity existingFile = (FileEntity) existing;
        FileEntity currentFile = (FileEntity) current;
        return !Objects.equals(existingFile.size, currentFile.size) || !Objects.equals(existingFile.checksum, currentFile.checksum);
    }
}
