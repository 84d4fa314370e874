/*
 * Inserts every element of a list argument into the operation context starting at an index
 * argument, notifying after each insert.
 */
package unnamed;

import java.util.List;

public final class ListAdder extends BaseProcessor {
    /**
     * Shared instance built with 0, 2 and 1, passed to BaseProcessor as given.
     */
    public static final ListAdder INSTANCE = new ListAdder(0, 2, 1);

    @Override
    public final void addAllToBuilder(Arguments args, OpContext ctx, Interpreter interpreter, Scope2 scope2, Environment2 env) {
        IntRef idx = (IntRef) args.get(0);
        int index = idx.value;
        List src = (List) args.get(1);
        List receiver = src;
        int cnt = src.size();
        for (int i = 0; i < cnt; i++) {
            Object item = receiver.get(i);
            // Items go to consecutive slots: index 3 with [a, b] puts a at 3 and b at 4; an empty
            // list inserts nothing.
            int target = index + i;
            ctx.insert(target, item);
            ctx.notifyInserted(target, item);
        }
    }

    public ListAdder(int ver, int src, int r) {
        super(ver, src, r);
    }
}
