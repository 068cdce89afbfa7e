/*
 * Continuation for OAuthTokenManager.refreshAccessToken that stores the resumed value and
 * re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BoundContinuation extends ContinuationImpl {

    public String savedText;
    public Object value;
    public int label;

    public BoundContinuation(OAuthTokenManager instance, Continuation continuation) {
        super(continuation);
        this.delegate = instance;
    }
    
    public final OAuthTokenManager delegate;

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit of label is set before re-entry, and refreshAccessToken is passed null
        // arguments, so its state comes from this object.
        label = label | Integer.MIN_VALUE;
        return delegate.refreshAccessToken(null, null, (BoundContinuation) this);
    }

}
