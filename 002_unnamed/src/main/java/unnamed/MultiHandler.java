package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiHandler implements ConnectionCallbacks, AdLoader, TaskListener, Finishable, ActivityResultHandler, RegistryFactory, Dispatcher3, StatusSink {
    public final byte kind;
    public final Object value;

    public MultiHandler(Object obj, byte b) {
        this.kind = b;
        this.value = obj;
    }

    public MultiHandler(byte b) {
        this.kind = b;
        switch (b) {
            case 3:
                this.value = new CountDownLatch(1);
                return;
            case 7:
                this.value = new EnumMap(ConsentType.class);
                return;
            case 11:
                this.value = new AtomicInteger();
                return;
            default:
                BaseApplication baseApp = BaseApplication.instance;
                Context context = Logger3.getAppContext();
                TaggedHolder tagged;
                // The shared holder is created once, on first use.
                synchronized (ComposerOps.class) {
                    tagged = ComposerOps.holder;
                    if (tagged == null) {
                        Context applicationContext;
                        ContextHolder contextHolder = new ContextHolder(
                                (applicationContext = context.getApplicationContext()) != null
                                        ? applicationContext : context, '\u0000'
                        );
                        tagged = ComposerOps.holder = new TaggedHolder(contextHolder);
                    }
                }
                this.value = (PlayCoreUpdater) ((RegistryFactory) tagged.target).createListenerRegistry();
        }
    }

    public MultiHandler(EnumMap enumMap) {
        this.kind = 7;
        this.value = new EnumMap(ConsentType.class);
        ((EnumMap) this.value).putAll(enumMap);
    }

    public MultiHandler(AppMeasurementConfig appMeasurementConfig, AnalyticsImpl analyticsImpl) {
        this.kind = 9;
        this.value = analyticsImpl;
    }

    public static void showSnackbarWithAction(FragmentActivity activity) {
        boolean z;
        AppUpdateManager appUpdateManager = AppUpdateManager.getInstance(activity);
        if (appUpdateManager.flag) {
            z = true;
        } else {
            appUpdateManager.flag = true;
            z = false;
        }
        if (z) {
            return;
        }
        View findViewById = activity.findViewById(android.R.id.content);
        String string = activity.getString(2131886201);
        DismissAction snackbar = DismissAction.make(findViewById, string, -2);
        ViewGroup viewGroup = snackbar.view;
        String str = activity.getString(2131886288).toUpperCase(LocalePicker.getAppLocale());
        ButtonClickListener buttonClickListener = new ButtonClickListener(activity, (byte) 15);
        Button actionView = ((SnackbarContentLayout) viewGroup.getChildAt(0)).getActionView();
        if (TextUtils.isEmpty(str)) {
            actionView.setVisibility(8);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        } else {
            snackbar.hasAction = true;
            actionView.setVisibility(0);
            actionView.setText(str);
            actionView.setOnClickListener(new ClickDispatcher(snackbar, buttonClickListener, (byte) 3));
        }
        new StaticInitHolder(activity, snackbar);
        Context context = snackbar.context;
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) viewGroup.getChildAt(0);
        snackbarContentLayout.getActionView().setTextColor(ColorUtils3.applyAlpha(ThemeAttrs.resolveColor(context, 2130968881, context.getColor(2131099840)), 0.7f));
        snackbar.show();
    }

    @Override
    public final void accept(Object obj, Object obj2) throws DeadObjectException {
        TaskCompleter taskCompleter = (TaskCompleter) obj2;
        ServiceClientBase serviceClientBase = (ServiceConnection2) obj;
        int i = ServiceVersion.clientVersion;
        ResultCallbackAdapter resultCallbackAdapter = new ResultCallbackAdapter(taskCompleter);
        BaseProxy service = (ServiceProxy) serviceClientBase.getService();
        byte[] payload = ((RequestPayload) this.value).toByteArray();
        Parcel parcel = service.obtainData();
        ParcelHelper.writeBinder(parcel, resultCallbackAdapter);
        parcel.writeByteArray(payload);
        service.transact(parcel, 31);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((ConnectionListener) this.value).onConnected(bundle);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ((ConnectionListener) this.value).onConnectionSuspended(i);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 7:
                StringBuilder sb = new StringBuilder("1");
                EnumMap enumMap = (EnumMap) this.value;
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentStatus consentStatus = (ConsentStatus) enumMap.get(consentType);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    sb.append(consentStatus.currentConfig);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public final void addFlag(int i, String mmapId) {
        if (TextUtils.isEmpty(mmapId)) {
            return;
        }
        synchronized (MmkvManager.instanceCache) {
            MmkvStorage storage = MmkvManager.findByMmapId(mmapId);
            String str = storage != null ? storage.name : ((MmkvManager) this.value).defaultName;
            String str2 = storage != null ? storage.path : ((MmkvManager) this.value).defaultPath;
            String resolvePath = MmkvManager.resolvePath(str, str2);
            FlagSettings settings = MmkvManager.flagStore;
            settings.putInt(settings.getInt(0, resolvePath) | i, resolvePath);
        }
    }

    @Override
    public final Object createListenerRegistry() {
        Context context = ((ContextHolder) ((ResultDispatcher) this.value).delegate).context;
        Logger5 logger5 = new Logger5("AppUpdateListenerRegistry");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
        return new BroadcastReceiverRegistrar(logger5, intentFilter, context);
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        Intent data = activityResult.for__2;
        int i = BillingResultParser.parse(data, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = ((ProxyBillingActivityV2) this.value).禶;
        if (resultReceiver != null) {
            resultReceiver.send(i, data == null ? null : data.getExtras());
        }
        if (activityResult.getResultCode() == -1 && i == 0) {
            ((ProxyBillingActivityV2) this.value).finish();
            return;
        }
        Log.isLoggable("ProxyBillingActivityV2", 5);
        ((ProxyBillingActivityV2) this.value).finish();
    }

    public final Task requestUpdateInfo2() {
        PlayCoreUpdater playCoreUpdater = (PlayCoreUpdater) this.value;
        AppUpdateService appUpdateService = playCoreUpdater.updateService;
        String packageName = playCoreUpdater.context.getPackageName();
        RemoteServiceManager serviceManager = appUpdateService.serviceManager;
        if (serviceManager == null) {
            Logger5 logger5 = AppUpdateService.logger;
            Object[] objArr = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                Logger5.format(logger5.tag, "onError(%d)", objArr);
            }
            return Preconditions6.configChanges(new InstallException(-9));
        }
        AppUpdateService.logger.info("requestUpdateInfo(%s)", packageName);
        TaskCompleter taskCompleter = new TaskCompleter();
        UpdateInfoRunnable updateInfoRunnable = new UpdateInfoRunnable(appUpdateService, taskCompleter, packageName, taskCompleter);
        serviceManager.getHandler().post(new UpdateInfoRunnable(serviceManager, taskCompleter, taskCompleter, updateInfoRunnable, (byte) 2));
        return taskCompleter.task;
    }

    public final void logMessage(int i, String str, List list, boolean z, boolean z2) {
        LogEmitter logEmitter;
        AnalyticsImpl analyticsImpl = ((EventStore) this.value).configChanges;
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        Loggers loggers = analyticsImpl.averageUsage;
                        AnalyticsImpl.checkComponent(loggers);
                        logEmitter = loggers.verbose;
                    } else if (z) {
                        Loggers loggers2 = analyticsImpl.averageUsage;
                        AnalyticsImpl.checkComponent(loggers2);
                        logEmitter = loggers2.warnNotMonitored;
                    } else if (z2) {
                        Loggers loggers3 = analyticsImpl.averageUsage;
                        AnalyticsImpl.checkComponent(loggers3);
                        logEmitter = loggers3.warnMonitored;
                    } else {
                        Loggers loggers4 = analyticsImpl.averageUsage;
                        AnalyticsImpl.checkComponent(loggers4);
                        logEmitter = loggers4.warn;
                    }
                } else {
                    Loggers loggers5 = analyticsImpl.averageUsage;
                    AnalyticsImpl.checkComponent(loggers5);
                    logEmitter = loggers5.info;
                }
            } else if (z) {
                Loggers loggers6 = analyticsImpl.averageUsage;
                AnalyticsImpl.checkComponent(loggers6);
                logEmitter = loggers6.errorNotMonitored;
            } else if (z2) {
                Loggers loggers7 = analyticsImpl.averageUsage;
                AnalyticsImpl.checkComponent(loggers7);
                logEmitter = loggers7.errorMonitored;
            } else {
                Loggers loggers8 = analyticsImpl.averageUsage;
                AnalyticsImpl.checkComponent(loggers8);
                logEmitter = loggers8.error;
            }
        } else {
            Loggers loggers9 = analyticsImpl.averageUsage;
            AnalyticsImpl.checkComponent(loggers9);
            logEmitter = loggers9.debug;
        }
        int size = list.size();
        if (size == 1) {
            logEmitter.logWithObject(list.get(0), str);
        } else if (size == 2) {
            logEmitter.logWithTwoValues(str, list.get(0), list.get(1));
        } else if (size == 3) {
            logEmitter.logWithThreeValues(str, list.get(0), list.get(1), list.get(2));
        } else {
            logEmitter.logMessage(str);
        }
    }

    @Override
    public final void onDeferredLinkResponse(int i, IOException iOException, byte[] bArr) {
        PayloadHolder indexedHolder = (IndexedHolder) this.value;
        if (i != 200 && i != 204 && i != 304) {
            Loggers loggers = ((AnalyticsImpl) indexedHolder.payload).averageUsage;
            AnalyticsImpl.checkComponent(loggers);
            loggers.warnMonitored.logWithTwoValues("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(i), iOException);
        } else if (iOException == null) {
            AnalyticsImpl analyticsImpl = (AnalyticsImpl) indexedHolder.payload;
            PersistedConfig persistedConfig = analyticsImpl.persistedConfig;
            AnalyticsImpl.checkInitialized(persistedConfig);
            persistedConfig.deepLinkRetrieved.set(true);
            if (bArr == null || bArr.length == 0) {
                Loggers loggers2 = analyticsImpl.averageUsage;
                AnalyticsImpl.checkComponent(loggers2);
                loggers2.debug.logMessage("Deferred Deep Link response empty.");
                return;
            }
            String str = new String(bArr);
            try {
                JSONObject jSONObject = new JSONObject(str);
                String optString = jSONObject.optString("deeplink", "");
                if (TextUtils.isEmpty(optString)) {
                    Loggers loggers3 = analyticsImpl.averageUsage;
                    AnalyticsImpl.checkComponent(loggers3);
                    loggers3.debug.logMessage("Deferred Deep Link is empty.");
                    return;
                }
                String optString2 = jSONObject.optString("gclid", "");
                String optString3 = jSONObject.optString("gbraid", "");
                String optString4 = jSONObject.optString("gad_source", "");
                double optDouble = jSONObject.optDouble("timestamp", 0.0d);
                Bundle bundle = new Bundle();
                MeasurementUtils utils = analyticsImpl.utils;
                AnalyticsImpl.checkInitialized(utils);
                boolean isValid = utils.isValidDeepLink(optString);
                FeatureConfig config = analyticsImpl.config;
                if (!isValid) {
                    Loggers loggers4 = analyticsImpl.averageUsage;
                    AnalyticsImpl.checkComponent(loggers4);
                    loggers4.warnMonitored.logWithThreeValues("Deferred Deep Link validation failed. gclid, gbraid, deep link", optString2, optString3, optString);
                    FlagLoader.load();
                    if (config.isEnabled(null, FeatureFlags.deepLinkAttribution) && MeasurementUtils.isAllowedApp(analyticsImpl.getAppIdentity().getAppId())) {
                        utils.addUriParameters(bundle, Uri.parse(optString), false);
                        bundle.putString("_cis", "ddp");
                        SgtmEvents events = analyticsImpl.events;
                        AnalyticsImpl.checkActive(events);
                        events.logEvent("auto", "_cmp", bundle);
                        return;
                    }
                    return;
                }
                if (!TextUtils.isEmpty(optString3)) {
                    bundle.putString("gbraid", optString3);
                }
                if (!TextUtils.isEmpty(optString4)) {
                    bundle.putString("gad_source", optString4);
                }
                bundle.putString("gclid", optString2);
                bundle.putString("_cis", "ddp");
                FlagLoader.load();
                if (config.isEnabled(null, FeatureFlags.deepLinkAttribution) && MeasurementUtils.isAllowedApp(analyticsImpl.getAppIdentity().getAppId())) {
                    utils.addUriParameters(bundle, Uri.parse(optString), true);
                }
                SgtmEvents events2 = analyticsImpl.events;
                AnalyticsImpl.checkActive(events2);
                events2.logEvent("auto", "_cmp", bundle);
                utils.storeDeepLink(optString, optDouble);
            } catch (JSONException e) {
                Loggers loggers5 = analyticsImpl.averageUsage;
                AnalyticsImpl.checkComponent(loggers5);
                loggers5.errorMonitored.logWithObject(e, "Failed to parse the Deferred Deep Link response. exception");
            }
        } else {
            Loggers loggers6 = ((AnalyticsImpl) indexedHolder.payload).averageUsage;
            AnalyticsImpl.checkComponent(loggers6);
            loggers6.warnMonitored.logWithTwoValues("Network Request for Deferred Deep Link failed. response, exception", Integer.valueOf(i), iOException);
        }
    }

    public final boolean isDebugLoggable() {
        Loggers loggers = ((AnalyticsImpl) this.value).averageUsage;
        AnalyticsImpl.checkComponent(loggers);
        return Log.isLoggable(loggers.getTag(), 3);
    }

    @Override
    public final void onFinished() {
        ((CountDownLatch) this.value).countDown();
    }

    public final void setStatus(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) this.value).put(consentType, consentStatus);
    }

    // Maps a numeric source code to the consent status it stands for.
    public final void setStatusFromCode(ConsentType consentType, int i) {
        ConsentStatus consentStatus;
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    consentStatus = ConsentStatus.MANIFEST;
                } else if (i != 0) {
                    consentStatus = i != 30 ? ConsentStatus.UNSET : ConsentStatus.INITIALIZATION;
                } else {
                    consentStatus = ConsentStatus.API;
                }
            } else {
                consentStatus = ConsentStatus.API;
            }
        } else {
            consentStatus = ConsentStatus.TCF;
        }
        ((EnumMap) this.value).put(consentType, consentStatus);
    }
}
