package unnamed;

/**
 * Adds nothing to LogHelper; it only gives subclasses this base type.
 */
public class LoggingBase extends LogHelper {}
