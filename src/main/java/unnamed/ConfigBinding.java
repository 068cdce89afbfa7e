package unnamed;

public final class ConfigBinding
{
    public final CoroutineContext config;
    public final DataReader reader;

    public ConfigBinding(DataReader reader, CoroutineContext config)
    {
        this.reader = reader;
        // reads the default dispatcher before the main one is used
        DefaultScheduler scheduler = Dispatchers.Default;
        // The stored context is the given config plus the immediate main dispatcher.
        this.config = config.plus(MainDispatcherLoader.dispatcher.immediate);
    }
}
