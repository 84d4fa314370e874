/*
 * Packages one of two composable calls as a two-argument function so it can be run later with a
 * composer. The constructor chosen sets kind, and the same seven Object fields hold different
 * argument types for each kind. invoke casts them back by kind, so each field must hold exactly
 * what its constructor stored. Kind 0 forwards everything to Callbacks2.startSession; kind 1
 * builds a search bar's content and actions lambdas and hands them to StringUtils3.render.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class SessionSetupTask implements BinaryFunction {
    /**
     * 0 for the startSession form and 1 for the search bar form; only the constructor sets it,
     * never the caller.
     */
    public final byte kind;
    public final Object payload;
    public final Object config;
    public final Object extra;
    public final Object context;
    public final Object dependencyA;
    public final Object dependencies;
    public final ComposableLambda2 repository;
    public final Composable owner;

    /**
     * Builds the kind 1 form; the composer and the flag integer arrive later through invoke.
     */
    public SessionSetupTask(Composable owner, ResourceLoader result,
                            SearchIcon replyChannel, ResultProvider repository,
                            Context connection, ResultCallback5 authorizer,
                            ComposableLambda2 listener, ResultCallback5 issuer) {
        this.kind = 1;
        this.owner = owner;
        this.payload = result;
        this.config = replyChannel;
        this.extra = repository;
        this.context = connection;
        this.dependencyA = authorizer;
        this.repository = listener;
        this.dependencies = issuer;
    }

    /**
     * Builds the kind 0 form; the parameter names do not match the fields they fill, so follow the
     * assignments rather than the names.
     */
    public SessionSetupTask(String result, Function0 repository, Composable listener,
                            ComposableLambda2 authorizer, Bounds issuer, BinaryFunction connection,
                            BinaryFunction config, List owner, int i) {
        this.owner = listener;
        this.payload = result;
        this.config = repository;
        this.repository = authorizer;
        this.extra = issuer;
        this.context = connection;
        this.dependencyA = config;
        this.dependencies = owner;
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        KotlinUnit result;
        switch (this.kind) {
            case 0:
                // arg2 is not read in this branch; the composer is the only runtime input.
                Callbacks2.startSession((String) this.payload, (Function0) this.config, this.owner, this.repository, (Bounds) this.extra, (BinaryFunction) this.context, (BinaryFunction) this.dependencyA, (List) this.dependencies, (Composer) arg1, Logger6.resolveCode(12585985));
                result = KotlinUnit.INSTANCE;
                break;
            default:
                ResourceLoader loader = (ResourceLoader) this.payload;
                SearchIcon icon = (SearchIcon) this.config;
                ResultProvider provider = (ResultProvider) this.extra;
                Context ctx = (Context) this.context;
                ResultCallback5 callback = (ResultCallback5) this.dependencyA;
                ResultCallback5 secondCallback = (ResultCallback5) this.dependencies;
                Composer $composer = (Composer) arg1;
                // arg2 must be an Integer here, or the unboxing cast throws.
                int i = (Integer) arg2;
                // With i = 2, (i & 3) != 2 is false, so shouldRecompose gets false as its second
                // argument; when it returns false the group is skipped instead of rebuilt.
                if ($composer.shouldRecompose(i & 1, (i & 3) != 2)) {
                    ComposableLambda2 content = LambdaFactory.create(964791237,
                            new SearchBarContent(loader, icon, provider, ctx, callback), $composer);
                    ComposableLambda2 actions = LambdaFactory.create(751373594,
                            new SearchActionsContent(this.repository, loader, secondCallback, callback), $composer);
                    StringUtils3.render(this.owner, content,
                        null, null, null, 0, 0L, 0L, null,
                        actions, $composer, 805306416);
                    result = KotlinUnit.INSTANCE;
                } else {
                    $composer.skipCurrentGroup();
                    result = KotlinUnit.INSTANCE;
                }
                break;
        }
        return result;
    }
}
