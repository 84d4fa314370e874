/*
 * Builds and holds application-wide dependencies. The constructor wraps each supplied provider
 * through ColorUtils3.wrap and stores the application context rather than the given one. It then
 * builds a SettingsReader and a LeftPart that share those same wrapped providers. The static
 * initializeIfNeeded installs a default registry in CommonUtils2 when neither an instance
 * reference nor a registry exists yet.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class DependencyHolder2 {
	public static final Object LOCK = new Object();
	/**
	 * Checked by initializeIfNeeded; while it stays empty the default registry may be installed.
	 */
	public static final AtomicReference sInstanceRef = new AtomicReference<>();
	public static volatile DependencyHolder2 instance = null;
	public static final ValueProvider6 defaultProvider = ColorUtils3.wrap(FlagHolder2.TYPE_29);
	public final TaskHolder2 mutex;
	
	public final Context appContext;
	
	public final ValueProvider6 primaryProvider;
	public final ValueProvider6 secondaryProvider;
	public final ValueProvider6 delegateProvider;
	public final SettingsReader sessionManager;
	public final ValueProvider6 settingsProvider;
	
	public final LeftPart eventStore;
	
	public DependencyHolder2(final Context context,
							 final ValueProvider6 primaryProvider,
							 final ValueProvider6 secondaryProvider,
							 final TaggedDelegate delegate,
							 final ValueProvider6 featureProvider,
							 final Lock2 settings) {
		mutex = new TaskHolder2((byte) 25);
		// The given context is used only to reach the application context, so no shorter-lived
		// context is kept.
		final Context applicationContext = context.getApplicationContext();
		final ValueProvider6 provider = ColorUtils3.wrap(primaryProvider);
		final ValueProvider6 provider2 = ColorUtils3.wrap(secondaryProvider);
		final ValueProvider6 provider3 = ColorUtils3.wrap(new TaggedHolder(delegate, (byte) 9));
		ColorUtils3.wrap(featureProvider);
		final ValueProvider6 provider5 = ColorUtils3.wrap(settings);
		appContext = applicationContext;
		this.primaryProvider = provider;
		this.secondaryProvider = provider2;
		delegateProvider = provider3;
		// Must run after the provider fields are assigned, because both helpers read
		// this.primaryProvider and this.secondaryProvider and would otherwise see null.
		sessionManager = new SettingsReader(appContext, this.primaryProvider, this.secondaryProvider);
		settingsProvider = provider5;
		eventStore = new LeftPart(appContext, this.primaryProvider, delegateProvider, this.secondaryProvider);
	}
	
	public static void initializeIfNeeded() {
		// Acquires and releases the registry lock before reading the registry.
		synchronized (CommonUtils2.lock) {
		}
		// The registry is installed only when it is still null, so an existing registry is never
		// replaced.
		if (DependencyHolder2.sInstanceRef.get() == null && CommonUtils2.registry == null) {
			CommonUtils2.registry = new ErrorResult((byte) 7);
		}
	}
	
	public final ConfigSnapshot getConfig() {
		// Casts the primary provider's value, so anything other than a ConfigSnapshot throws
		// ClassCastException.
		return (ConfigSnapshot) primaryProvider.get();
	}
}
