package unnamed;

/**
 * Control message of the recovery tracker (RecoveryHandler): load, persist or forget states.
 */
public abstract class ControlMessage {
}
