/*
 * Holds one static feature flag, looked up once at class initialization with a default of false.
 */
package unnamed;

public final class FlagHolder3 {

  public static final FeatureFlag experimentFlag =
      ServerTokenHolder.flagSettings.getFlag(/* settingName= */ "45801916", /* defaultValue= */ false);
}
