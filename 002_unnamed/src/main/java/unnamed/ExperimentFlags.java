package unnamed;

/**
 * Marker interface that adds nothing to FlagSource.
 */
public interface ExperimentFlags extends FlagSource {}
