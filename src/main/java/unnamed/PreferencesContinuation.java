/*
 * Holds the suspended state of PreferencesHandler.process as a coroutine continuation. The fields
 * carry values across suspension points, and label records where to resume. On resumption,
 * invokeSuspend stores the result and calls process again with this object as its continuation.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferencesContinuation extends ContinuationImpl {
    public int label;
    public SharedPreferences preferences;
    public ConfigSource source;
    public ConfigTarget target;
    public Object pending;
    public SettingValue firstValue;
    public SettingValue secondValue;
    public SettingValue thirdValue;
    public SettingValue fourthValue;
    public SettingValue fifthValue;
    public SettingValue sixthValue;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public int fourthInt;
    public int fifthInt;
    public int sixthInt;
    public boolean flag;
    public Object result;
    public final PreferencesHandler owner;

    public PreferencesContinuation(PreferencesHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks this continuation as resumed.
        this.label |= 0x80000000;
        // Every regular argument is passed as null; only this object and its fields carry state
        // into the resumed call.
        return this.owner.process(null, null, null, null, null, null, null, null, this);
    }
}
