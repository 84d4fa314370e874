/*
 * Transform that fills a Glance async-request builder with a delete request. The request names the
 * receiver's class and lists the given widget ids. The nested delete message is built and
 * completed first, then stored in the outer request, and Unit is returned.
 */
package unnamed;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import androidx.glance.appwidget.proto.LayoutProto;
import androidx.glance.appwidget.protobuf.GeneratedMessageLite;

import java.util.List;
import kotlin.Unit;

public final class WidgetDeleteRequestBuilder implements Transform {
    public final GlanceAppWidgetReceiver receiver;
    public final int widgetIds[];

    public WidgetDeleteRequestBuilder(GlanceAppWidgetReceiver glanceappwidgetreceiver, int ai[]) {
        receiver = glanceappwidgetreceiver;
        widgetIds = ai;
    }

    @Override
    public final Object apply(Object obj) {
        GeneratedMessageLite.Builder builder = (LayoutProto.AsyncRequest.Builder) obj;
        int value = GlanceAppWidgetReceiver.驐;
        GeneratedMessageLite.Builder deleteBuilder = LayoutProto.AsyncRequest.Delete.ఓ();
        // The receiver's canonical class name identifies the widget provider the delete is for.
        // getCanonicalName returns null for anonymous and local classes.
        String canonicalName = receiver.getClass().getCanonicalName();
        deleteBuilder.曭();
        LayoutProto.AsyncRequest.Delete.ఊ((LayoutProto.AsyncRequest.Delete) deleteBuilder.曫, canonicalName);
        // The int array is boxed into a list of Integer before it is stored in the message.
        List<Integer> ids = CollectionUtils.toIntegerList(widgetIds);
        deleteBuilder.曭();
        LayoutProto.AsyncRequest.Delete.ه((LayoutProto.AsyncRequest.Delete) deleteBuilder.曫, ids);
        // The delete message is built only after both of its fields are set, and only then is it
        // attached to the outer request.
        LayoutProto.AsyncRequest.Delete delete = (LayoutProto.AsyncRequest.Delete) deleteBuilder.鐻();
        builder.曭();
        LayoutProto.AsyncRequest.鐩((LayoutProto.AsyncRequest) builder.曫, delete);
        return Unit.INSTANCE;
    }
}
