package unnamed;

/** Created by {@link ProtoConfig2} from its default instance. */
public final class DefaultInstanceFactory extends ProtoFactoryBase {

  public DefaultInstanceFactory(GeneratedMessageBase message) {
    super(message);
  }
}
