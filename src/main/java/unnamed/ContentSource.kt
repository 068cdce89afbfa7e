package unnamed

/**
 * The source of the content an entity collection run collects (CollectionContext's first part).
 * CollectionContext holds one; no code reads it through a member yet.
 */
interface ContentSource
