package unnamed

/**
 * What a recovery run works with: the trackers it reports to, the stage restoring each entity,
 * and the collection of the target entities a request names (from its entry's metadata).
 */
class OperationContext(
    @JvmField val trackers: TrackerSet,
    @JvmField val runner: UploadRunner,
    @JvmField val collect: suspend (RecoveryRequest) -> List<TargetEntity>
)
