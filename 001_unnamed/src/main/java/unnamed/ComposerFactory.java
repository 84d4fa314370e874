package unnamed;

import com.lorsaza.gphone.acc.group.MyAppsDb_Impl;

public final class ComposerFactory implements Supplier {
    public final int typeId;
    public final Object captured;

    public ComposerFactory(int typeId, final Object captured) {
        this.typeId = typeId;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Every typeId returns a new MyAppsDao on every call, with nothing cached. typeId 0 was
        // Compose's own stack-trace lambda (it calls ComposerImpl's private currentStackTrace); it
        // stays out of the build as a comment (see README), and nothing creates it.
        switch (this.typeId) {
            // case 0:
            //     ComposerImpl composerImpl = (ComposerImpl) this.captured;
            //     return composerImpl.ェ();
            default:
                MyAppsDb_Impl myAppsDb_Impl = (MyAppsDb_Impl) this.captured;
                int i2 = MyAppsDb_Impl.STABLE;
                return new MyAppsDao(myAppsDb_Impl);
        }
    }
}
