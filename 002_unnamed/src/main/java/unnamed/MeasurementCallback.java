/*
 * Binder IInterface with a single callback that receives a zzno measurement object.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzno;

public interface MeasurementCallback extends IInterface {
    void onMeasurement(zzno parcel);
}
