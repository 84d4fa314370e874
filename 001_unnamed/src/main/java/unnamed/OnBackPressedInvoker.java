package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnBackPressedInvoker implements Function0 {
    public final OnBackPressedDispatcher dispatcher;

    public OnBackPressedInvoker(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.dispatcher = onBackPressedDispatcher;
    }

    @Override // unnamed.NullaryFunction
    public final Object invoke() {
        // Calls the dispatcher's onBackPressed and returns Unit, so it fits where a no-argument function is
        // expected.
        this.dispatcher.onBackPressed();
        return Unit.INSTANCE;
    }
}
