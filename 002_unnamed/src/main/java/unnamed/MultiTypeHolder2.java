/*
 * Holds two untyped slots, first and second, plus a type code, and serves many unrelated roles
 * through the interfaces it implements. Each constructor fixes the type and fills the slots for
 * one role; each interface method then casts the slots to what its role needs, so a slot-reading
 * method called on an instance built for another role hits casts that do not match. get and
 * toString choose behaviour by switching on type, while the other methods assume their role
 * implicitly. Instances built with type 3 are also added to the shared Registry2.entries
 * collection.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHolder2 implements FlagListener, ItemCollector, CancellableTask, Holder,
        Supplier2, InsetsListener, ValueListener, ErrorListener, ResultHandler, Closer, LazySupplier {
    /**
     * Role code read by get and toString; the constructors set it, and the other methods ignore
     * it.
     */
    public byte type;
    public Object second;

    public Object first;

    /**
     * Allocates fresh slot contents for types 3, 7, 10 and 17, and two Rects for any other code.
     * Type 3 also adds this instance to Registry2.entries before the constructor returns, so the
     * registry can see it from then on.
     */
    public MultiTypeHolder2(byte type) {
        this.type = type;
        switch (type) {
            case 3:
                this.first = new Mutex();
                this.second = new LinkedHashMap();
                Registry2.entries.add(this);
                break;
            case 7:
                this.first = new WindowRunnable((byte) 24);
                this.second = new long[10];
                break;
            case 10:
                this.first = new SparseIntArray();
                this.second = new SparseIntArray();
                break;
            case 17:
                this.first = new SettingsHelper((byte) 18);
                this.second = new IconCache(16);
                break;
            default:
                this.first = new Rect();
                this.second = new Rect();
                break;
        }
    }

    /**
     * Sets only the type; both slots stay null until the caller fills them, and the boolean only
     * selects this overload.
     */
    public MultiTypeHolder2(byte type, boolean marker) {
        this.type = type;
    }

    /**
     * Both animation constructors use type 9. An Animator goes into a new AnimatorSet in second
     * with first null, whereas an Animation goes in first with second null, so which slot is set
     * tells the two apart.
     */
    public MultiTypeHolder2(Animator animator) {
        type = 9;
        first = null;
        AnimatorSet set = new AnimatorSet();
        second = set;
        set.play(animator);
    }

    public MultiTypeHolder2(Animation animation) {
        type = 9;
        first = animation;
        second = null;
    }

    /**
     * The listener set stored in first is the same object handed to RealtimeClient, so listeners
     * added through first later are visible to the client.
     */
    public MultiTypeHolder2(ConfigApp app, InstallationIds installations, ConfigFetcher fetcher, RolloutSource activeSource,
            Context context, ConfigMetadata metadata, ScheduledExecutorService executorService) {
        type = 5;
        CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
        first = listeners;
        second = new RealtimeClient(app, installations, fetcher, activeSource, context, listeners, metadata, executorService);
    }

    /**
     * Starts from the type-7 layout, a WindowRunnable and a long[10], then folds the given
     * TaskMap's arrays into it through addPoints.
     */
    public MultiTypeHolder2(TaskMap holder) {
        this((byte) 7);
        addPoints(this, holder);
    }

    /**
     * Type 14 collects a description. second is the described object, whose simple class name
     * heads toString; first is a list of key=value strings filled by appendKeyValue.
     */
    public MultiTypeHolder2(Object value) {
        type = 14;
        second = value;
        first = new ArrayList();
    }

    /**
     * This overload takes second before first, while the four-argument overload takes first before
     * second.
     */
    public MultiTypeHolder2(Object second, Object first, byte type) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    public MultiTypeHolder2(Object first, Object second, byte type, boolean marker) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public MultiTypeHolder2(BaseHandler2 payload, ValueProcessor processor, ValueValidator validator) {
        type = 12;
        first = processor;
        second = validator;
    }

    /**
     * Requires target.first and source.first to be WindowRunnable instances whose slots hold long
     * arrays, and target.second and source.second to be long arrays, as in the type-7 layout. Each
     * NodeUtil.addArrays call pairs one of the target's four arrays with two of the source's. Each
     * of the four source arrays takes part in exactly two of the calls.
     */
    public static void addPoints(MultiTypeHolder2 target, TaskMap source) {
        WindowRunnable payload = (WindowRunnable) target.first;
        long[] array = (long[]) payload.second;
        long[] other = (long[]) ((WindowRunnable) source.first).second;
        long[] array2 = (long[]) source.second;
        NodeUtil.addArrays(array, other, array2);
        NodeUtil.addArrays((long[]) payload.third, (long[]) ((WindowRunnable) source.first).third,
                (long[]) ((WindowRunnable) source.first).first);
        NodeUtil.addArrays((long[]) payload.first, (long[]) ((WindowRunnable) source.first).first, array2);
        NodeUtil.addArrays((long[]) target.second, (long[]) ((WindowRunnable) source.first).second,
                (long[]) ((WindowRunnable) source.first).third);
    }

    /**
     * Returns a type-8 TaskMap whose two slots hold fresh, empty HashMaps.
     */
    public static TaskMap createMapHolder() {
        TaskMap holder = new TaskMap((byte) 8, false);
        holder.first = new HashMap();
        holder.second = new HashMap();
        return holder;
    }

    /**
     * For positive rowsPerTable the counter resets whenever it reaches the limit, so the result is
     * the number of full groups: 7 rows of 3 give 2, 6 give 2, 5 give 1. The else-if branch and
     * the final check only change the count when rowsPerTable is zero or negative, where the
     * result is totalRow + 1, e.g. 4 rows with 0 give 5.
     */
    public static int countWraps(int totalRow, int rowsPerTable) {
        int lengthCounter = 0;
        int rowCounter    = 0;

        for (int i = 0; i < totalRow; i++) {
            if (++lengthCounter == rowsPerTable) {
                rowCounter++;
                lengthCounter = 0;
            } else if (lengthCounter > rowsPerTable) {
                rowCounter++;
                lengthCounter = 1;
            }
        }

        return lengthCounter + 1 > rowsPerTable
                ? rowCounter + 1
                : rowCounter;
    }

    /**
     * Sends one request through the service proxy. The parcel carries, in this order, a callback
     * bound to key, the string in first, the int 0, the string array in second and a null byte
     * array, then goes out as transaction 1. Parcel values are read back in write order, so this
     * order must match what the receiving side reads.
     */
    @Override
    public final void accept(Object clientObject, Object keyObject) {
        TaskKey key = (TaskKey) keyObject;
        ServiceClient client = (ServiceClient) clientObject;
        TaskCallback callback = new TaskCallback(key);
        ServiceProxy proxy = (ServiceProxy) client.getService();
        String[] names = (String[]) second;
        String value = (String) first;
        Parcel parcel = proxy.obtainParcel();
        ParcelHelper.writeCallback(parcel, callback);
        parcel.writeString(value);
        parcel.writeInt(0);
        parcel.writeStringArray(names);
        parcel.writeByteArray(null);
        proxy.transact(parcel, 1);
    }

    /**
     * Runs the ActionRunner held in first with second as its argument and hands back its result.
     */
    @Override
    public final ActionResult apply() {
        return ((ActionRunner) this.first).execute(this.second);
    }

    /**
     * Does nothing; isDone always reports true.
     */
    @Override
    public final void cancel() {
    }

    /**
     * Type 13 builds a SessionBinder from the context in first's holder and the value second's
     * holder yields. Type 16 asks both suppliers for their values on each call, so every get
     * creates a new ComposedHolder. All other types build a file path and may return null.
     */
    @Override
    public final Object get() {
        Object value;

        switch (type) {
            case 13:
                Context context = (Context) ((ObjectHolder) this.first).value;
                value = ((ObjectHolder) this.second).get();
                return new SessionBinder(context, (WindowRunnable) value);
            case 16:
                Provider2 provider = (Provider2) ((Supplier2) this.first).get();
                Source2 source = (Source2) ((Supplier2) this.second).get();
                return new ComposedHolder(provider, source);
            default:
                return getMetadataImplInternal();
        }
    }

    /**
     * Builds filesDir/phenotype/shared/ followed by the name in second: with filesDir /data/files
     * and second cfg.pb it yields /data/files/phenotype/shared/cfg.pb.
     */
    private String getMetadataImplInternal() {
        ServiceLocator locator = ((ServiceLocator) this.first);
        Context context = locator.context;
        Boolean isolatedCache = PlatformUtils.isolatedCache;
        File filesDir = context.getFilesDir();
        // getFilesDir can come back null. The code waits 100 ms and asks once more, and on a
        // second null it reports the error and returns null, which callers of get must handle.
        if (filesDir == null) {
            SystemClock.sleep(100L);
            filesDir = context.getFilesDir();
            if (filesDir == null) {
                CoroutineErrors.reportError("getFilesDir returned null twice.");
                return null;
            }
        }

        String filesDirPath  = String.valueOf(filesDir);
        String fileSeparator = File.separator;
        int filesDirLength   = filesDirPath.length();
        int fileSepLength    = String.valueOf(fileSeparator).length();
        int fileSepLength2   = String.valueOf(fileSeparator).length();
        int fileSepLength3   = String.valueOf(fileSeparator).length();
        String secStr        = (String) this.second;
        // The literals 9 and 6 are the lengths of phenotype and shared, so totalLength equals the
        // final path length and the capacity of totalLength + 3 is never exceeded.
        int totalLength      = filesDirLength + fileSepLength + 9
                + fileSepLength2 + 6 + fileSepLength3 + String.valueOf(secStr).length();

        StringBuilder builder = new StringBuilder(totalLength + 3);
        HashUtils.appendAll(builder, filesDirPath, fileSeparator, "phenotype", fileSeparator);
        HashUtils.appendAll(builder, "shared", fileSeparator, "", secStr);
        return builder.append("").toString();
    }

    @Override
    public final String toString() {
        switch (type) {
            // Type 0 describes key settings. Each present value becomes a StateHolder entry linked
            // after the current tail in helper.third, which then becomes the new tail.
            case 0: {
                StateHolder helper = new StateHolder(MultiTypeHolder2.class.getSimpleName());
                Strength strength = (Strength) this.first;

                if (strength != null) {
                    String text = strength.toString();
                    int length = text.length();
                    int index = 0;
                    // Lower-cases ASCII upper-case letters, copying only when one is found.
                    while (index < length) {
                        if (!PrefDelegateKt.isUpperCase(text.charAt(index))) {
                            index++;
                            continue;
                        }
                        // index is not reset, so the copy begins at the first upper-case character
                        // and the inner loop carries on from there; the break then ends the outer
                        // scan.
                        char[] chars = text.toCharArray();
                        for (; index < length; index++) {
                            char c = chars[index];
                            if (PrefDelegateKt.isUpperCase(c)) {
                                // XOR with 0x20 flips the ASCII case bit, turning S (0x53) into s
                                // (0x73); for example, Key becomes key.
                                chars[index] = (char) (c ^ 0x20);
                            }
                        }
                        text = String.valueOf(chars);
                        break;
                    }

                    StateHolder entry = new StateHolder((byte) 7, false);
                    ((StateHolder) helper.third).third = entry;
                    helper.third = entry;
                    entry.second = text;
                    entry.first = "keyStrength";
                }

                if ((KeyEquivalence) this.second != null) {
                    StateHolder entry = new StateHolder((byte) 7, false);
                    ((StateHolder) helper.third).third = entry;
                    helper.third = entry;
                    entry.second = "keyEquivalence";
                }

                return helper.toString();
            }
            // A holder of a Config with entries a=1 and b=2 prints Config{a=1, b=2}. The separator
            // goes only between entries, and an empty list prints Config{}.
            case 14: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(second.getClass().getSimpleName());
                builder.append('{');
                ArrayList entries = (ArrayList) this.first;
                int size = entries.size();

                for (int i = 0; i < size; i++) {
                    builder.append((String) entries.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }

                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Looks protoEnum up in the map in first. A missing mapping or a null value throws
     * GeneralSecurityException through sneakyThrow, so the checked exception escapes without a
     * throws clause.
     */
    public final Object convertProtoEnum(ProtoEnum protoEnum) {
        Object value = ((Map) first).get(protoEnum);
        if (value != null) {
            return value;
        } else {
            String text = String.valueOf(protoEnum);
            throw sneakyThrow(new GeneralSecurityException("Unable to convert proto enum: ".concat(text)));
        }
    }

    /**
     * Adds key=value to the list in first: key size with value 5 gives size=5, and a null value
     * appears as null through String.valueOf. totalLen is the exact length of that text.
     */
    public final void appendKeyValue(Object value, String key) {
        int keyLen   = key.length();
        String valStr = String.valueOf(value);
        int totalLen  = keyLen + 1 + valStr.length();
        String formatted =
                HashUtils.joinWith(new StringBuilder(totalLen), key, "=", valStr);
        ((ArrayList) this.first).add(formatted);
    }

    /**
     * Reads the Application from first and calls second's reader on every invocation, so each
     * builder gets whatever the reader returns at that moment.
     */
    @Override
    public final ConfigBuilder createBuilder() {
        Application application = (Application) ((ApplicationSource) this.first).value;
        ConfigHolder holder = (ConfigHolder) ((ValueReader2) this.second).get();
        return new ConfigBuilder(application, holder, (byte) 25, false);
    }

    /**
     * When the update is relevant and items is non-null, the cache in second is cleared and
     * refilled under its own lock, with ready set in the same block, so code synchronizing on that
     * cache never sees it half-built. The listener in first is notified in every case, including
     * irrelevant updates and null items.
     */
    @Override
    public final void onRolloutsUpdated(UpdateResult result, ArrayList items) {
        if (EventFilter.isRelevant(result)) {
            Source source = (Source) this.second;
            if (items != null) {
                Object lock = source.cache;
                synchronized (lock) {
                    source.ready = true;
                    source.cache.reset();

                    int index = 0;

                    for (int size = items.size(); index < size; ++index) {
                        Item item = (Item) items.get(index);
                        source.cache.put(item.key(), item);
                    }
                }
            }
        }

        ((ItemCollector) this.first).onRolloutsUpdated(result, items);
    }

    /**
     * Same lookup as convertProtoEnum, but in the map held in second; a missing mapping throws
     * GeneralSecurityException unchecked.
     */
    public final Enum convertToEnum(Object value) {
        Enum result = (Enum) ((Map) second).get(value);
        if (result != null) {
            return result;
        } else {
            String text = String.valueOf(value);
            throw sneakyThrow(new GeneralSecurityException("Unable to convert object enum: ".concat(text)));
        }
    }

    /**
     * Stores value under the attribute name in second and returns the same builder from first, so
     * calls can be chained.
     */
    @Override
    public final AttributeBuilder withAttribute(AttributeValue value) {
        AttributeBuilder holder = (AttributeBuilder) first;
        holder.putAttribute((String) second, value);
        return holder;
    }

    @Override
    public final Object load() {
        return Loader.load((Loader) first, (URL) second);
    }

    /**
     * Recomputes padding and margins from the insets each time they are dispatched. Left and right
     * padding start from the original start and end padding in padding, swapped for right-to-left
     * layout, plus the system left or right inset: with start 16, end 8 and a left inset of 24,
     * left padding is 40, or 32 when right-to-left. The insets are returned as received.
     */
    @Override
    public final WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        UploadTask callback = (UploadTask) first;
        Padding padding = (Padding) second;

        int leftPadding   = padding.start;
        int rightPadding  = padding.end;
        int bottomPadding = padding.bottom;

        InsetsSnapshot snapshot      = insets.鰤;
        SpacingRequest systemBars    = snapshot.getInsets(519);
        SpacingRequest gestureInsets = snapshot.getInsets(32);

        BottomSheetBehavior behavior = (BottomSheetBehavior) callback.payload;
        int systemTop   = systemBars.top;
        int systemRight = systemBars.right;
        int systemLeft  = systemBars.left;
        behavior.ఈ = systemTop;

        // getLayoutDirection returns 1 for right-to-left layout.
        boolean isRtl        = v.getLayoutDirection() == 1;
        int paddingBottom    = v.getPaddingBottom();
        int paddingLeft      = v.getPaddingLeft();
        int paddingRight     = v.getPaddingRight();

        if (behavior.鷛) {
            paddingBottom = (behavior.ギ = insets.鰤()) + bottomPadding;
        }
        if (behavior.玂) {
            paddingLeft = (isRtl ? rightPadding : leftPadding) + systemLeft;
        }
        if (behavior.鑗) {
            paddingRight = (isRtl ? leftPadding : rightPadding) + systemRight;
        }

        ViewGroup.MarginLayoutParams marginParams =
                (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // A margin is written only when it differs. setLayoutParams, which requests a new layout,
        // runs at most once and only if some margin changed.
        boolean marginsChanged = false;

        if (behavior.鶬 && marginParams.leftMargin != systemLeft) {
            marginParams.leftMargin = systemLeft;
            marginsChanged = true;
        }
        if (behavior.灚 && marginParams.rightMargin != systemRight) {
            marginParams.rightMargin = systemRight;
            marginsChanged = true;
        }
        if (behavior.ゼ && marginParams.topMargin != systemTop) {
            marginParams.topMargin = systemBars.top;
            marginsChanged = true;
        }
        if (marginsChanged) {
            v.setLayoutParams(marginParams);
        }

        v.setPadding(paddingLeft, v.getPaddingTop(), paddingRight, paddingBottom);

        if (callback.flag) {
            behavior.爦 = gestureInsets.bottom;
        }
        if (behavior.鷛 || callback.flag) {
            behavior.玂();
        }

        return insets;
    }

    /**
     * Cancels the toast held in first, if any, then picks the message. If GDPR does not apply, it
     * uses the allow message. If it applies and non-personalized ads are not allowed, it uses 0.
     * If only non-personalized ads are allowed, it uses the none message; if both are allowed, the
     * allow message. It then sends the current consent status on the channel in second's payload.
     */
    public final void showToast(boolean flag) {
        Toast toast = (Toast) first;
        if (toast != null) {
            toast.cancel();
        }

        WindowRunnable payload = (WindowRunnable) second;
        MessageView messageView = (MessageView) payload.third;
        Activity activity = (Activity) payload.second;
        int messageResId;
        if (ConsentUtils.isGdprApplicable(activity)) {
            if (!ConsentUtils.isNonPersonalizedAllowed(activity)) {
                messageResId = 0;
            } else if (!ConsentUtils.isPersonalizedAllowed(activity)) {
                messageResId = R.string.mopub_consent_dialog_message_none_gdpr;
            } else {
                messageResId = R.string.mopub_consent_dialog_message_allow;
            }
        } else {
            messageResId = R.string.mopub_consent_dialog_message_allow;
        }

        messageView.setMessage(messageResId);
        ((Channel2) payload.first).send(ConsentUtils.currentStatus());
    }

    /**
     * Does nothing for false. For true it builds a native-ad configuration for the placement id in
     * first, with empty network and bidder collections, landscape orientation and a top-right
     * corner, then queues it together with the pending file in second.
     */
    @Override
    public final void onFlagChanged(boolean flag) {
        if (!flag) {
            return;
        }
        PendingFile pending = (PendingFile) second;
        String placementId = (String) first;

        Object[] requestedAdTypes = new Object[]{AdType.NATIVE};
        ArrayList adTypeList = new ArrayList(1);
        Object adType = requestedAdTypes[0];
        Objects.requireNonNull(adType);
        adTypeList.add(adType);
        List immutableAdTypes = Collections.unmodifiableList(adTypeList);

        LinkedHashSet activeNetworkNames       = new LinkedHashSet();
        LinkedHashMap customEventData          = new LinkedHashMap();
        Bundle networkSettings                 = new Bundle();
        HashSet requestedAdSizes               = new HashSet();
        HashSet advancedBidderIds              = new HashSet();
        LinkedHashMap advancedBidderPlacements = new LinkedHashMap();
        AdFormat adFormat                      = AdFormat.DEFAULT;
        Orientation orientation                = Orientation.LANDSCAPE;
        FlagSet flagSet                        = new FlagSet(true, false, false);

        AdConfig adConfig = new AdConfig(
                placementId,
                activeNetworkNames,
                null,
                customEventData,
                networkSettings,
                requestedAdSizes,
                advancedBidderIds,
                advancedBidderPlacements,
                null,
                CollectionUtils.copyOf(immutableAdTypes),
                adFormat,
                false,
                orientation,
                Corner.TOP_RIGHT,
                flagSet,
                null,
                false,
                false,
                null,
                adFormat,
                false,
                false
        );

        // Enqueueing, draining and the check of RequestQueue.running all happen under
        // RequestQueue.lock. A ResourceHolder is reused from ResourceHolder.CACHE when one is
        // available and created otherwise.
        synchronized (RequestQueue.lock) {
            ResourceHolder holder = (ResourceHolder) ResourceHolder.CACHE.acquire();
            if (holder == null) {
                holder = new ResourceHolder();
            }
            holder.primary  = pending;
            holder.secondary = adConfig;

            RequestQueue.pending.addLast(holder);
            RequestQueue.drain();

            if (!RequestQueue.running) {
                RequestQueue.startWorker();
            }
        }
    }

    /**
     * Valid only for type 10, whose first slot is a SparseIntArray.
     */
    public final void clearSparseArray() {
        ((SparseIntArray) first).clear();
    }

    /**
     * Wraps msg, the Registry in first and the delay into an ExecuteTask and runs it on the
     * scheduler held by the AppLauncher in second.
     */
    public final void scheduleTask(Message2 msg, int delay) {
        AppLauncher launcher = (AppLauncher) second;
        ExecuteTask task = new ExecuteTask((Registry) first, msg, false, delay);
        ((SchedulerHolder) launcher.first).execute(task);
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    /**
     * Builds one assignment per entry of config.rollouts, each stamped with config.timestamp as
     * its template version. A rollout with several affected keys uses only the first key, and one
     * with none uses the empty key. The value comes from the source in first, then the source in
     * second, then the empty string: a key absent from the first config but red in the second
     * gives red. A JSONException on a rollout's own fields aborts the whole parse with a
     * ProcessException.
     */
    public final RolloutsState parseRollouts(RolloutConfig config) {
        JSONArray rolloutsArray = config.rollouts;
        long templateVersion = config.timestamp;

        HashSet rolloutAssignments = new HashSet();

        for (int i = 0; i < rolloutsArray.length(); i++) {
            try {
                JSONObject rolloutObj   = rolloutsArray.getJSONObject(i);
                String rolloutId        = rolloutObj.getString("rolloutId");
                JSONArray parameterKeys = rolloutObj.getJSONArray("affectedParameterKeys");

                if (parameterKeys.length() > 1) {
                    String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                            rolloutId, parameterKeys);
                }

                String parameterKey = parameterKeys.optString(0, "");
                String parameterValue;

                RolloutConfig primaryConfig = ((RolloutSource) first).getConfig();
                String primaryValue = null;

                if (primaryConfig != null) {
                    // A missing key raises JSONException here, which is swallowed so the lookup
                    // falls through to the next source; a null config is skipped the same way.
                    try {
                        primaryValue = primaryConfig.json.getString(parameterKey);
                    } catch (JSONException ignored) {
                    }
                }
                if (primaryValue == null) {
                    RolloutConfig secondaryConfig = ((RolloutSource) second).getConfig();
                    String secondaryValue = null;

                    if (secondaryConfig != null) {
                        try {
                            secondaryValue = secondaryConfig.json.getString(parameterKey);
                        } catch (JSONException ignored) {
                        }
                    }
                    parameterValue = secondaryValue != null ? secondaryValue : "";
                } else {
                    parameterValue = primaryValue;
                }
                RolloutBuilder builder = new RolloutBuilder();

                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rolloutObj.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey   = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                builder.initBits |= 1;

                rolloutAssignments.add(builder.build());
            } catch (JSONException e) {
                throw sneakyThrow(new ProcessException("Exception parsing rollouts metadata to create RolloutsState.", e));
            }
        }
        return new RolloutsState(rolloutAssignments);
    }

    /**
     * Every request may be retried; no condition is checked.
     */
    @Override
    public final boolean canRetry(Request2 request) {
        return true;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
