package unnamed

/**
 * Where an entity collection run reports its progress (CollectionContext's fifth part).
 * CollectionContext holds one; no code reads it through a member yet.
 */
interface ProgressSink
