/*
 * Mutable holder of untyped entries plus start and end times, both starting at 0.
 */
package unnamed;

import java.util.ArrayList;

public final class SampleBuffer {
    public final ArrayList entries = new ArrayList();
    public long startTime = 0;
    public long endTime = 0;
}
