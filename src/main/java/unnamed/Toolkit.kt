package unnamed

/**
 * The tools an entity collection run works on the entities with (CollectionContext's third part).
 * CollectionContext holds one; no code reads it through a member yet.
 */
interface Toolkit
