package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.lorsaza.gphone.acc.pref.BatchTask.BatchTaskPrefsWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Function;
import kotlin.Unit;

/**
 * A single BinaryFunction class stands in for many small composable calls. Each constructor stores
 * up to three captured objects, an int and a kind code. invoke switches on the kind, casts the
 * captured objects to the types that case needs, and calls the target with the composer and a
 * value from Logger3.changedFlags. Field roles differ per kind, so a constructor and the case it
 * feeds must agree on which object sits in first, second and third.
 */
public final class SwitchLambda implements BinaryFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final int flags;
    public final Object third;

    /**
     * The caller picks the kind. Cases 13 and 14 read the window from second, the action from
     * first and the content from third, matching this layout.
     */
    public SwitchLambda(BaseWnd window, Function0 action, Composable content, int flags, byte kind) {
        this.kind = kind;
        this.second = window;
        this.first = action;
        this.third = content;
        this.flags = flags;
    }

    /**
     * Fixed kind 5. invoke passes these to hostContent in the order second, third, first, which
     * restores state, options, action.
     */
    public SwitchLambda(HostState state, HostOptions options, Function0 action, int flags) {
        this.kind = 5;
        this.second = state;
        this.third = options;
        this.first = action;
        this.flags = flags;
    }

    /**
     * Fixed kind 3. invoke calls the lambda with first and second. Only here is the 1 ORed in
     * after changedFlags rather than into flags before it.
     */
    public SwitchLambda(ComposableLambda2 lambda, Object first, Object second, int flags) {
        this.kind = 3;
        this.third = lambda;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixed kind 7. The index is kept in flags and the last int is ignored. invoke passes
     * changedFlags(3585) instead of using flags.
     */
    public SwitchLambda(Object key, int index, ItemScope scope, ComposableLambda2 content, int unused) {
        this.kind = 7;
        this.first = key;
        this.flags = index;
        this.second = scope;
        this.third = content;
    }

    /**
     * Fixed kind 6. flags holds the item index and is passed as a plain argument, while the
     * changed value is always changedFlags(1).
     */
    public SwitchLambda(LazyItemProvider provider, Object item, int index, Object extra, int unused) {
        this.kind = 6;
        this.first = provider;
        this.second = item;
        this.flags = index;
        this.third = extra;
    }

    /**
     * General constructor with the kind chosen by the caller, for cases that cast third to the
     * callable or block they need.
     */
    public SwitchLambda(Object first, Object second, Function action, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object firstValue = this.first;
        Object secondValue = this.second;
        Object thirdValue = this.third;
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
        case 0:{
            Slider.content((Function0)firstValue, (ContentConfig)secondValue, (ComposableLambda2)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 1:{
            ChangeTracker.channelContent((Channel2)firstValue, (LongCombiner)secondValue, (ComposableLambda2)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 2:{
            TextKt.textContent((Composable)firstValue, (Codec2)secondValue, (ComposableLambda2)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 3:{
            ((ComposableLambda2)thirdValue).invoke(firstValue, secondValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
            return unit;
        }
        case 4:{
            Button.buttonContent((ContextMenuColors)firstValue, (Composable)secondValue, (ComposableLambda2)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 5:{
            ComposeSupport.hostContent((HostState)secondValue, (HostOptions)thirdValue, (Function0)firstValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 6:{
            // This passes the raw fields, not the locals, but they hold the same values.
            LazyStaggeredGridKt.item((LazyItemProvider)firstValue, this.second, this.flags, this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
        }
        case 7:{
            LazyGridDsl_lazyGridKt.breakType(this.first, this.flags, (ItemScope)secondValue, (ComposableLambda2)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(3585));
            return unit;
        }
        case 8:{
            ((ScopedLookup)firstValue).apply(secondValue, (ComposableLambda2)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 9:{
            ChangeTracker.keyedLifecycleEffect(firstValue, (LifecycleOwner2)secondValue, (Function1)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 10:{
            ChangeTracker.lifecycleEffect((LifecycleOwner2)firstValue, (LifecycleConfig)secondValue, (Function1)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 11:{
            ChangeTracker.holderLifecycleEffect((LifecycleOwner2)firstValue, (LifecycleHolder)secondValue, (Function1)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 12:{
            ((BundleStateSaver)firstValue).apply(secondValue, (ComposableLambda2)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 13:{
            CommonUtils3.batchTaskPrefsScreen((BatchTaskPrefsWnd)secondValue, (Function0)firstValue, (Composable)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        case 14:{
            TextKt.prefsScreen((PrefsWnd)secondValue, (Function0)firstValue, (Composable)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            return unit;
        }
        }
        // Any kind without a case, including 15 or a negative value, falls through to
        // drawerContent.
        AppDrawerKt.drawerContent((SubcomposeHost)firstValue, (Composable)secondValue, (BinaryFunction)thirdValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return unit;
    }
}
