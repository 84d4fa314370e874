package unnamed;

import android.view.View;

import com.lorsaza.gphone.base.widget.blCoordinatorLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ToolbarScrollJob extends LambdaBase implements BinaryFunction {
    public final boolean $finalShow;
    public final View $linearLayoutImm;
    public final int[] $realPadding;
    public final int $realToolbarHeight;
    public final int $tbh;
    public final blCoordinatorLayout $toolbarContainerLlp;
    public Object result;

    public ToolbarScrollJob(blCoordinatorLayout blcoordinatorlayout, View view, int i, int i2, int[] iArr, int i3, Continuation continuation3) {
        super(2, continuation3);
        this.$toolbarContainerLlp = blcoordinatorlayout;
        this.$linearLayoutImm = view;
        this.$tbh = i;
        this.$realToolbarHeight = i2;
        this.$realPadding = iArr;
        this.$finalShow = i3 != 0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation3) {
        blCoordinatorLayout blcoordinatorlayout = this.$toolbarContainerLlp;
        View view = this.$linearLayoutImm;
        int i = this.$tbh;
        int i2 = this.$realToolbarHeight;
        int[] iArr = this.$realPadding;
        int i3 = this.$finalShow ? 1 : 0;
        ToolbarScrollJob toolbarScrollJob = new ToolbarScrollJob(blcoordinatorlayout, view, i, i2, iArr, i3, continuation3);
        toolbarScrollJob.result = obj;
        return toolbarScrollJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToolbarScrollJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope m2 = (CoroutineScope) this.result;
        ResultKt.throwOnFailure(obj);
        List<blCoordinatorLayout.LayoutListener> $this$forEach$iv = new ArrayList<blCoordinatorLayout.LayoutListener>(this.$toolbarContainerLlp.pendingViews);
        Iterator<blCoordinatorLayout.LayoutListener> it = $this$forEach$iv.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object element$iv = it.next();
            // stop notifying once the coroutine scope is no longer active
            if (!CoroutineScopeKt.isActive(m2)) {
                break;
            }
            ((blCoordinatorLayout.LayoutListener) element$iv).onLayoutChanged();
        }
        return Unit.INSTANCE;
    }
}
