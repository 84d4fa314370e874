/*
 * Two static helpers and a future resolver. readBinderWrapper turns a parcel's strong binder into
 * an IObjectWrapper. appendColorAndText writes Color.ػ of the long, then the text, to the builder.
 * attachCompleter passes an IllegalStateException to the completer and returns a fixed label.
 */
package unnamed;

import android.os.Parcel;

import androidx.compose.ui.graphics.Color;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ParcelBinderResolver implements CallbackToFutureAdapter.Resolver {
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.鶺(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller hands it over and must not read it again.
        parcel.recycle();
        return wrapper;
    }

    public static void appendColorAndText(long j, String str, StringBuilder sb) {
        sb.append((Object) Color.ػ(j));
        sb.append(str);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        completer.齻(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }
}
