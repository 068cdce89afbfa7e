/*
 * Single-method callback that receives a ResultCode and one int value, errorOrSeq.
 */
package unnamed;

public interface SegmentResultCallback {
    void onResult(ResultCode resultCode, int errorOrSeq);
}
