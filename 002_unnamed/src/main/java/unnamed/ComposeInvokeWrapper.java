/*
 * Captures a composable call's arguments and change masks so it can be rerun later as a
 * two-argument function. invoke casts its first argument to the Composer, normalizes the stored
 * masks and forwards everything to SharedHelpers.render. It ignores its second argument and
 * returns the Kotlin unit value.
 */
package unnamed;

public final class ComposeInvokeWrapper implements BinaryFunction {

	public final ScopeState scope;
	public final OwnerState owner;
	public final ContextState context;
	public final HandlerState handler;
	public final TypeState type;
	public final ConfigState config;
	public final boolean skipDefaults;
	public final OptionsState options;
	public final RegistryState registry;
	public final CallbacksState callbacks;
	public final int changed;
	public final int changed1;
	public final short code;

	public ComposeInvokeWrapper(ScopeState scope, OwnerState owner, ContextState context, HandlerState handler,
			TypeState type, ConfigState config, boolean skipDefaults, OptionsState options, RegistryState registry,
			CallbacksState callbacks, int changed, int changed1, int code) {
		this.scope = scope;
		this.owner = owner;
		this.context = context;
		this.handler = handler;
		this.type = type;
		this.config = config;
		this.skipDefaults = skipDefaults;
		this.options = options;
		this.registry = registry;
		this.callbacks = callbacks;
		this.changed = changed;
		this.changed1 = changed1;
		// Narrowed to short, so only the low 16 bits remain; 70000 becomes 4464.
		this.code = (short) code;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		// Bit 0 is forced on in the first mask before normalizing; the second mask is normalized
		// as stored.
		int changedFlags = Logger6.normalize(changed | 1);
		int changedFlags1 = Logger6.normalize(changed1);

		SharedHelpers.render(scope, owner, context, handler, type, config, skipDefaults, options, registry,
				callbacks, composer, changedFlags, changedFlags1, code);

		return KotlinUnit.INSTANCE;
	}

}
