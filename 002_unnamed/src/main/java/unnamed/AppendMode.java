/*
 * Enumeration with a single constant, APPEND, naming one append mode.
 */
package unnamed;

public enum AppendMode {

	APPEND;
}
