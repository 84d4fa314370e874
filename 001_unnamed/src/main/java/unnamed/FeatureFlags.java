package unnamed;

/**
 * Both flags are read once at construction. Later repository changes are not reflected here.
 */
public final class FeatureFlags {

  public final boolean firstFlagEnabled;

  public final boolean secondFlagEnabled;

  public final AppSettings settings;

  public FeatureFlags(AppSettings settings) {
    this.settings = settings;

    AppRepository repository = settings.repository;

    this.firstFlagEnabled = repository.FIRST_FLAG.get();

    this.secondFlagEnabled = repository.SECOND_FLAG.get();
  }
}
