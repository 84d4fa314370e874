/*
 * Fills an async widget request with an options-changed message when applied, then returns Unit.
 * The message carries the receiver's canonical class name, the widget id, and the options Bundle
 * serialized to bytes through a Parcel. apply must receive a LayoutProto.AsyncRequest.Builder,
 * which it changes in place.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import androidx.glance.appwidget.AsyncRequestWorker;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import androidx.glance.appwidget.proto.LayoutProto;
import androidx.glance.appwidget.protobuf.ByteString;
import androidx.glance.appwidget.protobuf.GeneratedMessageLite;
import kotlin.Unit;

public final class OptionsChangedApplier implements Transform {
  public final Bundle options;
  public final int widgetId;
  public final GlanceAppWidgetReceiver receiver;

  public OptionsChangedApplier(
      GlanceAppWidgetReceiver receiver,
      int widgetId,
      Bundle options) {
    this.receiver = receiver;
    this.widgetId = widgetId;
    this.options = options;
  }

  @Override
  public final Object apply(Object builderObj) {
    LayoutProto.AsyncRequest.Builder requestBuilder = (LayoutProto.AsyncRequest.Builder) builderObj;

    int componentHolder = GlanceAppWidgetReceiver.驐;

    GeneratedMessageLite.Builder optionsBuilder = LayoutProto.AsyncRequest.OptionsChanged.矘();

    // getCanonicalName returns null for anonymous or local classes, so the receiver needs to be a
    // named class.
    String className = receiver.getClass().getCanonicalName();

    optionsBuilder.曭();

    LayoutProto.AsyncRequest.OptionsChanged.ఊ((
        (LayoutProto.AsyncRequest.OptionsChanged) optionsBuilder.曫), className);

    optionsBuilder.曭();

    LayoutProto.AsyncRequest.OptionsChanged.ه((
        (LayoutProto.AsyncRequest.OptionsChanged) optionsBuilder.曫), widgetId);

    AsyncRequestWorker.鑇.getClass();

    // Writing the bundle into a Parcel and marshalling it gives its raw bytes. The parcel is
    // recycled right after the copy, so it is not used again.
    Parcel parcel = Parcel.obtain();

    options.writeToParcel(parcel, 0);

    byte[] bytes = parcel.marshall();
    parcel.recycle();

    ByteString stateBytes = ByteString.曫;
    // The whole array is copied, from offset 0 to bytes.length.
    ByteString byteString = ByteString.轤(bytes, 0, bytes.length);

    optionsBuilder.曭();

    LayoutProto.AsyncRequest.OptionsChanged.鐩((
        (LayoutProto.AsyncRequest.OptionsChanged) optionsBuilder.曫), byteString);

    // Only the built options message is attached to the request; the options builder is not used
    // after this.
    LayoutProto.AsyncRequest.OptionsChanged optionsChanged = (LayoutProto.AsyncRequest.OptionsChanged) optionsBuilder.鐻();

    requestBuilder.曭();

    LayoutProto.AsyncRequest.ه((
        (LayoutProto.AsyncRequest) requestBuilder.曫), optionsChanged);

    return Unit.INSTANCE;
  }
}
