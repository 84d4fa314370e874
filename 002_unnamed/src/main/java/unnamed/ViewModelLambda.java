package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a window's view-model parts to a ViewModelLazy: kind 1 the window's store, kind 2 its
 * default creation extras, any other kind its default factory.
 */
public final class ViewModelLambda implements Function0<Object> {
    public final ComponentActivity owner;
    public final byte kind;

    public ViewModelLambda(ComponentActivity owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                return owner.getViewModelStore();
            case 2:
                return owner.getDefaultViewModelCreationExtras();
            default:
                return owner.getDefaultViewModelProviderFactory();
        }
    }
}
