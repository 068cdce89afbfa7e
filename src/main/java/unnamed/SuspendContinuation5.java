/*
 * Resumes DescriptorUtils.hashAndBuildFile. invokeSuspend stores the incoming result, sets the
 * highest bit of label, and calls the owner's hashAndBuildFile again with null arguments and this
 * continuation as its last argument.
 */
package unnamed;

import java.nio.file.Path;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public DescriptorUtils state;

    public Path path;

    public EntityMetadata data;

    public CompressionExtensions ctx;

    public Object result;

    public int label;

    public final DescriptorUtils owner;

    public SuspendContinuation5(DescriptorUtils context, Continuation continuation) {
        super(continuation);
        this.owner = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.hashAndBuildFile(null, null, null, null, this);
    }
}
