/*
 * Declares composition-local keys for host services and provides a set of them to composable
 * content. The static block builds each key from a default factory. ProvideLocals reads the values
 * from the owner, which it casts to Host, and binds each value to its key. It then runs content
 * under those bindings inside a restart group and registers an update block for that scope.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

public abstract class ComposeLocals {

  public static final Codec2 LocalRetainedValues;
  public static final ProvidedValue LocalDensity;
  public static final ProvidedValue LocalClipboard;
  public static final ProvidedValue LocalGraphicsContext;
  public static final ProvidedValue LocalLocaleList;
  public static final ProvidedValue LocalFocusOwner;
  public static final ProvidedValue LocalFontFamilyResolver;
  public static final ProvidedValue LocalHapticFeedback;
  public static final ProvidedValue LocalAccessibilityManager;
  public static final ProvidedValue LocalInputModeManager;
  public static final Codec2 LocalSemanticsOwner;
  public static final ProvidedValue LocalAutofill;
  public static final ProvidedValue LocalLayoutDirection;
  public static final ProvidedValue LocalViewConfiguration;
  public static final ProvidedValue LocalWindowInfo;
  public static final ProvidedValue LocalTextToolbar;
  public static final ProvidedValue LocalSoftwareKeyboard;
  public static final ProvidedValue LocalTextInputService;
  public static final ProvidedValue LocalUriHandler;
  public static final Codec2 LocalPointerIcon;

  static {
    LocalRetainedValues = new Codec2(new CodecOptions((byte) 3), (byte) 1);
    new ProvidedValue(new ValueFactory((byte) 0), (byte) 1);
    new ProvidedValue(new ValueFactory((byte) 1), (byte) 1);
    new ProvidedValue(new ResultEnum((byte) 21), (byte) 1);
    new ProvidedValue(new ValueFactory((byte) 2), (byte) 1);
    new ProvidedValue(new ResultEnum((byte) 22), (byte) 1);
    LocalClipboard = new ProvidedValue(new ResultEnum((byte) 23), (byte) 1);
    LocalGraphicsContext = new ProvidedValue(new ResultEnum((byte) 24), (byte) 1);
    LocalDensity = new ProvidedValue(new ResultEnum((byte) 25), (byte) 1);
    LocalFocusOwner = new ProvidedValue(new ResultEnum((byte) 26), (byte) 1);
    new ProvidedValue(new ResultEnum((byte) 27), (byte) 1);
    LocalFontFamilyResolver = new ProvidedValue(new ResultEnum((byte) 28), (byte) 1);
    LocalHapticFeedback = new ProvidedValue(new ResultEnum((byte) 29), (byte) 1);
    LocalAccessibilityManager = new ProvidedValue(new ResultEnum((byte) 14), (byte) 1);
    LocalLayoutDirection = new ProvidedValue(new ResultEnum((byte) 15), (byte) 1);
    LocalLocaleList = new ProvidedValue(new ResultEnum((byte) 16), (byte) 1);
    ColorUtils2.register(1, new CodecOptions((byte) 8));
    new ProvidedValue(new ValueFactory((byte) 3), (byte) 1);
    LocalTextToolbar = new ProvidedValue(new ValueFactory((byte) 4), (byte) 1);
    LocalSoftwareKeyboard = new ProvidedValue(new ResultEnum((byte) 17), (byte) 1);
    LocalUriHandler = new ProvidedValue(new ValueCodec((byte) 23), (byte) 1);
    LocalViewConfiguration = new ProvidedValue(new ResultEnum((byte) 18), (byte) 1);
    LocalWindowInfo = new ProvidedValue(new ResultEnum((byte) 19), (byte) 1);
    new ProvidedValue(new ResultEnum((byte) 20), (byte) 1);
    LocalAutofill = new ProvidedValue(new ValueCodec((byte) 24), (byte) 1);
    LocalInputModeManager = new ProvidedValue(new ValueFactory((byte) 5), (byte) 1);
    LocalSemanticsOwner = new Codec2(new DefaultValueProvider((byte) 3), (byte) 0);
    LocalTextInputService = new ProvidedValue(new ValueFactory((byte) 6), (byte) 1);
    LocalPointerIcon = new Codec2(new CodecOptions((byte) 13), (byte) 1);
  }

  public static final void ProvideLocals(Owner owner, ComposableLambda2 content, Composer composer, int changed) {
    composer.startRestartGroup(915119540);
    // Each argument contributes one bit: 4 when owner changed, else 2, and 32 when content
    // changed, else 16. These bits are ORed with the caller's changed value.
    int i3 = (composer.changed(owner) ? 4 : 2) | changed | (composer.changed(content) ? 32 : 16);
    // When owner and content are both unchanged, i3 carries 2 and 16, so i3 & 19 equals 18 unless
    // bit 1 is set. In that case the body may be skipped.
    if (composer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
      composer.startReplaceGroup(-2126002848);
      // The first entry binds the owner itself under LocalRetainedValues. The second binds the
      // host's retained values store under Defaults5.DEFAULT_TYPE.
      AppSettings2 pRovider1 = LocalRetainedValues.provide(owner);
      Codec2 codec2 = Defaults5.DEFAULT_TYPE;
      // The owner must also be a Host, or this cast throws ClassCastException.
      Host host = (Host) owner;
      AppSettings2 pRovider2 = codec2.provide(host.getRetainedValuesStore());
      AppSettings2 pRovider3 = LocalDensity.provide(host.getDensity());
      AppSettings2 pRovider4 = LocalLayoutDirection.provide(host.getLayoutDirection_2());
      AppSettings2 pRovider5 = LocalFocusOwner.provide(host.getFocusOwner());
      AppSettings2 pRovider6 = LocalWindowInfo.provide(host.getWindowInfo());
      AppSettings2 pRovider7 = LocalViewConfiguration.provide(host.getViewConfiguration());
      AppSettings2 pRovider8 = LocalFontFamilyResolver.provide(host.getFontFamilyResolver());
      // Only the font family resolver entry has enabled cleared, and this is done before the array
      // is handed to provideValues.
      pRovider8.enabled = false;
      // The bindings are passed in this fixed order. i3 & 112 keeps bits 16, 32 and 64, so the
      // content change bits from the line above reach provideValues.
      SharedHelpers.provideValues(new AppSettings2[]{pRovider1, pRovider2, pRovider3, pRovider4, pRovider5, pRovider6, pRovider7, pRovider8, LocalGraphicsContext.provide(host.getGraphicsContext()), LocalClipboard.provide(host.getClipboard()), LocalLocaleList.provide(host.getLocaleList())}, content, composer, i3 & 112);
      composer.endReplaceGroup();
    } else {
      // When skipped, the composer jumps to the end of the group and keeps its previous contents.
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    // A null scope leaves nothing to register. Otherwise a ComposeLambda4 capturing changed, owner
    // and content becomes the scope's update block.
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new ComposeLambda4(changed, owner, content, (byte) 14));
    }
  }
}
