/*
 * Builds an elevated surface. drawGlowBox fills in defaulted arguments, provides the content color
 * and the inherited elevation to the composition, and runs the content inside a composable lambda.
 * applyBackgroundModifier chains shadow, border, background and alignment onto a modifier, and
 * resolveOffsetColor blends an elevation-based overlay into the theme base color.
 */
package unnamed;

public abstract class BackgroundUtils {

   /**
    * Key that drawGlowBox reads through composer.consume to get an elevation, then re-provides to
    * its content through encode.
    */
   public static final Codec2 defaultShader;


   static {
      ByteSpec spec = new ByteSpec((byte)10);
      defaultShader = new Codec2(spec, (byte)0);
   }

   public static final void drawGlowBox(ModifierChain modifier, OutlineShape shape, long color, long contentColor, float elevation, BorderSpec border, ComposableLambda2 content, UiComposer composer, int changed, int defaults) {
      // Set bits in defaults mark arguments that fall back to their default values.
      OutlineShape resolvedShape = (defaults & 2) != 0?DefaultColorSpec.defaultShape:shape;
      long resolvedContentColor;
      // Bit 8 makes the content color follow color through ContextKeyProvider instead of the
      // contentColor argument.
      if((defaults & 8) != 0) {
         resolvedContentColor = ContextKeyProvider.resolveContentColor(color, composer);
      } else {
         resolvedContentColor = contentColor;
      }

      float resolvedElevation;
      if((defaults & 32) != 0) {
         resolvedElevation = 0.0F;
      } else {
         resolvedElevation = elevation;
      }

      BorderSpec resolvedBorder;
      if((defaults & 64) != 0) {
         resolvedBorder = null;
      } else {
         resolvedBorder = border;
      }

      AppSettings2[] provided = new AppSettings2[2];
      Codec2 elevationLocal = defaultShader;
      // Reads the elevation provided by an enclosing caller; adding 0.0F leaves it unchanged for
      // the children.
      float absoluteElevation = ((DpValue)composer.consume(elevationLocal)).value + 0.0F;
      provided[0] = LocalProvider.defaultProvider.provides(new ColorValue(resolvedContentColor));
      provided[1] = elevationLocal.encode(new DpValue(absoluteElevation));
      ComposableBlock block = ComposableLambdas.composableLambda(421772006, new CompositionLambda0(modifier, resolvedShape, color, absoluteElevation, resolvedBorder, resolvedElevation, content), composer);
      // Both provided values are in scope while block runs, so content sees the resolved content
      // color and elevation.
      SharedHelpers.provideValues(provided, block, composer, 48);
   }

   public static final ModifierChain applyBackgroundModifier(ModifierChain modifier, OutlineShape shape, long color, BorderSpec border, float elevation) {
      // extra is reused: it stays NoOpModifier.INSTANCE when border is null, otherwise it becomes
      // a BorderElement built from 1.0F and the border's brush.
      ModifierChain extra = NoOpModifier.INSTANCE;
      // The shadow is only applied for a positive elevation.
      ModifierChain shadowed = modifier.compose(elevation > 0.0F?Preconditions5.applyShadow(extra, 0.0F, elevation, shape, false, 1042399):extra);
      if(border != null) {
         BrushHolder brush = border.brush;
         extra = new BorderElement(1.0F, brush, shape);
      }

      // The order is fixed: shadow first, then border, then background color clipped to shape,
      // then alignment.
      modifier = GlanceWidgetUtils.applyBackgroundModifier(shadowed.compose(extra), color, shape);
      return SecurityUtils.alignContent(modifier, shape);
   }

   public static final long resolveOffsetColor(long color, float elevation, UiComposer composer) {
      int mask = 0xffffdffb ^ 0x79c60000;
      ThemeColors colors = ((ColorStateHolder)composer.consume(ThemeLocals.colorStateKey)).colorState;
      boolean enabled = ((Boolean)composer.consume(ContextKeyProvider.contentColorKey)).booleanValue();
      long baseColor = colors.baseColor;
      // Only a color equal to the theme base color gets an overlay, and only when contentColorKey
      // reads true; any other color is returned unchanged.
      if(LongComparable.isEqual(color, baseColor) && enabled) {
         // An elevation of exactly zero returns the base color with no overlay.
         boolean flat = DpValue.isEqualTo(elevation, 0.0F);
         if(!flat) {
            // Overlay strength grows logarithmically with the elevation.
            float alpha = ((float)Math.log((double)(elevation + 1.0F)) * 4.5F + 2.0F) / 100.0F;
            // Example: elevation 1 gives (ln 2 × 4.5 + 2) / 100, about 0.0512, as the overlay
            // alpha.
            color = CompatUtils2.blendColors(ColorValue.scaleAlpha(alpha, colors.alphaScale), baseColor);
         } else {
            color = baseColor;
         }
      }

      return color;
   }
}
