/*
 * Keeps a host's derived objects in step with its resolved configuration, branching on kind. Kind
 * 0 attaches or detaches a tree depending on whether ConfigB resolves. Any other kind returns the
 * host's renderer. It rebuilds the renderer through create when none exists, or when ConfigA,
 * ConfigB or the defaults differ from the values recorded at the last build.
 */
package unnamed;

public final class DeferredInvoker implements Producer {
	public final byte kind;
	public final NodeHost host;

	public DeferredInvoker(NodeHost host, byte kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
		case 0: {
			ConfigB p = (ConfigB) ResultUtils.resolve(host, NodeKeys.KEY_B);
			Tree c = host.treeRoot;
			// With no ConfigB, any existing tree is detached and cleared. With ConfigB and no
			// tree, a new tree is built and attached. An existing tree is kept as it is.
			if (p == null) {
				if (c != null)
					host.detach(c);
				host.treeRoot = null;
			} else if (c == null) {
				Tree t = new Tree();
				t.addChild(new TreeBuilder(host.listener, host.invoker));
				host.attach(t);
				host.treeRoot = t;
			}
			return Unit.INSTANCE;
		}
		default: {
			LayoutState lay = (LayoutState) ResultUtils.resolve(host, LayoutKey.KEY);
			ConfigDefaults def = ConfigDefaults.INSTANCE;

			lay.getClass();

			ConfigA p = (ConfigA) ResultUtils.resolve(host, NodeKeys.KEY_A);
			ConfigB p2 = (ConfigB) ResultUtils.resolve(host, NodeKeys.KEY_B);
			Renderer runner = host.renderer;

			if (runner == null) {
				runner = create(p, p2, def);
			} else if (!AppUtils4.equalsNullable(host.lastConfigA, p) ||
					!AppUtils4.equalsNullable(host.lastConfigB, p2) ||
					!AppUtils4.equalsNullable(host.lastDefaults, def)) {
				runner = create(p, p2, def);
			}

			return runner;
		}
		}
	}

	/**
	 * Picks each collaborator from a host flag: a new implementation when the flag is set, and a
	 * shared constant otherwise. It then builds the renderer and records it and its inputs on the
	 * host, so the next call can reuse it while the inputs stay equal.
	 */
	private Renderer create(ConfigA p, ConfigB p2, ConfigDefaults def) {
		Policy policy = host.useHeuristic ? new PolicyImplA() : ValuePolicy.NONE;
		Strategy strategy;
		if (host.useFallback) {
			// Throws NullPointerException when fallback is on but ConfigA did not resolve.
			p.getClass();
			strategy = new SchedulerImpl();
		} else {
			strategy = gyz.轤;
		}
		Tracker tracker = host.useCache ? new TrackerImpl() : BatteryMonitor.NONE;
		Flagger flagger = host.useTracing ? new FlaggerImpl() : TagConstants.TAG_11;

		Renderer runner = new Renderer(host.config1, host.config2, host.config3, policy, strategy,
				tracker, flagger);
		host.renderer = runner;
		host.lastConfigA = p;
		host.lastConfigB = p2;
		host.lastDefaults = def;

		return runner;
	}
}
