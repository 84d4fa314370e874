/*
 * Fragment base class holding a wrapper built from itself with code 29. On resume it asks the
 * holder whether its check passes and, if so, calls onDelegateReady on the wrapped value.
 */
package unnamed;

/** 委托公共基类 */
public abstract class DelegatingBase extends ThumbFragment {

    public final WrapperHolder delegateHelper = new WrapperHolder(this, (byte) 29);

    @Override
    public void onCreated() {
        ((DelegatingBase) delegateHelper.value).delegateHelper.getClass();
        superCalled = true;
    }

    public void onDelegateReady() {
        Object value = delegateHelper.value;
    }

    @Override
    public void onResume() {
        super.onResume();
        WrapperHolder holder = delegateHelper;
        // The wrapped value is cast to DelegatingBase, so a value of any other type fails with a
        // ClassCastException here.
        if (holder.isIgnoredAppSelected()) {
            ((DelegatingBase) holder.value).onDelegateReady();
        }
    }
}
