/*
 * Supplies typefaces and magnifiers through TypefaceFactory and MagnifierFactory, and helps build
 * text-classification context-menu items. addItems adds one entry, either for the classification
 * itself or for one of its remote actions, with a click that opens the classification or sends the
 * action's intent. Label and title reads are wrapped in balanced composer groups, and drawIcon
 * paints a drawable through a drawer remembered in the composer. Checked throwables from sending
 * an intent are rethrown unchecked.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.textclassifier.TextClassification;
import android.widget.Magnifier;

public final class TextClassificationHelper implements TypefaceFactory, MagnifierFactory {
  /**
   * Two separate instances that behave the same; only their identity differs.
   */
  public static final TextClassificationHelper INSTANCE = new TextClassificationHelper();
  public static final TextClassificationHelper ALT_INSTANCE = new TextClassificationHelper();

  public static Typeface createTypeface(String familyName, FontWeight weight, int style) {
    // Return default font when familyName is null or empty,
    // also the weight is Normal, and style is normal.
    if (style == 0 && Equality.areEqual(weight, FontWeight.Normal) && (familyName == null || familyName.length() == 0)) {
      return Typeface.DEFAULT;
    }
    // Return default bold font when familyName is null or empty,
    // also the weight is Bold, and style is normal.
    if (style == 0 && Equality.areEqual(weight, FontWeight.Bold) && (familyName == null || familyName.length() == 0)) {
      return Typeface.DEFAULT_BOLD;
    }
    // Create typeface based on initial typeface, weight and style.
    return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, 0), weight.weight, style == 1);
  }

  public static final String getLabel(TextClassification classification, UiComposer composer) {
    // Every startGroup must be matched by endGroup on the same composer, or the group structure is
    // left unbalanced.
    composer.startReplaceGroup(950061013);
    // String.valueOf turns a null label into the text "null".
    String label = String.valueOf(classification.getLabel());
    composer.endReplaceGroup();
    return label;
  }

  public static final String getTitle(RemoteAction action, UiComposer composer) {
    composer.startReplaceGroup(-1376593684);
    String title = action.getTitle().toString();
    composer.endReplaceGroup();
    return title;
  }

  public static final void sendAction(RemoteAction action) {
    try {
      PendingIntent actionIntent = action.getActionIntent();
      // From API 34 the send goes through ActionIntentSender; earlier versions call
      // PendingIntent.send directly.
      if (Build.VERSION.SDK_INT >= 34) {
        ActionIntentSender.send(actionIntent);
      } else {
        actionIntent.send();
      }
    } catch (Throwable thrown) {
      // Any throwable, including a checked one, is rethrown as is. sneakyThrow never returns, so
      // the throw here only marks the end of the path.
      throw sneakyThrow(thrown);
    }
  }

  public static void addItems(ContextMenuScope menu, Context context, TextActionItem item) {
    // Without a context no menu item is added.
    if (context == null) {
      return;
    }
    int actionIndex = item.actionIndex;
    TextClassification classification = item.classification;
    Drawable icon = item.icon;
    ComposableBlock iconBlock = null;
    // A negative actionIndex means the item stands for the classification itself rather than one
    // of its actions.
    if (actionIndex < 0) {
      ClassificationLabel label = new ClassificationLabel(classification);
      // An icon block is built only when a drawable exists; otherwise addItem gets null.
      if (icon != null) {
        IconContent content = new IconContent(icon, (byte) 0);
        iconBlock = new ComposableBlock(-1123224187, true, content);
      }
      ContextMenuScope.addItem(menu, label, iconBlock, new ClassificationClick(context, classification), 6);
      return;
    }
    // actionIndex must be within the size of getActions(), or the get call throws.
    RemoteAction action = (RemoteAction) classification.getActions().get(actionIndex);
    ActionLabel label = new ActionLabel(action);
    if (icon != null) {
      IconContent content = new IconContent(icon, (byte) 1);
      iconBlock = new ComposableBlock(1106162332, true, content);
    }
    ContextMenuScope.addItem(menu, label, iconBlock, new ActionClick(action), 6);
  }

  @Override
  public final Typeface createDefault(FontWeight weight, int style) {
    // Passing a null family makes createTypeface start from Typeface.DEFAULT.
    return createTypeface(null, weight, style);
  }

  @Override
  public final Typeface createNamed(NamedFontFamily family, FontWeight weight, int style) {
    return createTypeface(family.name, weight, style);
  }

  @Override
  public final boolean canUpdateZoom() {
    // Magnifiers from this factory never report zoom as updatable.
    return false;
  }

  public final void drawIcon(Drawable drawable, UiComposer composer, int changed) {
    composer.startRestartGroup(257732500);
    // The caller's flags, combined with whether the drawable changed, decide below whether the
    // body runs or is skipped.
    int dirty = (composer.changed(drawable) ? 4 : 2) | changed;
    if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
      UiModifier modifier = SizeModifiers.size(ModifierRoot.INSTANCE, IconSizes.DEFAULT);
      boolean drawableChanged = composer.changed(drawable);
      Object drawer = composer.rememberedValue();
      // The drawer is rebuilt only when the drawable changes or nothing has been remembered yet,
      // so redraws reuse the same callback.
      if (drawableChanged || drawer == ComposerSlots.EMPTY) {
        drawer = new DrawableDrawer(drawable, (byte) 27);
        composer.updateRememberedValue(drawer);
      }
      Spacers.spacer(DrawModifiers.drawBehind(modifier, (DrawCallback) drawer), composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      // The restart scope re-runs drawIcon with the same drawable and flags when it recomposes.
      scope.updateScope(new IconRecomposer(changed, this, drawable, (byte) 26));
    }
  }

  @Override
  public final PlatformMagnifier create(View view, boolean useTextDefault, long size, float cornerRadius, float elevation, boolean clippingEnabled, DensityScale density, float initialZoom) {
    // Only the view is used; size, corner radius, elevation, zoom and the other arguments have no
    // effect.
    return new SimpleMagnifier(new Magnifier(view));
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
