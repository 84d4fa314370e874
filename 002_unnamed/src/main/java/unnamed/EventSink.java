/*
 * Single-method callback that receives an int code and a Serializable payload.
 */
package unnamed;

import java.io.Serializable;

public interface EventSink {
    void report(int code, Serializable payload);
}
