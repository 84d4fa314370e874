/*
 * Plain mutable record of type, direction, size, stroke and endpoint values, with no behavior of
 * its own.
 */
package unnamed;

public final class ScratchState {

	public byte type;

	public boolean reversed;

	public int offset;

	public int count;

	public int length;

	public int width;

	public boolean hasStroke;

	public int radius;

	public ScratchPoint startPoint;

	public ScratchPoint endPoint;

}
