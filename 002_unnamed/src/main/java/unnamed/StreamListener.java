/*
 * Callbacks for a stream: one when it starts, and one for each position update, given as a long.
 */
package unnamed;

public interface StreamListener {
    void onStart();
    void onPosition(long position);
}
