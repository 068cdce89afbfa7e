/*
 * Three answer modes as plain constants, with no fields or behavior.
 */
package unnamed;

public enum DefaultAnswer {
    RETURNS_CONSTANT,
    CALLS,
    RETURNS_NOT_NULL
}
