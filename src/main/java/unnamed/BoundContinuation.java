package unnamed;

public final class BoundContinuation extends ContinuationBase {

    public String savedText;
    public Object value;
    public int label;

    public BoundContinuation(OAuthTokenManager instance, ContinuationBase continuation) {
        super(continuation);
        this.delegate = instance;
    }
    
    public final OAuthTokenManager delegate;

    @Override
    public final Object invoke(Object value) {
        this.value = value;
        // Sets the top bit of label before re-entering refreshAccessToken with this continuation
        // as the resume point.
        label = label | Integer.MIN_VALUE;
        return delegate.refreshAccessToken(null, null, (BoundContinuation) this);
    }

}
