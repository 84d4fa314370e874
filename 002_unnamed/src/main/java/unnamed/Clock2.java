package unnamed;

/**
 * Supplies a timestamp as a long; implementations decide its unit.
 */
public interface Clock2 {
   long getTimestamp();
}
