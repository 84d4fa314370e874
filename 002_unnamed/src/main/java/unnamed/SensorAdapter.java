/*
 * Turns SensorEventListener into a single abstract onSensorEvent callback that receives every
 * sensor change while accuracy changes are ignored.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Sensor high-level callback.
 *
 */
public abstract class SensorAdapter implements SensorEventListener {

  public abstract void onSensorEvent(SensorEvent event);

  /**
   * Declared final and empty, so subclasses cannot react to accuracy changes.
   */
  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    onSensorEvent(event);
  }
}
