package unnamed;

import androidx.room.RoomDatabase;

public final class ListenerHolder {
    public final TypeConverters state;
    public final RoomDatabase source;
    public final CallbackImpl insertAdapter;

    public ListenerHolder(RoomDatabase source) {
        this.state = new TypeConverters();
        this.source = source;
        // The callback receives this holder, so it is created only after state and source are set.
        this.insertAdapter = new CallbackImpl(2, this);
    }
}
