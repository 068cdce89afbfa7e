package unnamed;

/**
 * Receives an object, passed as error, and exposes its source context.
 */
public interface ObjectConsumer {

    public CallContext getSource();
    void consume(Object error);
}
