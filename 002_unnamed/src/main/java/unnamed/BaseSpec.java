package unnamed;

/**
 * Common base of the drag events that a drag state machine posts to its gesture host: the start
 * with its time and flag (TimedFlag), a packed delta (LongBox) and the idle state (IdleState).
 */
public abstract class BaseSpec {
}
