package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Runs an HTTP call and retries it while the server answers with a transient status (timeouts,
 * throttling, unavailable gateways). (Moved out of the merged ModelCodec.)
 */
object HttpRetry {
    // Retries transient HTTP failures up to five times, growing the delay by 10% up to the policy maximum.
    suspend fun executeWithRetry(call: Call, policy: HttpRetryPolicy): Response {
        // The first call runs before the fold, and each of the five steps checks the previous
        // response, so there are at most six calls. Any status not in the list returns at once.
        // The sixth response is returned without its status being checked.
        val (_, result) = (0 until 5).fold(policy.initialDelay to await(call)) { (lastDelay, response), _ ->
            when (response.code) {
                408, 429, 500, 502, 503, 504, 509, 424, 425, 598, 599 -> {}
                else -> return response
            }
            response.close()
            // Each wait is the previous one times 1.1, rounded down and capped at maxDelay. With
            // initialDelay 1000 and a high cap, the waits are 1100, 1210, 1331, 1464 and 1610 ms.
            // The initial delay itself is never used as a wait.
            val nextDelay = min((lastDelay * 1.1).toLong(), policy.maxDelay)
            delay(nextDelay)
            // A new call is built from the same parts (clone) because await() refuses a call that
            // has already run.
            nextDelay to await(call.clone())
        }
        return result
    }

    // Enqueues the call and suspends until its callback resumes the continuation; a call that has
    // already run is refused by enqueue ("Already Executed"). Cancelling the coroutine cancels the
    // call.
    @JvmStatic
    suspend fun await(call: Call): Response = suspendCancellableCoroutine { continuation ->
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }
        })
        continuation.invokeOnCancellation { call.cancel() }
    }
}
