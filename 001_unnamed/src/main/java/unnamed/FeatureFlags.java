/*
 * Takes one snapshot of two AppRepository toggles, for system apps and for non-openable apps, when
 * it is constructed, and keeps the view model it was given. Later changes to those toggles do not
 * reach an existing instance.
 */
package unnamed;

public final class FeatureFlags {

  public final boolean firstFlagEnabled;

  public final boolean secondFlagEnabled;

  public final AppsOfGroupsViewModel settings;

  public FeatureFlags(AppsOfGroupsViewModel settings) {
    this.settings = settings;

    AppRepository repository = AppRepository.INSTANCE;

    this.firstFlagEnabled = repository.showSystemApps.get();

    this.secondFlagEnabled = repository.showNonOpenableApps.get();
  }
}
