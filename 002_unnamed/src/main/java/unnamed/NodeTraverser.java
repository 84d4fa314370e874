/*
 * Dispatches the visiting of values to TypedKey parsers, with per-parser overrides. ruleMap holds
 * a ConfigHolder8 per parser that can switch visiting off. handlerMap holds a RepeatHandler that
 * takes over a whole iteration. fallback handles iterations for parsers that have no entry in
 * either map. The copy constructor copies both maps and the fallback, so a derived traverser can
 * add overrides without changing the source.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

public final class NodeTraverser {
    public static final ConfigHolder8  DEFAULT_MARKER = new ConfigHolder8();
    public static final RepeatHandler DEFAULT_CONTROLLER = new RepeatHandler((byte)0);
    public final HashMap ruleMap = new HashMap();
    public final HashMap handlerMap = new HashMap();
    public RepeatHandler fallback = null;

    public NodeTraverser() {}

    public NodeTraverser(NodeTraverser other) {
        this.ruleMap.putAll(other.ruleMap);
        this.handlerMap.putAll(other.handlerMap);
        this.fallback = other.fallback;
    }

    public final void visit(TypedKey parser, Object value, Sink2 walker) {
        int flags = 0x4c08 ^ 0xfffffffa;
        ConfigHolder8 controller = (ConfigHolder8)this.ruleMap.get(parser);
        if (controller != null) {
            // A rule with flags 0 drops the value entirely; any other flags fall through to normal
            // visiting.
            switch (controller.flags) {
                case 0: {
                    return;
                }
                default: {
                    // For retained parsers, once the thread's recursion depth passes 20 the value
                    // goes to the walker with the parser name instead of being visited, which
                    // stops further descent.
                    if (parser.retained && ((RecursionGuard)RecursionGuard.LIMIT.get()).depth > 20) {
                        walker.accept(value, parser.name);
                    }
                    else {
                        parser.visit(value, walker);
                    }
                }
            }
        }
        else if (parser.retained && ((RecursionGuard)RecursionGuard.LIMIT.get())
                .depth > 20) {
            walker.accept(value, parser.name);
        }
        else {
            parser.visit(value, walker);
        }
    }

    public final void visitAll(TypedKey parser, Iterator items, Sink2 walker) {
        RepeatHandler controller = (RepeatHandler)this.handlerMap.get(parser);
        if (controller != null) {
            controller.apply(parser, items, walker);
            return;
        }
        RepeatHandler controlhash = this.fallback;
        // A parser listed in ruleMap bypasses the fallback and is visited item by item, so its
        // rule still applies.
        if (controlhash != null && !this.ruleMap.containsKey(parser)) {
            controlhash.apply(parser, items, walker);
        }
        else {
            while (items.hasNext()) {
                this.visit(parser, items.next(), walker);
            }
        }
    }
}
