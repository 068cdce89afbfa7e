package unnamed;

import java.nio.file.Path;

public final class SuspendContinuation5 extends ContinuationBase {
    public DescriptorUtils state;

    public Path path;

    public Entity data;

    public VariantHolder ctx;

    public Object result;

    public int label;

    public final DescriptorUtils owner;

    public SuspendContinuation5(DescriptorUtils context, ContinuationBase continuation) {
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
