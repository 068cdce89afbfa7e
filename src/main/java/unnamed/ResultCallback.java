package unnamed;

public interface ResultCallback {
    /**
     * Receives a ResultCode plus one int, errorOrSeq, as the caller supplies it.
     */
    void onResult(ResultCode resultCode, int errorOrSeq);
}
