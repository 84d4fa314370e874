/*
 * Receives an enabled flag and reset requests.
 */
package unnamed;

public interface StateListener {
    void setEnabled2(boolean isEnabled);

    void reset();
}
