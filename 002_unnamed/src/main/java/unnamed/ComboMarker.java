/*
 * Combines DataHolder and MeasureScope into one type and adds no members of its own.
 */
package unnamed;

public abstract interface ComboMarker extends DataHolder, MeasureScope {}
