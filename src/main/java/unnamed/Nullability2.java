/*
 * Three nullability states: not null, nullable and flexible.
 */
package unnamed;

public enum Nullability2 {
   NOT_NULL,
   NULLABLE,
   FLEXIBLE;
}
