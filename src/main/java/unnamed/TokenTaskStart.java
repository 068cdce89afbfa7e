package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts the token task for the given text in the secret holder's own scope. (Moved out of the
 * merged MultiActionCallback, kind 7.)
 */
public final class TokenTaskStart implements Function1 {
    public final String first;
    public final Function1 second;

    public TokenTaskStart(String first, Function1 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Object first = this.first;
        Object second = this.second;
        Unit done = Unit.INSTANCE;
        DeviceSecretHolder secretHolder = (DeviceSecretHolder) obj;
        secretHolder.getClass();
        String text = (String) first;
        Function1 callback = (Function1) second;
        // A null text fails here, before the token task is launched in the holder's
        // scope.
        text.getClass();
        Coroutines.launch(secretHolder.retryPolicy, null, new TokenTask(callback, secretHolder, text), 3);
        return done;
    }
}
