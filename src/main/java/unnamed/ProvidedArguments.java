package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Store of an ArgumentProvider: values (argument sets, live data) by id, shared by a fragment and
 * its dialogs.
 */
public final class ProvidedArguments {
    public final ConcurrentHashMap<String, Object> store = new ConcurrentHashMap<>();

    /**
     * Publishes a dialog's arguments under its id; a dialog observing the id gets them, whether it
     * started observing before or after.
     */
    @SuppressWarnings("unchecked")
    public void register(String key, ArgumentsMarker arguments) {
        Object holder = store.get(key);
        // When two threads race on a new key, putIfAbsent makes both use the holder stored first.
        if (holder == null) {
            holder = new MutableLiveData<ArgumentsMarker>();
            Object existing = store.putIfAbsent(key, holder);
            if (existing != null) {
                holder = existing;
            }
        }
        ((MutableLiveData<ArgumentsMarker>) holder).postValue(arguments);
    }
}
