/*
 * Attaches a package-replaced message, built without setting any field, to the async request
 * builder passed to apply, and returns Unit. The request's message type alone carries the event.
 */
package unnamed;

import androidx.glance.appwidget.MyPackageReplacedReceiver;
import androidx.glance.appwidget.proto.LayoutProto;
import androidx.glance.appwidget.protobuf.GeneratedMessageLite;
import kotlin.Unit;

public final class PackageReplacedApplier implements Transform {
  @Override
  public final Object apply(Object obj) {
    GeneratedMessageLite.Builder requestBuilder = (LayoutProto.AsyncRequest.Builder) obj;

    int receiverState = MyPackageReplacedReceiver.鬤;

    LayoutProto.AsyncRequest.MyPackageReplaced packageReplaced = LayoutProto.AsyncRequest.MyPackageReplaced.ఊ().鐻();

    requestBuilder.曭();

    LayoutProto.AsyncRequest.ఓ((LayoutProto.AsyncRequest) requestBuilder.曫, packageReplaced);

    return Unit.INSTANCE;
  }
}
