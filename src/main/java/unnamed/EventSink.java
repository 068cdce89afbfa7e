package unnamed;

/**
 * Receiver of path events (an operation id with the path it concerns), as published by
 * SwitchingLambda case 1.
 */
public interface EventSink {
    void publish(PathEvent event);
}
