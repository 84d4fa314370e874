/*
 * Producer that, on invoke, passes the stored result to the stored block, then calls
 * complete(false) on the stored channel and returns dcy.鰤.
 */
package unnamed;

public final class InvokeAndComplete implements Producer {
    @Override
    public final Object invoke() {
        $block.invoke($result);
        $complete.complete(false);
        return dcy.鰤;
    }

    public final Object $result;
    public final hql $block;
    public final Channel2 $complete;

    public InvokeAndComplete(hql block, Object result, Channel2 complete) {
        $block = block;
        $result = result;
        $complete = complete;
    }
}
