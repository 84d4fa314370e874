/*
 * Key object binding a PublicKeyProto owner to six typed providers, each set once in the
 * constructor. getProvider hands back the owner itself, and getPrimitive reads the owner's
 * primitive field.
 */
package unnamed;

public final class DependencyHolder extends KeyBase {
    public final TypedHolder2 secondProvider;
    public final TypedHolder2 thirdProvider;
    public final TypedHolder2 fourthProvider;
    public final TypedHolder2 fifthProvider;
    public final TypedHolder2 sixthProvider;
    public final PublicKeyProto owner;
    public final TypedHolder2 firstProvider;

    /**
     * The arguments after the owner fill the first through sixth providers in order.
     */
    public DependencyHolder(PublicKeyProto publicKeyProto, TypedHolder2 typedHolder2, TypedHolder2 typedHolder22, TypedHolder2 typedHolder23, TypedHolder2 typedHolder24, TypedHolder2 typedHolder25, TypedHolder2 typedHolder26) {
        this.owner = publicKeyProto;
        this.firstProvider = typedHolder2;
        this.secondProvider = typedHolder22;
        this.thirdProvider = typedHolder23;
        this.fourthProvider = typedHolder24;
        this.fifthProvider = typedHolder25;
        this.sixthProvider = typedHolder26;
    }

    @Override // unnamed.KeyBase
    public final KeyPrimitive getPrimitive() {
        return this.owner.primitive;
    }

    @Override // unnamed.KeyBase
    public final ProviderBase getProvider() {
        return this.owner;
    }
}
