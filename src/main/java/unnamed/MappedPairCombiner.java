package unnamed;

import androidx.lifecycle.LiveData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of the first source of a PairSource whose second source is made from the first's
 * value: stores the value as first, emits the pair once a second value is there, and attaches the
 * source the mapper makes from the value, whose values fill the second slot. (Moved out of the
 * merged MultiActionHandler, case 11.)
 */
public final class MappedPairCombiner implements Function1 {
    public final PairSource target;
    public final Function1 payload;

    public MappedPairCombiner(PairSource target, Function1 payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object argument) {
        PairSource state = (PairSource) target;
        Function1 mapper = (Function1) payload;
        state.first = argument;
        Object secondValue = state.second;
        // The pair is emitted only once both values are present, and always in the order
        // (first, second).
        if (secondValue != null) {
            state.setValue(new Pair(argument, secondValue));
        }
        // Mapping and attaching happen on every value, even when nothing was emitted.
        LiveData handler = (LiveData) mapper.invoke(argument);
        PairCombiner collector = new PairCombiner(state, 1);
        state.addSource(handler, new ObserverAdapter(collector));
        return Unit.INSTANCE;
    }
}
