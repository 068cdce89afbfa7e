/*
 * Three distinct constant values with no fields or methods of their own.
 */
package unnamed;

public enum CaptureKind {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
