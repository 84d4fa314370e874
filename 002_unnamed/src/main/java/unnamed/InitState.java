package unnamed;

/**
 * Five states whose ordinals run from 0 for NOT_STARTED to 4 for FAILED.
 */
public enum InitState {
    NOT_STARTED, INITIALIZING, COMPLETE, TIMED_OUT, FAILED
}
