/*
 * Value holder whose equality, hash and "WithState(...)" string all come from its single state.
 */
package unnamed;

import java.util.Objects;

/**
 * Wraps one backup state.
 */
public final class StateWrapper {
    public final BackupState state;

    public StateWrapper(BackupState state) {
        super();
        // Rejecting null here lets hashCode() call state.hashCode() without a null check.
        this.state = Objects.requireNonNull(state);
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof StateWrapper)) {
            return false;
        }
        final StateWrapper other = (StateWrapper)obj;
        if(!Objects2.equal(this.state, other.state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal wrappers have equal states, so delegating keeps hashCode consistent with equals.
        return state.hashCode();
    }

    @Override
    public final String toString() {
        return "WithState(state="+state+")";
    }
}
