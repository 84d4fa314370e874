/*
 * Function applied to a LayoutProto.AsyncRequest builder that attaches a RunCallback built from
 * this object's fields. invoke passes the action key and an int read from appWidgetId to static
 * setters on a RunCallback builder. It then flattens the action parameters into a Bundle nested
 * under one key and marshals that Bundle through a Parcel into a ByteString set on the callback.
 * Finally it hands the built callback to AsyncRequest along with the request builder's message and
 * returns Unit; the three fields are set in the constructor and only read afterwards.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import androidx.core.os.BundleKt;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.MutableActionParameters;
import androidx.glance.appwidget.AppWidgetId;
import androidx.glance.appwidget.AsyncRequestWorker;
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;
import androidx.glance.appwidget.proto.LayoutProto;
import androidx.glance.appwidget.protobuf.ByteString;
import androidx.glance.appwidget.protobuf.GeneratedMessageLite;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionRequestInitializer implements Function1 {
    public final String actionKey;
    public final AppWidgetId appWidgetId;
    public final MutableActionParameters parameters;

    public ActionRequestInitializer(String actionKey, AppWidgetId appWidgetId, MutableActionParameters parameters) {
        this.actionKey = actionKey;
        this.appWidgetId = appWidgetId;
        this.parameters = parameters;
    }

    @Override // unnamed.Transform
    public final Object invoke(Object obj) {
        GeneratedMessageLite.Builder requestBuilder = (LayoutProto.AsyncRequest.Builder) obj;
        ActionCallbackBroadcastReceiver.Companion companion = ActionCallbackBroadcastReceiver.Companion;
        GeneratedMessageLite.Builder callback = LayoutProto.AsyncRequest.RunCallback.newBuilder();
        // copyOnWrite comes before every write to callback.instance so the builder's message is an
        // unshared copy when a static setter changes it; without it a message already built could
        // be altered.
        callback.copyOnWrite();
        LayoutProto.AsyncRequest.RunCallback.ఊ((LayoutProto.AsyncRequest.RunCallback) callback.instance, this.actionKey);
        int i = this.appWidgetId.鬤;
        callback.copyOnWrite();
        LayoutProto.AsyncRequest.RunCallback.ه((LayoutProto.AsyncRequest.RunCallback) callback.instance, i);
        AsyncRequestWorker.鑇.getClass();
        // The parameters map is only read through an unmodifiable view, and each key gives a
        // string paired with its value, so an empty map still yields an empty inner Bundle.
        Map asMap = Collections.unmodifiableMap(this.parameters.鬤);
        ArrayList arrayList = new ArrayList<>(asMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) asMap.entrySet()) {
            ActionParameters.Key key = (ActionParameters.Key) entry.getKey();
            Object value = entry.getValue();
            String name = key.鬤;
            arrayList.add(new KeyValuePair(name, value));
        }
        KeyValuePair[] pairs = (KeyValuePair[]) arrayList.toArray(new KeyValuePair[0]);
        // bundleOf takes the pairs as varargs; the resulting Bundle is then wrapped under one
        // fixed key so the whole set travels as a single entry.
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
        Bundle b = BundleKt.bundleOf(new KeyValuePair<>("ActionCallbackBroadcastReceiver:parameters", bundle));
        // The outer Bundle is written into a pooled Parcel and marshalled to bytes; recycle comes
        // only after marshall, because the Parcel must not be used once it is back in the pool.
        Parcel obtain = Parcel.obtain();
        b.writeToParcel(obtain, 0);
        byte[] marshall = obtain.marshall();
        obtain.recycle();
        ByteString empty = ByteString.EMPTY;
        // copyFrom copies all marshalled bytes, from offset 0 for marshall.length, into an
        // immutable ByteString for the callback.
        ByteString bytesValue = ByteString.copyFrom(marshall, 0, marshall.length);
        callback.copyOnWrite();
        LayoutProto.AsyncRequest.RunCallback.鐩((LayoutProto.AsyncRequest.RunCallback) callback.instance, bytesValue);
        LayoutProto.AsyncRequest.RunCallback runCallback = (LayoutProto.AsyncRequest.RunCallback) callback.build();
        requestBuilder.copyOnWrite();
        LayoutProto.AsyncRequest.ェ((LayoutProto.AsyncRequest) requestBuilder.instance, runCallback);
        return Unit.INSTANCE;
    }
}
