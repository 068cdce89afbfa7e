package unnamed

import java.time.Instant

/**
 * Last known state of a server the client talks to; the main screen lists unreachable servers with
 * the time they were last seen ([timestamp]).
 */
class ServerState(
  @JvmField val timestamp: Instant
) {
  /** Whether the server answered when it was last checked. */
  @JvmField
  var reachable: Boolean = false

  constructor(reachable: Boolean, timestamp: Instant) : this(timestamp) {
    this.reachable = reachable
  }
}
