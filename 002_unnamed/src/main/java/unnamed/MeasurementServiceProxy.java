/*
 * Client-side Binder proxy for the measurement service interface whose descriptor is given in the
 * constructor. Each method writes its arguments into a parcel from obtainParcel in a fixed order
 * and sends it with a numeric transaction code. Methods with no result use transact, while the
 * five that return data use transactForReply, read the reply, then recycle it. The argument order
 * and code of each method must match what the remote service reads, so changing either breaks that
 * call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzam;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zznm;
import com.google.android.gms.measurement.internal.zzok;
import com.google.android.gms.measurement.internal.zzt;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderClientBase implements MeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The descriptor string names the remote interface. The byte is passed to BinderClientBase
        // as it stands.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", (byte) 6);
    }

    @Override
    public final void beginSession(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        // Only the metadata is sent, so the remote side identifies the app from it alone.
        transact(obtainParcel, 26);
    }

    @Override
    public final String getAppInstanceId(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        // The string is read before the reply is recycled. Reading after recycle would use a
        // returned parcel.
        Parcel transactForReply = transactForReply(obtainParcel, 11);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final List getConditionalUserProperties(String name, String filter, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(name);
        obtainParcel.writeString(filter);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        Parcel transactForReply = transactForReply(obtainParcel, 16);
        // Rebuilds the list with zzah.CREATOR, so the reply must hold zzah elements.
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(zzah.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] getEventPayload(zzba event, String name) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, event);
        obtainParcel.writeString(name);
        Parcel transactForReply = transactForReply(obtainParcel, 9);
        // Returns the byte array exactly as the reply carries it.
        byte[] createByteArray = transactForReply.createByteArray();
        transactForReply.recycle();
        return createByteArray;
    }

    @Override
    public final zzam getSessionInfo(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        Parcel transactForReply = transactForReply(obtainParcel, 21);
        // Reads a single zzam through ParcelHelper with its CREATOR before recycling the reply.
        zzam sessionInfo = (zzam) ParcelHelper.readParcelable(transactForReply, zzam.CREATOR);
        transactForReply.recycle();
        return sessionInfo;
    }

    @Override
    public final List getUserProperties(String name, String filter, boolean includeAll, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(name);
        obtainParcel.writeString(filter);
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // The flag is sent as an int, 1 for true and 0 for false, between the filter string and
        // the metadata.
        obtainParcel.writeInt(includeAll ? 1 : 0);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        Parcel transactForReply = transactForReply(obtainParcel, 14);
        // Unlike getConditionalUserProperties, this reply is parsed with zzok.CREATOR.
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(zzok.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void initialize(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 18);
    }

    @Override
    public final void logEvent(zzah property, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        // The property goes before the metadata. Swapping them would misalign what the remote side
        // reads.
        ParcelHelper.writeParcelable(obtainParcel, property);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 12);
    }

    @Override
    public final void logTimedEvent(long timestamp, String name, String label, String target) {
        // This is the only call here that carries no metadata, just the timestamp and three
        // strings in this order.
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeLong(timestamp);
        obtainParcel.writeString(name);
        obtainParcel.writeString(label);
        obtainParcel.writeString(target);
        transact(obtainParcel, 10);
    }

    @Override
    public final void onAppStart(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 25);
    }

    @Override
    public final void pingApp(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 6);
    }

    @Override
    public final void registerEventListener(zzt metadata, zzaf listenerInfo) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        // The listener info follows the metadata, under code 30.
        ParcelHelper.writeParcelable(obtainParcel, listenerInfo);
        transact(obtainParcel, 30);
    }

    @Override
    public final void resetAnalytics(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 4);
    }

    @Override
    public final void resetData(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 20);
    }

    @Override
    public final void setDefaultParams(Bundle bundle, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        // The bundle is written before the metadata, the same order as setUserAttribute and
        // logEvent.
        ParcelHelper.writeParcelable(obtainParcel, bundle);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 19);
    }

    @Override
    public final void setUserAttribute(zzok attribute, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, attribute);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 2);
    }

    @Override
    public final void startEventTrace(zzba event, zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, event);
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        // The event is written before the metadata, the reverse of registerEventListener's order.
        transact(obtainParcel, 1);
    }

    @Override
    public final void uploadBatch(zzt metadata, zznm request, EventCallback eventCallback) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        ParcelHelper.writeParcelable(obtainParcel, request);
        // The callback is written last, after the metadata and the request.
        ParcelHelper.writeCallback(obtainParcel, eventCallback);
        transact(obtainParcel, 29);
    }

    @Override
    public final void disconnect(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 27);
    }

    @Override
    public final void endSession(zzt metadata) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        transact(obtainParcel, 33);
    }

    @Override
    public final void setUserPropertyList(zzt metadata, List items) {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, metadata);
        // Writes the list with writeTypedList after the metadata, so its elements must be
        // Parcelable.
        obtainParcel.writeTypedList(items);
        transact(obtainParcel, 32);
    }
}
