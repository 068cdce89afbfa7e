package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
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

    /**
     * The arguments a dialog's parent fragment (an ArgumentProvider) provides under the id the
     * dialog's own arguments hold under argumentsKey, whether they are registered before or after.
     */
    @SuppressWarnings("unchecked")
    public static LiveData<ArgumentsMarker> of(Fragment dialog, String argumentsKey) {
        Fragment parent = dialog.getParentFragment();
        if (!(parent instanceof ArgumentProvider)) {
            throw new IllegalArgumentException("Parent fragment [" + (parent != null ? parent.getClass().getSimpleName() : null) + "] is not a valid argument provider");
        }
        String key = dialog.requireArguments().getString(argumentsKey);
        if (key == null) {
            throw new IllegalArgumentException("Arguments key with ID [" + argumentsKey + "] not found");
        }
        return (LiveData<ArgumentsMarker>) ((ArgumentProvider) parent).providedArguments().store
                .computeIfAbsent(key, id -> new MutableLiveData<ArgumentsMarker>());
    }
}
