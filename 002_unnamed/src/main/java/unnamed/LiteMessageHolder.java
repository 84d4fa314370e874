/*
 * Wraps a ComposeContext working copy alongside the default instance it was built from, for
 * building-style use. The constructor derives the working instance from the default through
 * invokeMethod(4). clone creates a sibling holder through invokeMethod(5) and hands it the same
 * working instance. getMutable returns that instance only after an initialization check.
 * resetInstance swaps in a fresh instance from the default and merges the old state into it. clone
 * and getMutable first run the same schema makeImmutable step whenever the instance reports
 * isImmutable() as true.
 */
package unnamed;

public abstract class LiteMessageHolder implements Cloneable {
    public final ComposeContext defaultInstance;
    public ComposeContext instance;

    public LiteMessageHolder(ComposeContext composeContext) {
        this.defaultInstance = composeContext;
        // The constructor rejects a default whose isImmutable() returns true, so the working
        // instance is only derived when that call returns false.
        if (composeContext.isImmutable()) {
            SwitchDispatcher.throwIllegal("Default instance must be immutable.");
            throw null;
        } else {
            this.instance = (ComposeContext) composeContext.invokeMethod(4);
        }
    }

    @Override
    public final Object clone() {
        Object invokeMethod = this.defaultInstance.invokeMethod(5);
        LiteMessageHolder liteMessageHolder = (LiteMessageHolder) invokeMethod;
        if (this.instance.isImmutable()) {
            ComposeContext composeContext = this.instance;
            // The getClass() call throws NullPointerException on a null instance before the schema
            // lookup is reached.
            composeContext.getClass();
            ComposeContext composeContext2 = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(composeContext.getClass()).makeImmutable(composeContext2);
            composeContext2.makeImmutable();
            this.instance = composeContext2;
        }
        // The two holders end up sharing one ComposeContext object, so a change made through
        // either one is seen by both.
        liteMessageHolder.instance = this.instance;
        return invokeMethod;
    }

    public final ComposeContext getMutable() {
        if (this.instance.isImmutable()) {
            ComposeContext composeContext = this.instance;
            composeContext.getClass();
            ComposeContext composeContext2 = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(composeContext.getClass()).makeImmutable(composeContext2);
            composeContext2.makeImmutable();
            this.instance = composeContext2;
        }
        ComposeContext composeContext3 = this.instance;
        composeContext3.getClass();
        // The true flag is passed to isInitialized; when the check fails the caller gets
        // UninitializedException instead of the instance.
        if (ComposeContext.isInitialized(composeContext3, true)) {
            return this.instance;
        }
        throw new UninitializedException();
    }

    public final void resetInstance() {
        if (this.instance.isImmutable()) {
            // Nothing is replaced when the instance reports isImmutable() as true.
            return;
        }
        ComposeContext composeContext = (ComposeContext) this.defaultInstance.invokeMethod(4);
        ComposeContext composeContext2 = this.instance;
        // mergeFrom copies the old instance's state into the fresh one, so the working instance is
        // replaced without losing any data.
        SchemaRegistry.INSTANCE.schemaFor(composeContext.getClass()).mergeFrom(composeContext, composeContext2);
        this.instance = composeContext;
    }
}
