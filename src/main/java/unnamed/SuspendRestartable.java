/*
 * Continuation for FileCache.fetch. On resume it keeps the result in input, sets the highest bit
 * of bitField, and calls owner.fetch again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRestartable extends ContinuationImpl {
    public Object input;
    public int bitField;
    public final FileCache owner;
    public Object first;
    public Object second;

    public SuspendRestartable(FileCache fileCache, Continuation continuation) {
        super(continuation);
        this.owner = fileCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.bitField |= 0x80000000;
        return this.owner.fetch(null, null, this);
    }
}
