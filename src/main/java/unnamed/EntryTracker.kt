package unnamed

/**
 * The tracker an entity collection run reports its collected entries to (CollectionContext's second part).
 * CollectionContext holds one; no code reads it through a member yet.
 */
interface EntryTracker
