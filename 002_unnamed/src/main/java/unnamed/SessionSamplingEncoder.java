/*
 * Stateless encoder, shared through INSTANCE, that writes a DataCollectionStatus as three named
 * fields. The performance and crashlytics values go through writer.add, and the session sampling
 * rate through addDouble.
 */
package unnamed;

import java.io.IOException;

public final class SessionSamplingEncoder implements Marker4 {
    public static final SessionSamplingEncoder INSTANCE = new SessionSamplingEncoder();
    public static final FieldDescriptor KEY_PERFORMANCE = FieldDescriptor.of("performance");
    public static final FieldDescriptor KEY_CRASHLYTICS = FieldDescriptor.of("crashlytics");
    public static final FieldDescriptor KEY_SAMPLING_RATE = FieldDescriptor.of("sessionSamplingRate");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // If the arguments are not a DataCollectionStatus and a ValueWriter2, the casts throw
        // ClassCastException before anything is written.
        DataCollectionStatus dataCollectionStatus = (DataCollectionStatus) obj;
        ValueWriter2 writer = (ValueWriter2) obj2;
        writer.add(KEY_PERFORMANCE, dataCollectionStatus.performance);
        writer.add(KEY_CRASHLYTICS, dataCollectionStatus.crashlytics);
        writer.addDouble(KEY_SAMPLING_RATE, dataCollectionStatus.sessionSamplingRate);
    }
}
