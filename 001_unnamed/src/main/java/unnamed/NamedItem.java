/*
 * A FrameCallbacks that also exposes a name through getName.
 */
package unnamed;

public interface NamedItem extends FrameCallbacks {
	String getName();
}
