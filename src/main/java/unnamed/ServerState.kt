package unnamed

import java.time.Instant

/**
 * Last known state of a server the client talks to; the main screen lists unreachable servers with
 * the time they were last seen ([timestamp]).
 */
class ServerState(
  @JvmField val timestamp: Instant
)
