package unnamed;

public final class SuspendInvocationC extends BaseItem {
    public Object result;
    public int label;
    public final ClientKey owner;

    public SuspendInvocationC(ClientKey clientKey, BaseItem baseItem) {
        super(baseItem);
        this.owner = clientKey;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label makes execute treat this as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
