/*
 * Continuation for CredentialsManager.updateCredentials: its fields hold that call's values across
 * suspensions, and each resume records the result and re-enters updateCredentials with this
 * object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.SharedPreferences;

import java.util.UUID;

public final class SuspendContinuation2 extends ContinuationImpl
{
    public UUID id;
    public String name;
    public char[] secret;
    public char[] newSecret;
    public UUID otherId;
    public SharedPreferences preferences;
    public UserAuthCredentials firstValue;
    public UserAuthCredentials secondValue;
    public StateStore store;
    public SecretsSettings entry;
    public int savedIndex;
    public int savedCount;
    public int savedStep;
    public int savedFlag;
    public Object result;
    public int resultState;
    public final CredentialsManager host;

    public SuspendContinuation2(final CredentialsManager host, final Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of resultState flags a resumed call, so updateCredentials reads its
        // state from this continuation rather than from the null arguments.
        this.resultState |= Integer.MIN_VALUE;
        return this.host.updateCredentials(null, null, null, null, null, null, null, null, this);
    }
}
