/*
 * A suspend lambda that passes the stored int flags to getChangedPackages and yields an Integer.
 * invoke first builds a fresh copy bound to the given continuation through create, then runs that
 * copy's body at once with Unit.
 */
package unnamed;

import android.content.pm.ChangedPackages;
import android.content.pm.PackageManager;

public final class PackageChangeSequenceJob extends LambdaBase implements BinaryFunction {
    public final int flags;
    public final PackageManager packageManager;

    public PackageChangeSequenceJob(PackageManager packageManager, int i, ResultPropagator continuation) {
        // Arity 2 matches invoke's two arguments, the ResultProvider and the continuation.
        super(2, continuation);
        this.packageManager = packageManager;
        this.flags = i;
    }

    @Override
    public final ResultPropagator create(ResultPropagator continuation, Object obj) {
        PackageManager packageManager = this.packageManager;
        int i = this.flags;
        return new PackageChangeSequenceJob(packageManager, i, continuation);
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        ResultProvider resultProvider = (ResultProvider) obj;
        return ((PackageChangeSequenceJob) create((ResultPropagator) obj2, resultProvider)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Integer num;
        // A failure result handed in on resumption is rethrown here, before the package query.
        ResultUtils.throwOnFailure(obj);
        ChangedPackages changedPackages = this.packageManager.getChangedPackages(this.flags);
        if (changedPackages != null) {
            num = new Integer(changedPackages.getSequenceNumber());
        } else {
            // When no ChangedPackages come back, the stored int itself is returned, so flags 7
            // yields 7.
            num = new Integer(this.flags);
        }
        return num;
    }
}
