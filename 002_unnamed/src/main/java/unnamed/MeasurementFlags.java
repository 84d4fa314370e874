/*
 * Declares one boolean configuration flag, default false, from shared flag settings.
 */
package unnamed;

public final class MeasurementFlags {

    public static final ConfigFlag disableFirebaseInstanceId =
            ServerTokenHolder.flagSettings.booleanFlag("measurement.integration.disable_firebase_instance_id", false);
}
