/*
 * Callback that, for each back-stack entry it receives, sets two shared boolean flags to true and
 * then passes the entry to a processor with a fixed verbose setting and options deque.
 */
package unnamed;

public final class FlagSettingFunction implements ActionCallback {
    public final BooleanFlag firstFlag;
    public final BooleanFlag secondFlag;
    public final EntryProcessor processor;
    public final boolean verbose;
    public final EntryDeque options;

    public FlagSettingFunction(BooleanFlag firstFlag, BooleanFlag secondFlag, EntryProcessor processor, boolean verbose, EntryDeque options) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.processor = processor;
        this.verbose = verbose;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        BackStackEntry entry = (BackStackEntry) obj;
        entry.getClass();
        // A null entry throws before either flag changes; the flags are set before process runs,
        // so anything reading them during processing already sees true.
        this.firstFlag.value = true;
        this.secondFlag.value = true;
        this.processor.process(entry, this.verbose, this.options);
        return Unit.INSTANCE;
    }
}
