/*
 * Holds two ItemBuffer instances, both created together with the pair.
 */
package unnamed;

public final class BufferPair2 {
	public final ItemBuffer first = new ItemBuffer();
	public final ItemBuffer second = new ItemBuffer();
}
