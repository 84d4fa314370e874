/*
 * Assembles a MessageRecord in three steps. It builds an EventPayload from the id and the optional
 * data and timestamp. It wraps that in a RequestPayload together with the application id, app
 * info, device info, package version info and ids from shared preferences. It then stamps the
 * outer record with the current time. Parts that don't change between calls are computed on first
 * use and cached in fields, so later calls reuse them.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

// Builds a request message with event, app, device and package version info.
public final class AdsInfoBuilder {
    public final Application application;
    /**
     * Caches filled by the first buildRequest. A null value means not yet computed.
     */
    public TextMessage appInfo;
    public DeviceInfoMessage deviceInfo;
    /**
     * Stays null when the package lookup fails, so the lookup is retried on the next call.
     */
    public SettingsMessage4 versionInfo = null;
    /**
     * Stays null when the manifest has no such entry, so the lookup is retried on every call.
     */
    public String applicationId = null;

    public AdsInfoBuilder(Application context) {
        this.application = context;
    }

    /**
     * The id is always set. Null jsonData and a timestamp of zero or less are left unset.
     */
    public final MessageRecord buildRequest(long timestamp, String jsonData, int id) {
        MessageBuilder requestBuilder = MessageRecord.newBuilder();
        MessageBuilder payloadBuilder = RequestPayload.newBuilder();
        MessageBuilder eventBuilder = EventPayload.newBuilder();
        eventBuilder.copyOnWrite();
        EventPayload.setId((EventPayload) eventBuilder.message, id);
        if (jsonData != null) {
            eventBuilder.copyOnWrite();
            EventPayload.setData((EventPayload) eventBuilder.message, jsonData);
        }
        if (timestamp > 0L) {
            eventBuilder.copyOnWrite();
            EventPayload.setTimestamp((EventPayload) eventBuilder.message, timestamp);
        }
        EventPayload messagePayload = (EventPayload) eventBuilder.build();
        payloadBuilder.copyOnWrite();
        RequestPayload.setEvent((RequestPayload) payloadBuilder.message, messagePayload);
        String appId = this.applicationId;
        if (appId == null) {
            Context context = this.application;
            BaseBundle bundle = null;
            try {
                // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled.
                // A missing package leaves bundle null.
                bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (bundle != null) {
                this.applicationId = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
            TextUtils.isEmpty(this.applicationId);
            appId = this.applicationId;
        }
        if (appId != null) {
            payloadBuilder.copyOnWrite();
            RequestPayload.setApplicationId((RequestPayload) payloadBuilder.message, appId);
        }
        TextMessage appInfo = this.appInfo;
        if (appInfo == null) {
            // App info is built once, with its text cleared, and then cached.
            MessageBuilder appInfoBuilder = TextMessage.newBuilder();
            appInfoBuilder.copyOnWrite();
            TextMessage.clearText((TextMessage) appInfoBuilder.message);
            appInfo = (TextMessage) appInfoBuilder.build();
            this.appInfo = appInfo;
        }
        payloadBuilder.copyOnWrite();
        RequestPayload.setAppInfo((RequestPayload) payloadBuilder.message, appInfo);
        DeviceInfoMessage deviceInfo = this.deviceInfo;
        if (deviceInfo == null) {
            // Device info is built once per instance and cached.
            MessageBuilder deviceBuilder = DeviceInfoMessage.newBuilder();
            int sdkInt = Build.VERSION.SDK_INT;
            deviceBuilder.copyOnWrite();
            DeviceInfoMessage.setSdkVersion((DeviceInfoMessage) deviceBuilder.message, sdkInt);
            String model = Build.MODEL;
            deviceBuilder.copyOnWrite();
            DeviceInfoMessage.setModel((DeviceInfoMessage) deviceBuilder.message);
            deviceBuilder.copyOnWrite();
            DeviceInfoMessage.setDevice((DeviceInfoMessage) deviceBuilder.message);
            String release = Build.VERSION.RELEASE;
            deviceBuilder.copyOnWrite();
            DeviceInfoMessage.setOsVersion((DeviceInfoMessage) deviceBuilder.message);
            deviceInfo = (DeviceInfoMessage) deviceBuilder.build();
            this.deviceInfo = deviceInfo;
        }
        payloadBuilder.copyOnWrite();
        RequestPayload.setDeviceInfo((RequestPayload) payloadBuilder.message, deviceInfo);
        SettingsMessage4 settingsMessage = this.versionInfo;
        if (settingsMessage == null) {
            Context context2 = this.application;
            String pkg = context2.getPackageName();
            PackageInfo packageInfo = null;
            try {
                packageInfo = context2.getPackageManager().getPackageInfo(pkg, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (packageInfo != null) {
                MessageBuilder versionBuilder = SettingsMessage4.newBuilder();
                // getLongVersionCode exists only from API 28; older releases have only the int
                // versionCode.
                long versionCode = Build.VERSION.SDK_INT >= 28
                        ? packageInfo.getLongVersionCode()
                        : (long) packageInfo.versionCode;
                String string = Long.toString(versionCode);
                versionBuilder.copyOnWrite();
                // The version code goes in as a decimal string (code 42 becomes "42") and the
                // package name as primary text.
                SettingsMessage4.setSecondaryText((SettingsMessage4) versionBuilder.message, string);
                versionBuilder.copyOnWrite();
                SettingsMessage4.setPrimaryText((SettingsMessage4) versionBuilder.message, pkg);
                this.versionInfo = (SettingsMessage4) versionBuilder.build();
            }
            settingsMessage = this.versionInfo;
        }
        if (settingsMessage != null) {
            payloadBuilder.copyOnWrite();
            RequestPayload.setVersionInfo((RequestPayload) payloadBuilder.message, settingsMessage);
        }
        // Each piece produced by CommaSplitIterator becomes one eid entry. An empty or absent
        // preference adds none.
        String string2 = PreferenceManager.getDefaultSharedPreferences(this.application).getString("UMP_eids", "");
        if (string2 != null && !string2.isEmpty()) {
            CommaSplitIterator eids = new CommaSplitIterator(string2);
            while (eids.hasNext()) {
                String eidChunk = (String) eids.next();
                payloadBuilder.copyOnWrite();
                RequestPayload.addEid((RequestPayload) payloadBuilder.message, eidChunk);
            }
        }
        RequestPayload payload = (RequestPayload) payloadBuilder.build();
        requestBuilder.copyOnWrite();
        MessageRecord.setPayload((MessageRecord) requestBuilder.message, payload);
        // The outer record's timestamp is always the build time, separate from the event's
        // timestamp.
        long currentTimeMs = System.currentTimeMillis();
        requestBuilder.copyOnWrite();
        MessageRecord.setTimestamp((MessageRecord) requestBuilder.message, currentTimeMs);
        return (MessageRecord) requestBuilder.build();
    }
}
