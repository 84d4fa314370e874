/*
 * A deferred call holder for two composable renders. The constructor chosen fixes variant and
 * stores its arguments in shared Object fields. invoke(composer, flags) casts them back and
 * forwards them to Delay.renderWidget for variant 0 or to Outline2.render otherwise. The second
 * invoke argument is only checked to be an Integer, and its value is not used.
 */
package unnamed;

import java.util.List;

public final class LambdaInvoker implements BinaryFunction {
    /**
     * Chooses which field layout invoke reads: 0 comes from the image-provider constructor, 1 from
     * the list constructor.
     */
    public final byte variant;
    public final Object subject;
    public final Object key;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object content;
    public final int changed;
    public final Object source;
    public final Object chain;

    /**
     * Variant 1 constructor. Here changed is forwarded to Outline2.render as an ordinary argument,
     * not used as flags.
     */
    public LambdaInvoker(Object subject, ObjectFunction objectFunction, List list, ComposableLambda2 composableLambda2, boolean flag, ComposableLambda2 composableLambda22, int changed, ActionHandler actionHandler, ComposableLambda2 composableLambda23, int defaults) {
        this.variant = 1;
        this.subject = subject;
        this.key = objectFunction;
        this.first = list;
        this.second = composableLambda2;
        this.flag = flag;
        this.content = composableLambda22;
        this.changed = changed;
        this.source = actionHandler;
        this.chain = composableLambda23;
    }

    /**
     * Variant 0 constructor. Here changed holds the flags that invoke ORs with 1 before passing
     * them to Logger6.fromFlags.
     */
    public LambdaInvoker(AndroidResourceImageProvider androidResourceImageProvider, String str, ColorProvider colorProvider, ColorProvider colorProvider2, SpecHolder specHolder, SourceHolder sourceHolder, ChainableFunction chainableFunction, boolean z, int i) {
        this.variant = 0;
        this.subject = androidResourceImageProvider;
        this.key = str;
        this.first = colorProvider;
        this.second = colorProvider2;
        this.content = specHolder;
        this.source = sourceHolder;
        this.chain = chainableFunction;
        this.flag = z;
        this.changed = i;
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (this.variant) {
            case 0: {
                AndroidResourceImageProvider androidResourceImageProvider = (AndroidResourceImageProvider) this.subject;
                String str = (String) this.key;
                ColorProvider colorProvider = (ColorProvider) this.first;
                ColorProvider colorProvider2 = (ColorProvider) this.second;
                SpecHolder specHolder = (SpecHolder) this.content;
                SourceHolder sourceHolder = (SourceHolder) this.source;
                ChainableFunction chainableFunction = (ChainableFunction) this.chain;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is forced on, so for example stored flags 6 become 7.
                int i = Logger6.fromFlags(this.changed | 1);
                Delay.renderWidget(androidResourceImageProvider, str, colorProvider, colorProvider2, specHolder, sourceHolder, chainableFunction, this.flag, composer, i);
                return unit;
            }
            // Covers variant 1, the only other value either constructor sets.
            default: {
                ObjectFunction objectFunction = (ObjectFunction) this.key;
                List list = (List) this.first;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) this.second;
                ComposableLambda2 composableLambda22 = (ComposableLambda2) this.content;
                ActionHandler actionHandler = (ActionHandler) this.source;
                ComposableLambda2 composableLambda23 = (ComposableLambda2) this.chain;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch derives its flags from a fixed value, not from the stored changed
                // field.
                int i2 = Logger6.fromFlags(3073);
                Outline2.render(this.subject, objectFunction, list, composableLambda2, this.flag, composableLambda22, this.changed, actionHandler, composableLambda23, composer2, i2);
                return unit;
            }
        }
    }
}
