/*
 * For one rewarded request, builds a fresh chain of dependency objects from fields of the shared
 * sdk object plus the request, the REWARDED format and a false flag. It then takes a b53 from the
 * top provider and hands it with the callback to the dispatcher. Apart from the sdk fields and
 * static holders, every object in the chain is new on each call.
 */
package unnamed;

import dramerex.b53;
import dramerex.ma3;
import dramerex.xb3;

public interface RewardedAdLoader extends AdLoaderContract {

    static void loadRewardedAd(RewardedAdRequest request, AdLoadCallback callback) {
        // Reading these static fields forces their classes to initialize, and getClass throws
        // NullPointerException if either is null.
        xb3.d.getClass();
        SdkInitState.INSTANCE.getClass();
        // Dispatcher and sdk both come from the object d21.a returns, through its D3 provider and
        // its c field.
        dramerex.dp1 dispatcher = (dramerex.dp1) ((dramerex.vh0) dramerex.d21.a()).D3.get();
        dramerex.vh0 sdk = ((dramerex.vh0) dramerex.d21.a()).c;
        ma3 format = ma3.REWARDED;
        Boolean disabled = Boolean.FALSE;
        dramerex.ok1 absent = NullProviders.NULL_INSTANCE;
        // One absent value fills all three slots here and the last slot of the loader factory.
        dramerex.an1 params = new dramerex.an1(absent, absent, absent, (byte) 9);
        dramerex.gq0 paramsProvider = new dramerex.gq0(params);
        DependencyProvider d0Provider = sdk.D0;
        dramerex.xq d0Factory = new dramerex.xq(d0Provider, (byte) 3);
        dramerex.gq0 d0Cached = new dramerex.gq0(d0Factory);
        dramerex.ok1 formatInstance = dramerex.ok1.a(format);
        dramerex.ok1 disabledInstance = dramerex.ok1.a(disabled);
        dramerex.ok1 requestInstance = dramerex.ok1.a(request);
        dramerex.lf0 requestFactory = new dramerex.lf0(requestInstance);
        dramerex.ok1 secondDisabledInstance = dramerex.ok1.a(disabled);
        dramerex.qn0 v0Provider = sdk.V0;
        DependencyProvider hProvider = sdk.h;
        DependencyProvider sProvider = sdk.s;
        dramerex.jx loaderFactory = new dramerex.jx(v0Provider, formatInstance, requestFactory, d0Cached, secondDisabledInstance, hProvider, sProvider, absent);
        dramerex.gq0 loaderProvider = new dramerex.gq0(loaderFactory);
        dramerex.ok1 secondRequestInstance = dramerex.ok1.a(request);
        StaticProvider staticProvider = StaticProviders.DEFAULT;
        dramerex.gq0 staticCached = new dramerex.gq0(staticProvider);
        dramerex.tq staticFactory = new dramerex.tq(staticCached, (byte) 14);
        dramerex.gq0 staticFactoryProvider = new dramerex.gq0(staticFactory);
        DependencyProvider r4Provider = sdk.r4;
        dramerex.qn0 tProvider = sdk.t;
        DependencyProvider secondSProvider = sdk.s;
        DependencyProvider gProvider = sdk.G;
        DependencyProvider dProvider = sdk.d;
        dramerex.ah0 t4Provider = sdk.t4;
        DependencyProvider i0Provider = sdk.i0;
        // d0Cached and formatInstance feed both this factory and the loader chain, so both receive
        // the same instances.
        dramerex.zq adFactory = new dramerex.zq(r4Provider, tProvider, paramsProvider, secondSProvider, gProvider,
                d0Cached, formatInstance, dProvider, disabledInstance,
                loaderProvider, secondRequestInstance, t4Provider,
                staticFactoryProvider, i0Provider, (byte) 2);
        DependencyProvider adProvider = new dramerex.gq0(adFactory);
        new dramerex.tq(staticCached, (byte) 7);
        // get() runs on the caller's thread, so the whole chain resolves before anything is
        // dispatched.
        b53 loadedAd = (b53) adProvider.get();
        // This method returns after the handoff and never calls the callback itself.
        dispatcher.a((SuspendBlock) new dramerex.il(loadedAd, callback, null, (byte) 2));
    }

}
