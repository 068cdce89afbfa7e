package unnamed;

import java.util.Map;

/**
 * An analytics event to record: its name and attributes (e.g. "result" -> "success").
 */
public final class EventUpdate {
    public final String eventName;
    public final Map<String, String> eventParams;

    public EventUpdate(String eventName, Map<String, String> eventParams) {
        this.eventName = eventName;
        this.eventParams = eventParams;
    }
}
