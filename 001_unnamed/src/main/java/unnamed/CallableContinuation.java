/*
 * Serves as two unrelated callbacks through one shared target. It acts as a Task continuation when
 * target is a Callable, and as a double function when target is a TransferParameters.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation, DoubleFunction {

  public CallableContinuation(Object obj) {
    this.target = obj;
  }

  @Override
  public Object then(Task task) {
    // The cast throws ClassCastException if target isn't a Callable.
    return CrashlyticsWorker.ػ((Callable) this.target, task);
  }

  @Override
  public double invoke(double d) {
    TransferParameters transferParameters = (TransferParameters) this.target;
    ColorSpaces.INSTANCE.getClass();
    // Maps d using the transfer parameters; target must be a TransferParameters.
    return ColorSpaces.鬤(transferParameters, d);
  }

  public final Object target;
}
