/*
 * Three states of a computation that can detect its own recursion.
 */
package unnamed;

public enum ComputationState
{
  NOT_COMPUTED,
  COMPUTING,
  RECURSION_WAS_DETECTED;
  
  private ComputationState() {}
}
