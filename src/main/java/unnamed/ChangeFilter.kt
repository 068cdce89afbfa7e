package unnamed

/**
 * The filter deciding which entities an entity collection run keeps (CollectionContext's fourth part).
 * CollectionContext holds one; no code reads it through a member yet.
 */
interface ChangeFilter
