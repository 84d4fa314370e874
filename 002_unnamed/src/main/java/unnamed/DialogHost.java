/*
 * Marker interface extending Action with no members of its own.
 */
package unnamed;

public interface DialogHost extends Action {}
