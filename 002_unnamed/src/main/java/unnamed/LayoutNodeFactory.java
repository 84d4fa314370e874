/*
 * Deferred factory: it stores the context, listener, composition context, owner, layout id and
 * view. On invoke it wraps them in an EmbeddedViewHolder and returns that holder's layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

// LayoutNode を生成します。
public final class LayoutNodeFactory implements zy {

    public final Context context;

    public final ObjectFunction listener;
    public final androidx.compose.runtime.dqu compositionContext;
    public final SavedStateOwner modifier;
    public final int layoutId;
    public final View view;

    public LayoutNodeFactory(Context context, ObjectFunction listener, androidx.compose.runtime.dqu compositionContext, SavedStateOwner modifier, int layoutId, View view) {
        this.context = context;
        this.listener = listener;
        this.compositionContext = compositionContext;
        this.modifier = modifier;
        this.layoutId = layoutId;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // The stored view must be a ComposeOwnerView, or this cast throws ClassCastException;
        // every invoke builds a new holder, so repeated calls give separate nodes.
        ComposeOwnerView psViewHolder = (ComposeOwnerView)view;
        return new EmbeddedViewHolder(context, listener, compositionContext, modifier, layoutId, psViewHolder).getLayoutNode();
    }
}
