/*
 * Holds seven untyped Object slots that each method casts to the role it needs, so one class
 * serves several unrelated jobs depending on what the constructor received. get and
 * createDependencies pull values out of provider slots to build AppComponents or AppDependencies.
 * buildRsaPrivateKey checks RSA key parts for consistency before wrapping them in a ConfigBundle.
 * bindViewHolder overwrites the slots with views of a native-ad layout. As a registry,
 * collectRegistrations and collectScopedBindings fill the global and scoped maps, validateRequests
 * checks declared dependencies against them, and the find and resolve methods read them.
 */
package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.dash.DashboardWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.CoroutineContext;

public final class ComponentContainer implements Injectable, Dispatchable, ComponentLookup {
    /**
     * Shared binding returned by findScopedBinding for any interface with no scoped entry, so that
     * method never returns null.
     */
    public static final EmptyBinding EMPTY_BINDING = new EmptyBinding((byte) 0);
    /**
     * These slots have no fixed type. Each method casts them to what its role needs, so a cast can
     * fail when the instance was built for a different role.
     */
    public Object requestMap;
    public Object registry;
    public Object scopedRegistry;
    public Object thirdFactory;
    public Object lockHolder;
    public Object optionalFactory;
    public Object extraFactory;

    /**
     * Stores the seven arguments as given; nothing is checked until a method casts them.
     */
    public ComponentContainer(Object requestMap, Object registry, Object scopedRegistry, Object thirdFactory, Object lockHolder, Object optionalFactory, Object extraFactory) {
        this.requestMap = requestMap;
        this.registry = registry;
        this.scopedRegistry = scopedRegistry;
        this.thirdFactory = thirdFactory;
        this.lockHolder = lockHolder;
        this.optionalFactory = optionalFactory;
        this.extraFactory = extraFactory;
    }

