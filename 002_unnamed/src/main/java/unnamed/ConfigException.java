package unnamed;

/**
 * A checked exception with no fields, message or extra behaviour.
 */
public final class ConfigException extends Exception {
}
