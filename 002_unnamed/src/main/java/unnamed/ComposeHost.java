/*
 * Holds the per-view state for hosting composed content in an Android View. The constructor reuses
 * objects from a previous host: some whenever one is given, others only when both views report the
 * same context. `ensureViewTreeOwners` fills the task handler and the lifecycle, saved-state and
 * view-model owners from the view tree. `setContent` reads the lifecycle and saved-state owners
 * and provides them, with the caches and view objects, as composition locals around the content.
 * Attach and detach are counted so that listener registration and teardown happen only at the
 * first attach and the last detach. `onConfigurationChanged` updates the shared configuration,
 * trims and clears caches and refreshes dependent state.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComposeHost {
    /**
     * Set at the start of `ensureViewTreeOwners`, so the lookups run at most once. A later call
     * returns at once even if an earlier one stopped after reporting a missing owner.
     */
    public boolean ownersInitialized;
    /**
     * Read only in `onDetachedFromWindow`, where it chooses between posting the listener once more
     * and removing its pending posts.
     */
    public boolean isAttached;
    public SavedStateOwner savedStateOwner;
    /**
     * Captured at the first attach and set back to null at the last detach. It stays null if the
     * view had no handler when attached.
     */
    public Handler handler;
    public ViewHostState viewHostState;
    public final MultiHolder multiHolder;
    public ViewModelOwnerValue viewModelOwner;
    /**
     * Shared with the previous host when the contexts match. It is re-read from the context when a
     * configuration change includes bit 0x10000000.
     */
    public final Channel2 fontScaleState;
    /**
     * Reused from any previous host regardless of context, so it is locked while being cleared.
     */
    public final SharedCache sharedCache;
    public final HostListener hostListener;
    public final View view;
    public AbstractTaskHandler taskHandler;
    public PointerTracker pointerTracker;
    /**
     * Always created new for each host, unlike most of the fields.
     */
    public final AnimatedOffsetState offsetState;
    public LifecycleActivity lifecycleOwner;
    public final TouchHelper touchHelper;
    public final ContentHolder contentHolder;
    public final SnapshotHolder snapshotHolder;
    public final DrawScope drawScope;
    /**
     * Mutable copy that `updateFrom` changes in place. When it is shared between hosts, a change
     * applied through one host is already in place for the other, so the other sees no difference
     * for it.
     */
    public final Configuration currentConfiguration;
    public final Channel2 configurationState;
    public List pendingList;
    /**
     * Maps keys to weak references to `CacheEntry`. Entries whose referent is gone are pruned on
     * configuration changes.
     */
    public final WeakValueMap weakCache;
    /**
     * Null for a host built without a previous host. Otherwise it is created lazily on the
     * previous host and shared with it.
     */
    public ReferenceCache referenceCache;
    public final ObjectWrapper accessibilityWrapper;
    public final PreferencesSerializer serializer;
    public final DbReadyRunnable readyRunnable;
    public final ViewConfigWrapper viewConfigWrapper;
    /**
     * Number of unmatched attaches. Setup runs only on the change from 0 to 1, and teardown only
     * when it returns to 0.
     */
    public int attachCount;
    /**
     * True only when accessibility is enabled and touch exploration is also enabled at the first
     * attach.
     */
    public boolean touchExplorationEnabled;
    /**
     * Set when a relevant configuration change arrives below API 33. It is cleared at the first
     * attach and the last detach.
     */
    public boolean pendingLayout;
    /**
     * Holds whether the AccessibilityManager reported itself enabled at the first attach.
     */
    public boolean hasFocus;

    /**
     * Fills only the owners that are still null, so values passed to the constructor are kept.
     * `setContent` calls this before reading the lifecycle and saved-state owners.
     */
    public final void ensureViewTreeOwners() {
        View hostView = this.view;
        if (this.ownersInitialized) {
            return;
        }
        this.ownersInitialized = true;
        // The host view is searched first, then each ancestor, so the nearest registered handler
        // wins. A new one is created for the host view only when none is found.
        if (this.taskHandler == null) {
            AbstractTaskHandler settings = ViewTaskHandlers.find(hostView);
            if (settings == null) {
                ViewParent parent = hostView.getParent();
                // Stops at the first parent that is not a View, such as the view root.
                while (settings == null && (parent instanceof View)) {
                    View nextParent = (View) parent;
                    settings = ViewTaskHandlers.find(nextParent);
                    parent = FloatMath.getParent(nextParent);
                }
            }
            if (settings == null) {
                settings = ViewTaskHandlers.create(hostView);
            }
            this.taskHandler = settings;
        }
        if (this.lifecycleOwner == null) {
            LifecycleActivity owner = ChannelUtil.findLifecycleOwner(hostView);
            // Reporting and returning here leaves the saved-state and view-model owners unresolved
            // for the life of this host.
            if (owner == null) {
                CoroutineErrors.reportError("Composed into a View which doesn't propagate ViewTreeLifecycleOwner!");
                return;
            } else {
                this.lifecycleOwner = owner;
            }
        }
        if (this.savedStateOwner == null) {
            SavedStateOwner element = HandlerQueue.findSavedStateOwner(hostView);
            if (element == null) {
                CoroutineErrors.reportError("Composed into a View which doesn't propagate ViewTreeSavedStateRegistryOwner!");
                return;
            } else {
                this.savedStateOwner = element;
            }
        }
        // No error is reported for this owner; a null lookup result is simply stored.
        if (this.viewModelOwner == null) {
            this.viewModelOwner = BuildChecker.findViewModelOwner(hostView);
        }
    }

    public final void onConfigurationChanged(Configuration configuration) {
        // `updateFrom` copies the changed fields into the current configuration and returns a
        // bitmask of what changed. Zero means nothing differs, so no cache or state is touched.
        int i = this.currentConfiguration.updateFrom(configuration);
        if (i != 0) {
            // Drop cached entries that are gone or need new resources for this change
            Iterator iterator = this.weakCache.map.entrySet().iterator();
            while (iterator.hasNext()) {
                CacheEntry cacheEntry = (CacheEntry) ((WeakReference) ((Map.Entry) iterator.next()).getValue()).get();
                if (cacheEntry == null || Configuration.needNewResources(i, cacheEntry.configChanges)) {
                    iterator.remove();
                }
            }
            ((MutableState) this.configurationState).setValue(new Configuration(configuration));

            SharedCache sharedCache = this.sharedCache;
            synchronized (sharedCache) {
                sharedCache.cache.clear();
            }
            // The font scale state is rebuilt only when the change mask has this bit.
            if ((0x10000000 & i) != 0) {
                Channel2 reliabilityState = this.fontScaleState;
                FontScale result = FontScaleHolder.get(this.view.getContext());
                ((MutableState) reliabilityState).setValue(result);
            }
            // Any changed bit inside mask 0x2fff1d80 applies. Below API 33 the change is only
            // recorded in `pendingLayout`, and the method returns.
            if ((i & 0x2fff1d80) != 0) {
                if (Build.VERSION.SDK_INT < 33) {
                    this.pendingLayout = true;
                    return;
                }
                AnimatedOffsetState animatedOffsetState = this.offsetState;
                DbReadyRunnable dbReadyRunnable = this.readyRunnable;
                Channel2 stateFlow1 = animatedOffsetState.sizeState;
                // When `sizeState` is null there is nothing to push. The provider stored at attach
                // time serves that case instead.
                if (stateFlow1 != null) {
                    Object result2 = dbReadyRunnable.invoke();
                    ((MutableState) stateFlow1).setValue(result2);
                }
            }
        }
    }

    /**
     * Objects are inherited in two tiers. `sharedCache`, `drawScope`, `snapshotHolder` and
     * `referenceCache` come from any previous host, while the rest require matching contexts. For
     * example, a previous host with a different context still lends `sharedCache`, but a new
     * `weakCache` is built.
     */
    public ComposeHost(ComposeHost previous, View view, AbstractTaskHandler initTaskHandler, LifecycleActivity initLifecycleOwner, SavedStateOwner initSavedStateOwner, ViewModelOwnerValue initViewModelOwner) {
        Context previousContext;
        boolean sharedCaches;
        this.view = view;
        this.taskHandler = initTaskHandler;
        this.lifecycleOwner = initLifecycleOwner;
        this.savedStateOwner = initSavedStateOwner;
        this.viewModelOwner = initViewModelOwner;
        if (previous != null) {
            previousContext = previous.view.getContext();
        } else {
            previousContext = null;
        }

        // The shared branches below dereference `previous`, so they depend on this being false
        // when `previousContext` is null.
        boolean contextMatches = AppUtils4.isSameContext(previousContext, view.getContext());
        sharedCaches = contextMatches;
        WeakValueMap weakValueMap;
        if (!contextMatches) {
            weakValueMap = new WeakValueMap();
        } else {
            weakValueMap = previous.weakCache;
        }
        this.weakCache = weakValueMap;
        SharedCache sharedCache;
        if (previous != null) {
            sharedCache = previous.sharedCache;
        } else {
            sharedCache = new SharedCache();
        }
        this.sharedCache = sharedCache;
        ReferenceCache referenceCache;
        if (previous != null) {
            referenceCache = previous.referenceCache;
            // Created on demand and written back into `previous`, so both hosts hold the same
            // instance afterwards.
            if (referenceCache == null) {
                referenceCache = new ReferenceCache();
                previous.referenceCache = referenceCache;
            }
        } else {
            referenceCache = null;
        }
        this.referenceCache = referenceCache;
        Configuration config;
        if (sharedCaches) {
            config = previous.currentConfiguration;
        } else {
            // The resources' configuration is copied, so later `updateFrom` calls never change the
            // object the resources return.
            Configuration resourceConfig = view.getContext().getResources().getConfiguration();
            config = new Configuration(resourceConfig);
        }
        this.currentConfiguration = config;
        Channel2 configurationState;
        if (!sharedCaches) {
            // The state keeps its own copy, and structural equality means setting an equal
            // configuration does not count as a change.
            configurationState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(new Configuration(this.currentConfiguration), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        } else {
            configurationState = previous.configurationState;
        }
        this.configurationState = configurationState;
        ObjectWrapper accessibilityWrapper;
        if (!sharedCaches) {
            Context context = view.getContext();
            accessibilityWrapper = new ObjectWrapper();
            // The accessibility service is fetched once per distinct context and read at each
            // first attach.
            Object systemService = context.getSystemService("accessibility");
            accessibilityWrapper.target = (AccessibilityManager) systemService;
        } else {
            accessibilityWrapper = previous.accessibilityWrapper;
        }
        this.accessibilityWrapper = accessibilityWrapper;
        PointerTracker pointerTracker;
        if (sharedCaches) {
            pointerTracker = previous.pointerTracker;
            // Created lazily on the previous host with the previous host's context, which matches
            // this view's context in this branch.
            if (pointerTracker == null) {
                Context context = previous.view.getContext();
                pointerTracker = new PointerTracker(context);
                previous.pointerTracker = pointerTracker;
            }
        } else {
            pointerTracker = null;
        }
        this.pointerTracker = pointerTracker;
        MultiHolder multiHolder;
        if (!sharedCaches) {
            Context context = view.getContext();
            multiHolder = new MultiHolder(context, (byte) 1);
        } else {
            multiHolder = previous.multiHolder;
        }
        this.multiHolder = multiHolder;
        ContentHolder contentHolder;
        if (!sharedCaches) {
            contentHolder = new ContentHolder(this.multiHolder);
        } else {
            contentHolder = previous.contentHolder;
        }
        this.contentHolder = contentHolder;
        PreferencesSerializer serializer;
        if (!sharedCaches) {
            view.getContext();
            serializer = new PreferencesSerializer((byte) 25);
        } else {
            serializer = previous.serializer;
        }
        this.serializer = serializer;

        Channel2 state;
        if (!sharedCaches) {
            FontScale struct = FontScaleHolder.get(view.getContext());
            state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(struct, ProtoHelper.referentialEqualityPolicy);
        } else {
            state = previous.fontScaleState;
        }
        this.fontScaleState = state;
        TouchHelper touchHelper;
        // Reused only for the very same view; any other view gets its own helper, whatever its
        // context.
        if (view != (previous != null ? previous.view : null)) {
            touchHelper = new TouchHelper(view);
        } else {
            touchHelper = previous.touchHelper;
        }
        this.touchHelper = touchHelper;
        ViewConfigWrapper wrapper;
        if (!sharedCaches) {
            ViewConfiguration config2 = ViewConfiguration.get(view.getContext());
            wrapper = new ViewConfigWrapper(config2);
        } else {
            wrapper = previous.viewConfigWrapper;
        }
        this.viewConfigWrapper = wrapper;
        DrawScope drawScope;
        if (previous == null) {
            drawScope = new DrawScope();
        } else {
            drawScope = previous.drawScope;
        }
        this.drawScope = drawScope;
        Context context = view.getContext();
        this.offsetState = new AnimatedOffsetState(context);
        SnapshotHolder snapshotHolder;
        if (previous != null) {
            snapshotHolder = previous.snapshotHolder;
        } else {
            snapshotHolder = new SnapshotHolder();
        }
        this.snapshotHolder = snapshotHolder;
        byte b = 21;
        // Captures this host; its result is pushed into the offset state's `sizeState`.
        this.readyRunnable = new DbReadyRunnable(this, b);
        this.hostListener = new HostListener(this);
    }

    public final void setContent(WindowHost embeddingView, ComposableLambda content, Composer composer, int i2) {
        Set set;
        Object obj;
        composer.startRestartGroup(123858079);
        // Each parameter takes a 3-bit slot: 4 or 2 for the view, 32 or 16 for the content, 256 or
        // 128 for this host. With `i2` = 0 and nothing changed, `i3` = 146, and `146 & 147` equals
        // 146, so the group may be skipped. If only the content changed, `i3` = 162 and `162 &
        // 147` = 130, so it runs.
        int i3 = i2 | (composer.changed(embeddingView) ? 4 : 2) | (composer.changed(content) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            Object valueObject = embeddingView.getTag(2131297324);
            // A tag is accepted when it is a Set and is either not a `Marker2` or is a
            // `CompositionSet`.
            if (!(!(valueObject instanceof Set) || (valueObject instanceof Marker2) && !(valueObject instanceof CompositionSet))) {
                set = (Set) valueObject;
            } else {
                set = null;
            }
            // Falls back to the same tag on the direct parent, but only when that parent is a
            // View.
            if (set == null) {
                ViewParent parent = embeddingView.getParent();
                View view = null;
                if (parent instanceof View) {
                    view = (View) parent;
                }
                if (view == null) {
                    obj = null;
                } else {
                    obj = view.getTag(2131297324);
                }
                if (!(!(obj instanceof Set) || (obj instanceof Marker2) && !(obj instanceof CompositionSet))) {
                    set = (Set) obj;
                }
            }
            // When a set is found, this composition's key hash is recorded in it. The composer is
            // then forced to recompose and reuse, its slot table and invalidations are cleared,
            // and its interpreter positions are rewound to the snapshot offsets.
            if (set != null) {
                set.add(composer.currentCompositeKeyHash());
                composer.forceRecompose = true;
                composer.forceReuse = true;
                composer.slotTable.clear();
                TrackingList trackingList = composer.invalidations;
                trackingList.clear();
                Interpreter interpreter = composer.interpreter;
                InterpreterSnapshot interpreterSnapshot = interpreter.snapshot;
                interpreter.lastSlot = interpreterSnapshot.slotOffset;
                interpreter.lastIndex = interpreterSnapshot.indexOffset;
            }

            composer.startReplaceGroup(479840575);
            StorageRepository viewProvider = WindowProviders.instance.provide(embeddingView);
            ProvidableLocal asProvided = DefaultTransition.DEFAULT;

            ensureViewTreeOwners();
            LifecycleActivity lifecycleOwner = this.lifecycleOwner;

            StorageRepository lifecycleStateObserver = asProvided.provide(lifecycleOwner);
            androidx.compose.runtime.gpx defaultSavedStateOwner = LocalSavedStateRegistryOwnerHolder.defaultOwner;
            // The second call returns immediately because `ownersInitialized` is already set.
            ensureViewTreeOwners();
            SavedStateOwner savedStateOwner = this.savedStateOwner;
            StorageRepository localSavedStateOwner = defaultSavedStateOwner.鰤(savedStateOwner);
            StorageRepository localViewModelStoreOwner = ViewKeySets.instance.provide(set);
            StorageRepository localContext = CompositionLocals.LocalContext.provide(embeddingView.getContext());
            StorageRepository localConfiguration = CompositionLocals.LocalConfiguration.provide(embeddingView.getConfiguration());
            ProvidableLocal imeObserverProvider = StateFactories.instance;

            // The changed() check is skipped when the caller already reports the view as changed
            boolean observerChanged = ((i3 & 14) == 4) || composer.changed(embeddingView);
            // Remembered values are read by position, so the two `rememberedValue` reads must keep
            // this order on every recomposition.
            Object cachedObserver = composer.rememberedValue();
            ComposerCompanion empty = ComposerCompanion.EMPTY;
            // The observer is rebuilt when the view changed or nothing has been remembered in this
            // slot yet.
            if (observerChanged || cachedObserver == empty) {
                cachedObserver = new HostCapture(embeddingView, (byte) 3);
                composer.updateRememberedValue(cachedObserver);
            }

            SuspensionInvoker observer1 = (SuspensionInvoker) cachedObserver;
            StorageRepository imeStackGetter = new StorageRepository(imeObserverProvider, null, false, null, observer1, false);
            ProvidableLocal scrollableProvider = LocalSpacing.spacingLocal;

            observerChanged = ((i3 & 14) == 4) || composer.changed(embeddingView);
            cachedObserver = composer.rememberedValue();
            if (observerChanged || cachedObserver == empty) {
                cachedObserver = new HostCapture(embeddingView, (byte) 4);
                composer.updateRememberedValue(cachedObserver);
            }

            SuspensionInvoker observer2 = (SuspensionInvoker) cachedObserver;

            StorageRepository scrollableProvider2 = new StorageRepository(scrollableProvider, null, false, null, observer2, false);

            StorageRepository snapshotObserverProvider2 = HostDefaults.instance.provide(embeddingView.getHostDefaultProvider());
            StorageRepository localView = CompositionLocals.LocalView.provide(embeddingView.getView());
            StorageRepository viewConfigProvider2 = LocalSpacing.viewConfigurationLocal.provide(embeddingView.getViewConfiguration());
            StorageRepository contextualProvider = CompositionLocals.LocalWeakCache.provide(this.weakCache);
            StorageRepository contextualProvider2 = CompositionLocals.LocalSharedCache.provide(this.sharedCache);

            int identifierHash = 1409209137;

            // The thirteen providers are applied in array order around `HostContent`, which wraps
            // the view and the caller's content.
            PrefStateKt.provideLocals(new StorageRepository[]{viewProvider, lifecycleStateObserver, localSavedStateOwner, localViewModelStoreOwner, localContext, localConfiguration, imeStackGetter, scrollableProvider2, snapshotObserverProvider2, localView, viewConfigProvider2, contextualProvider, contextualProvider2}, ComposableLambdaKt.composableLambda(identifierHash, new HostContent(embeddingView, content, (byte) 8), composer), composer, 48);

            composer.endReplaceGroup(false);
        } else {
            composer.skipToGroupEnd();
        }

        // A non-null scope means this group can restart. Its block captures this host, the view,
        // the content and the original `i2`.
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new SetContentUpdate(this, embeddingView, content, i2, (byte) 5);
        }
    }

    public final void onAttachedToWindow() {
        boolean touchExplorationEnabled;
        // Nested attaches only raise the count; all setup below runs once per attach cycle.
        int attachCount = this.attachCount;
        this.attachCount = attachCount + 1;
        if (attachCount == 0) {
            View composeView = this.view;
            Context composeContext = composeView.getContext();
            HostListener hostListener = this.hostListener;
            composeContext.registerComponentCallbacks(hostListener);
            // Applies the current resource configuration now, because changes made while no
            // callbacks were registered were not seen.
            onConfigurationChanged(composeView.getResources().getConfiguration());
            boolean composeViewHasFocus = composeView.hasWindowFocus();
            AnimatedOffsetState offsetState = this.offsetState;
            Channel2 expandedState = offsetState.expandedState;
            Boolean composeViewHasFocus2 = composeViewHasFocus;
            ((MutableState) expandedState).setValue(composeViewHasFocus2);
            Channel2 sizeState = offsetState.sizeState;
            DbReadyRunnable readyRunnable = this.readyRunnable;

            // Without a size state, the offset state keeps the runnable as its provider until the
            // last detach clears it. Otherwise the value is pushed at once.
            if (sizeState == null) {
                offsetState.sizeProvider = readyRunnable;
            }
            if (sizeState != null) {
                Object readyResult = readyRunnable.invoke();
                ((MutableState) sizeState).setValue(readyResult);
            }
            composeView.getViewTreeObserver().addOnWindowFocusChangeListener(hostListener);
            composeView.getViewTreeObserver().addOnGlobalLayoutListener(hostListener);
            this.pendingLayout = false;

            ObjectWrapper accessibilityWrapper = this.accessibilityWrapper;
            AccessibilityManager systemService = (AccessibilityManager) accessibilityWrapper.target;
            boolean accessibilityManagerEnabled = systemService.isEnabled();
            this.hasFocus = accessibilityManagerEnabled;
            touchExplorationEnabled = (!accessibilityManagerEnabled || !systemService.isTouchExplorationEnabled()) ? false : true;
            this.touchExplorationEnabled = touchExplorationEnabled;

            Handler viewHandler = composeView.getHandler();
            this.handler = viewHandler;
            // The handler can be null, and then no initial post happens.
            if (viewHandler != null) {
                viewHandler.post(hostListener);
            }
        }
    }

    public final void onDetachedFromWindow() {
        Handler handler;
        int nextAttachCount = this.attachCount - 1;
        this.attachCount = nextAttachCount;
        // Clamped so an unmatched detach never makes the count negative. A detach with the count
        // already at zero still runs the teardown.
        if (nextAttachCount < 0) {
            this.attachCount = 0;
            nextAttachCount = 0;
        }
        if (nextAttachCount == 0) {
            View composeView = this.view;
            Context context = composeView.getContext();
            HostListener hostListener = this.hostListener;
            context.unregisterComponentCallbacks(hostListener);
            AnimatedOffsetState offsetState = this.offsetState;
            if (offsetState.sizeState == null) {
                offsetState.sizeProvider = null;
            }

            composeView.getViewTreeObserver().removeOnWindowFocusChangeListener(hostListener);
            composeView.getViewTreeObserver().removeOnGlobalLayoutListener(hostListener);
            this.pendingLayout = false;

            boolean attached = this.isAttached;
            handler = this.handler;
            // When `isAttached` is set, the listener is posted one more time. Otherwise any
            // pending posts of it are removed before the handler reference is dropped.
            if (attached) {
                if (handler != null) {
                    handler.post(hostListener);
                }
            } else if (handler != null) {
                handler.removeCallbacks(hostListener);
            }
            this.handler = null;
        }
    }
}