    /**
     * Asks each of the six Dispatchable slots once per call, in this order, and takes the raw
     * value held in extraFactory's ObjectHolder2 as the coroutine context.
     */
    @Override
    public Object get() {
        ConfigStore configStore = (ConfigStore) ((Dispatchable) requestMap).get();
        ThemeManager themeManager = (ThemeManager) ((Dispatchable) registry).get();
        DataCollectionChecker dataCollectionChecker = (DataCollectionChecker) ((Dispatchable) scopedRegistry).get();
        SettingsStore settingsStore = (SettingsStore) ((Dispatchable) thirdFactory).get();
        SessionCache sessionCache = (SessionCache) ((Dispatchable) lockHolder).get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) ((Dispatchable) optionalFactory).get();
        CoroutineContext context2 = (CoroutineContext) ((ObjectHolder2) extraFactory).value;
        return new AppComponents(
                configStore,
                themeManager,
                dataCollectionChecker,
                settingsStore,
                sessionCache,
                analyticsTracker,
                context2
        );
    }

    /**
     * Expects requestMap to hold the public key entry and the other slots the private values:
     * scopedRegistry p, thirdFactory q, registry d, lockHolder dP, optionalFactory dQ,
     * extraFactory qInv. Each absent slot or failed check is reported through
     * JavaCompat.throwGeneralSecurity, with null returned should that call return.
     */
    public ConfigBundle buildRsaPrivateKey() {
        ResultEntry resultEntry = (ResultEntry) this.requestMap;
        if (resultEntry == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without a RSA SSA PKCS1 public key");
            return null;
        }

        MultiTypeHolder pHolder = (MultiTypeHolder) this.scopedRegistry;
        if (pHolder == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without prime factors");
            return null;
        }

        MultiTypeHolder qHolder = (MultiTypeHolder) this.thirdFactory;
        if (qHolder == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without prime factors");
            return null;
        }

        MultiTypeHolder dHolder = (MultiTypeHolder) this.registry;
        if (dHolder == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without private exponent");
            return null;
        }

        MultiTypeHolder dpHolder = (MultiTypeHolder) this.lockHolder;
        if (dpHolder == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without prime exponents");
            return null;
        }

        MultiTypeHolder dqHolder = (MultiTypeHolder) this.optionalFactory;
        if (dqHolder == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without prime exponents");
            return null;
        }

        MultiTypeHolder qInvHolder = (MultiTypeHolder) this.extraFactory;
        if (qInvHolder == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without CRT coefficient");
            return null;
        }

        // The public exponent comes from the entry's region and the modulus from the entry's
        // value.
        BigInteger publicExponent = resultEntry.region.publicExponent;
        BigInteger modulus = resultEntry.value;

        BigInteger p = (BigInteger) pHolder.target;
        BigInteger q = (BigInteger) qHolder.target;
        BigInteger d = (BigInteger) dHolder.target;
        BigInteger dP = (BigInteger) dpHolder.target;
        BigInteger dQ = (BigInteger) dqHolder.target;
        BigInteger qInv = (BigInteger) qInvHolder.target;

        // isProbablePrime(10) wrongly accepts a composite with probability at most 2 to the power
        // -10.
        if (!p.isProbablePrime(10)) {
            JavaCompat.throwGeneralSecurity("p is not a prime");
            return null;
        }

        if (!q.isProbablePrime(10)) {
            JavaCompat.throwGeneralSecurity("q is not a prime");
            return null;
        }

        if (!p.multiply(q).equals(modulus)) {
            JavaCompat.throwGeneralSecurity("Prime p times prime q is not equal to the public key's modulus");
            return null;
        }

        BigInteger one = BigInteger.ONE;
        BigInteger p_minus_1 = p.subtract(one);
        BigInteger q_minus_1 = q.subtract(one);
        // Computes lcm(p-1, q-1) by dividing before multiplying, which keeps the intermediate
        // product smaller. With p = 5 and q = 11: 4 / gcd(4, 10) = 2, times 10 gives 20.
        BigInteger lcm = p_minus_1.divide(p_minus_1.gcd(q_minus_1)).multiply(q_minus_1);

        // d is checked modulo the lcm, not modulo (p-1)(q-1), so any d with e*d = 1 mod lcm
        // passes. With e = 3 and d = 7: 21 mod 20 = 1.
        if (!publicExponent.multiply(d).mod(lcm).equals(one)) {
            JavaCompat.throwGeneralSecurity("D is invalid.");
            return null;
        }

        // The CRT exponents must invert e modulo p-1 and q-1. With the numbers above, dP = 3 gives
        // 9 mod 4 = 1 and dQ = 7 gives 21 mod 10 = 1.
        if (!publicExponent.multiply(dP).mod(p_minus_1).equals(one)) {
            JavaCompat.throwGeneralSecurity("dP is invalid.");
            return null;
        }

        if (!publicExponent.multiply(dQ).mod(q_minus_1).equals(one)) {
            JavaCompat.throwGeneralSecurity("dQ is invalid.");
            return null;
        }

        // qInv must invert q modulo p: with p = 5 and q = 11, qInv = 1 passes because 11 mod 5 =
        // 1.
        if (!q.multiply(qInv).mod(p).equals(one)) {
            JavaCompat.throwGeneralSecurity("qInv is invalid.");
            return null;
        }

        // The bundle receives the original holders in the order public key, p, q, d, dP, dQ, qInv.
        return new ConfigBundle(
                (ResultEntry) this.requestMap,
                (MultiTypeHolder) this.scopedRegistry,
                (MultiTypeHolder) this.thirdFactory,
                (MultiTypeHolder) this.registry,
                (MultiTypeHolder) this.lockHolder,
                (MultiTypeHolder) this.optionalFactory,
                (MultiTypeHolder) this.extraFactory
        );
    }

    /**
     * Binds a native ad into the view held in requestMap. The slots registry, scopedRegistry,
     * thirdFactory, lockHolder and optionalFactory are replaced by child views, and extraFactory
     * by an AppLauncher, so after this call the instance no longer holds its earlier contents.
     */
    public void bindViewHolder(ObjectHolder3 holder, NativeAd nativeAd, boolean isCompact) {
        View rootView = (View) requestMap;
        rootView.setVisibility(View.VISIBLE);

        registry = (TextView) ViewCompatUtils.findViewByIdOrNull(rootView, 2131297714);
        scopedRegistry = (TextView) ViewCompatUtils.findViewByIdOrNull(rootView, 2131296582);
        thirdFactory = (ImageView) ViewCompatUtils.findViewByIdOrNull(rootView, 2131296583);
        lockHolder = (ImageView) ViewCompatUtils.findViewByIdOrNull(rootView, 2131296424);
        optionalFactory = (ViewGroup) ViewCompatUtils.findViewByIdOrNull(rootView, 2131297406);

        extraFactory = new AppLauncher(rootView);
        AppLauncher launcher = (AppLauncher) extraFactory;

        nativeAd.setMuted(false);

        // holder.payload supplies the icon drawable, the dark-theme flag, the activity and the
        // colour resource.
        Logger2 info = (Logger2) holder.payload;
        Drawable iconDrawable = (Drawable) info.drawable;
        boolean isDarkTheme = info.dark;
        BaseActivity activity = (DashboardWnd) info.context;
        DrawableStateInfo stateInfo = new DrawableStateInfo();
        stateInfo.enabled = true;

        stateInfo.colorRes = info.colorResId;
        int defaultTextColor = StyleableIds.getThemeColor(activity, 2130968881, 0xFF808080);
        // Keeps the RGB part of the theme colour and sets alpha to 0x0F, about 6% opacity:
        // 0xFF808080 becomes 0x0F808080.
        stateInfo.iconRes = (defaultTextColor & 0x00FFFFFF) | 0x0F000000;
        stateInfo.sortOrder = isDarkTheme ? -5263441 : -11513776;

        Resources resources = activity.getResources();
        ThreadLocal<?> threadLocal = ThreadLocals.current;
        Drawable backgroundDrawable = resources.getDrawable(2131230855, null);

        if (backgroundDrawable != null && (backgroundDrawable instanceof GradientDrawable)) {
            GradientDrawable gradientDrawable = (GradientDrawable) backgroundDrawable;
            gradientDrawable.setColor(defaultTextColor);
        }

        // StateListDrawable uses the first entry whose states match, so the catch-all empty state
        // set must be added last. Pressed or focused states show the icon; every other state shows
        // the background.
        StateListDrawable stateListDrawable = new StateListDrawable();
        int[] pressedStateSet = {android.R.attr.state_pressed};
        stateListDrawable.addState(pressedStateSet, iconDrawable);
        int[] focusedStateSet = {android.R.attr.state_focused};
        stateListDrawable.addState(focusedStateSet, iconDrawable);
        stateListDrawable.addState(new int[0], backgroundDrawable);

        stateInfo.drawable = stateListDrawable;
        String nativeBody = nativeAd.getBody();
        if (!TextUtils.isEmpty(nativeBody)) {
            stateInfo.label = nativeBody;
        }
        stateInfo.checked = nativeAd.hasVideoContent();
        stateInfo.visible = nativeAd.hasMediaContent();
        // From here on iconRes holds holder.index, and that value is what setBackgroundColor
        // receives further down.
        stateInfo.iconRes = holder.index;

        // The video flag stays set only when the ad both has video content and reports itself as
        // video.
        if (stateInfo.checked && !nativeAd.isVideo()) {
            stateInfo.checked = false;
        }

        nativeAd.setIcon((ImageView) launcher.icon);
        ((TextView) launcher.title).setText(nativeAd.getHeadline());
        ((TextView) launcher.subtitle).setText(nativeAd.getBody());
        ((View) launcher.background).setBackgroundColor(stateInfo.iconRes);

        String storeName = nativeAd.getStore();
        // The store name is upper-cased with the default locale; a null name stays null and is set
        // as the label text.
        String displayStore = storeName == null ? null : storeName.toUpperCase(Locale.getDefault());
        ((TextView) launcher.label).setText(displayStore);

        ((TextView) scopedRegistry).setVisibility(View.GONE);
        ((ImageView) thirdFactory).setVisibility(View.GONE);
        ((TextView) registry).setText(isCompact ? 2131886869 : 2131886109);

        // With video, the ad renders its image into lockHolder. Otherwise the non-compact layout
        // clears that image and fills it with the colour from SettingsHelper.getSbIconColor.
        if (stateInfo.checked) {
            nativeAd.setImage((ImageView) lockHolder);
        } else if (!isCompact) {
            ((ImageView) lockHolder).setImageDrawable(null);
            String prefsTag = PrefsWnd.TAG;
            ((ImageView) lockHolder).setBackgroundColor(SettingsHelper.getSbIconColor());
        }

        ((ImageView) lockHolder).setAlpha(1.0F);
        if ((ViewGroup) optionalFactory != null) {
            if (nativeAd.hasMediaContent()) {
                ((ViewGroup) optionalFactory).setVisibility(View.VISIBLE);
                nativeAd.setAdChoicesContainer((ViewGroup) optionalFactory);
                ((ImageView) lockHolder).setAlpha(0.2F);
            } else {
                ((ViewGroup) optionalFactory).setVisibility(View.GONE);
            }
        }

        // The compact layout registers the image before the headline text. The non-compact one
        // puts the text first, adds the AdChoices container when it is shown, and turns off clicks
        // on three views. The launcher's icon, title, subtitle and label are registered in both
        // cases.
        ArrayList<View> viewList = new ArrayList<>(16);
        if (isCompact) {
            viewList.add(((ImageView) lockHolder));
            viewList.add(((TextView) registry));
        } else {
            ((ImageView) lockHolder).setClickable(false);
            viewList.add(((TextView) registry));
            viewList.add(((ImageView) lockHolder));
            if ((ViewGroup) optionalFactory != null && nativeAd.hasMediaContent()) {
                viewList.add((ViewGroup) optionalFactory);
            }
            ((TextView) scopedRegistry).setClickable(false);
            ((ImageView) thirdFactory).setClickable(false);
        }
        viewList.add((ImageView) launcher.icon);
        viewList.add((TextView) launcher.title);
        viewList.add((TextView) launcher.subtitle);
        viewList.add((TextView) launcher.label);

        nativeAd.registerInteractionViews(rootView, viewList);
    }

    @Override
    public Object createDependencies() {
        // Reads the application and the string pair from CallbackAdapter payloads and the
        // providers from ProviderWrapper slots, and uses optionalFactory as it is.
        Application application = (Application) ((CallbackAdapter) requestMap).payload;
        SessionProvider sessionProvider = (SessionProvider) ((ProviderWrapper) registry).get();
        ConfigProvider configProvider = (ConfigProvider) ((ProviderWrapper) scopedRegistry).get();
        NetworkProvider networkProvider = (NetworkProvider) ((ProviderWrapper) thirdFactory).get();
        StringPair stringPair = (StringPair) ((CallbackAdapter) lockHolder).payload;
        StorageProvider storageProvider = (StorageProvider) ((ProviderWrapper) extraFactory).get();
        ConfigHolder5 configHolder5 = (ConfigHolder5) optionalFactory;

        return new AppDependencies(
            application,
            configProvider,
            networkProvider,
            stringPair,
            configHolder5,
            storageProvider
        );
    }

    /**
     * Must run after collectRegistrations has filled the global registry, or a requirement-1
     * dependency on an interface registered later throws. For each dependency of each request,
     * requirement 2 gets an empty scoped entry if none exists. Any other requirement missing from
     * the global registry throws for 1 and gets a no-op placeholder binding otherwise.
     */
    public void validateRequests() {
        HashMap<RequestKey, Binding> requests = (HashMap<RequestKey, Binding>) requestMap;
        HashMap<InterfaceKey, Binding> globalRegistry = (HashMap<InterfaceKey, Binding>) registry;
        HashMap<InterfaceKey, Binding> scopedRegistry = (HashMap<InterfaceKey, Binding>) this.scopedRegistry;

        for (RequestKey requestKey : requests.keySet()) {
            for (Dependency2 dep : (Set<Dependency2>) requestKey.dependencies) {
                boolean isScoped = dep.requirement == 2;

                InterfaceKey interfaceKey = dep.key;

                if (isScoped && !scopedRegistry.containsKey(interfaceKey)) {
                    // A scoped dependency starts out with an empty set of bindings.
                    Set emptySet = Collections.EMPTY_SET;
                    ScopedBinding scopedBinding = new ScopedBinding();
                    scopedBinding.resolved = null;
                    // The set is backed by a ConcurrentHashMap, so it accepts concurrent updates;
                    // here it stays empty.
                    scopedBinding.bindings = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    scopedBinding.bindings.addAll(emptySet);
                    scopedRegistry.put(interfaceKey, scopedBinding);
                } else if (!globalRegistry.containsKey(interfaceKey)) {
                    byte requirement = dep.requirement;
                    if (requirement == 1) {
                        throw new DependencyException("Unsatisfied dependency for component " + requestKey + ": " + interfaceKey, (byte) 1);
                    }
                    // Requirement 2 reaches this point only when a scoped entry already exists,
                    // and then adds nothing to the global registry.
                    if (requirement != 2) {
                        globalRegistry.put(interfaceKey, new BindingResult(
                            BindingResult.NO_OP_HANDLER, BindingResult.EMPTY_PROVIDER
                        ));
                    }
                }
            }
        }
    }

    @Override
    public BindingLookup resolveBinding(InterfaceKey interfaceKey) {
        // Never returns null: a missing key becomes a no-op result, a BindingResult is returned as
        // is, and any other binding is wrapped with a null handler.
        Binding binding = findBinding(interfaceKey);
        if (binding == null) {
            return new BindingResult(BindingResult.NO_OP_HANDLER, BindingResult.EMPTY_PROVIDER);
        }
        if (binding instanceof BindingResult) {
            return (BindingResult) binding;
        }
        return new BindingResult(null, binding);
    }

    @Override
    public synchronized Binding findBinding(InterfaceKey interfaceKey) {
        // Synchronized on this container like findScopedBinding; the key goes through
        // Launcher.checkNotNull before the lookup.
        Launcher.checkNotNull(interfaceKey, "Null interface requested.");
        return (Binding) ((HashMap<InterfaceKey, Binding>) registry).get(interfaceKey);
    }

    public ArrayList collectRegistrations(ArrayList requestKeys) {
        HashMap<RequestKey, Binding> requests = (HashMap<RequestKey, Binding>) requestMap;
        HashMap<InterfaceKey, Binding> globalRegistry = (HashMap<InterfaceKey, Binding>) registry;
        ArrayList<DispatchRunnable> errors = new ArrayList<>();

        for (Object obj : requestKeys) {
            RequestKey requestKey = (RequestKey) obj;

            if (requestKey.scoped) {
                continue;
            }

            Binding bindingToRegister = requests.get(requestKey);

            for (InterfaceKey interfaceKey : (Set<InterfaceKey>) requestKey.interfaces) {
                if (!globalRegistry.containsKey(interfaceKey)) {
                    globalRegistry.put(interfaceKey, bindingToRegister);
                } else {
                    BindingResult existingBinding = (BindingResult) globalRegistry.get(interfaceKey);
                    errors.add(new DispatchRunnable(existingBinding, bindingToRegister, (byte) 7));
                }
            }
        }
        return errors;
    }

    /**
     * Unlike collectRegistrations, this reads every scoped key from requestMap itself. Bindings
     * are first grouped per interface in HashSets, so equal bindings collapse to one. An interface
     * new to the scoped registry gets all of them; one already present gets none and yields one
     * DispatchRunnable per binding instead.
     */
    public ArrayList collectScopedBindings() {
        HashMap<RequestKey, Binding> requests = (HashMap<RequestKey, Binding>) requestMap;
        HashMap<InterfaceKey, ScopedBinding> scopedRegistry = (HashMap<InterfaceKey, ScopedBinding>) this.scopedRegistry;
        ArrayList<DispatchRunnable> errors = new ArrayList<>();

        HashMap<InterfaceKey, Set<Binding>> groupedScopedBindings = new HashMap<>();

        for (Map.Entry<RequestKey, Binding> entry : requests.entrySet()) {
            RequestKey requestKey = entry.getKey();
            if (!requestKey.scoped) {
                continue;
            }

            Binding binding = entry.getValue();
            for (InterfaceKey interfaceKey : (Set<InterfaceKey>) requestKey.interfaces) {
                if (!groupedScopedBindings.containsKey(interfaceKey)) {
                    groupedScopedBindings.put(interfaceKey, new HashSet<>());
                }
                groupedScopedBindings.get(interfaceKey).add(binding);
            }
        }

        for (Map.Entry<InterfaceKey, Set<Binding>> entry : groupedScopedBindings.entrySet()) {
            if (!scopedRegistry.containsKey(entry.getKey())) {
                ScopedBinding scopedBinding = new ScopedBinding();
                scopedBinding.resolved = null;
                scopedBinding.bindings = Collections.newSetFromMap(new ConcurrentHashMap<>());
                scopedBinding.bindings.addAll(entry.getValue());
                scopedRegistry.put(entry.getKey(), scopedBinding);
            } else {
                ScopedBinding existingScopedBinding = (ScopedBinding) scopedRegistry.get(entry.getKey());
                Set<Binding> newBindings = entry.getValue();
                for (Binding binding : newBindings) {
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(existingScopedBinding, binding, (byte) 8);
                    errors.add(dispatchRunnable);
                }
            }
        }
        return errors;
    }

    @Override
    public synchronized Binding findScopedBinding(InterfaceKey interfaceKey) {
        ScopedBinding binding = (ScopedBinding) ((HashMap) scopedRegistry).get(interfaceKey);
        if (binding != null) {
            return binding;
        }
        return EMPTY_BINDING;
    }

    /**
     * The requestMap parameter hides the field of the same name; only the argument is iterated.
     */
    public void releaseScopedObjects(HashMap requestMap, boolean includeScoped) {
        HashMap<RequestKey, Binding> locksToRelease = (HashMap<RequestKey, Binding>) requestMap;

        for (Map.Entry<RequestKey, Binding> entry : locksToRelease.entrySet()) {
            RequestKey requestKey = entry.getKey();
            Binding binding = entry.getValue();
            byte lifetime = requestKey.lifetime;

            // Bindings with lifetime 1 are always fetched through get(), those with lifetime 2
            // only when includeScoped is true, and other lifetimes are skipped.
            if (lifetime == 1 || (lifetime == 2 && includeScoped)) {
                binding.get();
            }
        }

        LockableCollection lockableHolder = (LockableCollection) this.lockHolder;
        Collection collectionToConsume = null;

        // The pending items are taken and the field is set to null under the holder's lock, so a
        // second call finds null and skips the check; the iteration below runs outside the lock.
        synchronized (lockableHolder) {
            if (lockableHolder.items != null) {
                collectionToConsume = lockableHolder.items;
                lockableHolder.items = null;
            }
        }

        if (collectionToConsume != null) {
            // Any pending item left at this point is an error.
            Iterator iterator = collectionToConsume.iterator();
            // A non-empty collection ends the call with the exception built by
            // MessageFormatter.unexpectedElement; an empty one passes.
            if (iterator.hasNext()) {
                throw MessageFormatter.unexpectedElement(iterator);
            }
        }
    }

    /**
     * Leaves every slot null; buildRsaPrivateKey on such an instance stops at the absent public
     * key.
     */
    public ComponentContainer() {}
}
