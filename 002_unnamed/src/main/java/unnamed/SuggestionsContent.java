/*
 * Composes one row of a suggestion grid as a row-scoped composable lambda. Each loop pass fills a
 * cell from the flat items list. An empty string draws a clickable history icon, and any other
 * string draws bold clickable text whose click action comes from iconProvider. Cells past the end
 * of the list become spacers, so every row has rows slots. All cells share the modifier, and each
 * one expands to fill its share of the width.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class SuggestionsContent implements ActionHandler {
    public final SourceHolder arrangement;
    public final long color;
    public final int columns;
    public final float padding;
    public final float spacing;
    public final int rows;
    public final ChainableFunction modifier;
    public final ArrayList items;
    public final ObjectFunction iconProvider;

    @Override // unnamed.ActionHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        LayoutScope row = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // When the caller has not recorded the row's change state in bits 1 and 2, this computes
        // it: 4 if the row changed, 2 if not. Bit 8 chooses between changed and changedInstance.
        if ((intValue & 6) == 0) {
            if ((intValue & 8) == 0) {
                i = composer.changed(row) ? 4 : 2;
            } else {
                i = composer.changedInstance(row) ? 4 : 2;
            }
            intValue |= i;
        }
        // The cells are emitted only when 艬 returns true for these flags. Otherwise the composer
        // skips to the end of the group.
        if (composer.艬(intValue & 1, (intValue & 19) != 18)) {
            int i2 = 0;
            while (true) {
                int rowCount = this.rows;
                if (i2 >= rowCount) {
                    break;
                }
                // Position of this cell in the flat item list
                int i6 = (this.columns * rowCount) + i2;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                DimensionKind expand = DimensionKind.EXPAND;
                ChainableFunction modifier = this.modifier;
                float f = this.spacing;
                // Indices outside the list never call get, so the list may be shorter than the
                // grid.
                if (i6 < size) {
                    composer.startReplaceGroup(-990346338);
                    String str = (String) arrayList.get(i6);
                    if (str.length() == 0) {
                        composer.startReplaceGroup(-990151317);
                        AndroidResourceImageProvider imageProvider = new AndroidResourceImageProvider(R.drawable.gm_history_vd_theme_24);
                        // The icon's content description is read from resources on each
                        // composition through the current context.
                        String contentDescription = ((Context) composer.consume(CompositionLocals.localContext)).getString(R.string.gs_show_keyboard_suggestions_content_description);
                        ColorProvider colorProvider = ((ThemeTokens) composer.consume(CompositionLocals.localThemeTokens)).iconColor;
                        ValueWrapper valueWrapper = new ValueWrapper(new TypedHolder2(colorProvider, (byte) 24));
                        ChainableFunction container = WidgetActionUtils.withPadding(ChangeTracker.withSpacing(modifier, f), this.padding);
                        // Only the icon cell gets extra spacing and padding, and its click goes to
                        // the arrangement holder rather than to iconProvider.
                        ImageWidgets.Image(imageProvider, contentDescription, ArrangementMeasure.clickable(container.then(new WidthConstraint(expand)), this.arrangement), 0, valueWrapper, composer, 32768);
                        composer.蘼(false);
                    } else {
                        composer.startReplaceGroup(-989291222);
                        ColorProvider colorProvider2 = ((ThemeTokens) composer.consume(CompositionLocals.localThemeTokens)).textColor;
                        // The text uses weight 700 and the stored color wrapped as a packed unit
                        // value, with the color provider taken from the theme tokens.
                        TextStyle textStyle = new TextStyle(colorProvider2, new PackedUnitValue(this.color), new FontWeight(700), new TextOptions(), 40);
                        // iconProvider is called with the suggestion text on each composition, and
                        // its result is cast to ClickAction.
                        ComposeEffects.Text(str, ArrangementMeasure.clickable(modifier.then(new WidthConstraint(expand)), (ClickAction) this.iconProvider.invoke(str)), textStyle, 1, composer, 3072, 0);
                        composer.蘼(false);
                    }
                    composer.蘼(false);
                } else {
                    composer.startReplaceGroup(-988216669);
                    ChainableFunction spaced = ChangeTracker.withSpacing(modifier, f);
                    // The spacer uses the same spacing and expansion as the icon, so empty cells
                    // keep the row's layout.
                    ComposeEffects.Spacer(spaced.then(new WidthConstraint(expand)), composer, 0);
                    composer.蘼(false);
                }
                i2++;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return KotlinUnit.INSTANCE;
    }

    /**
     * The constructor stores its arguments as given, with no checks. rows bounds the loop and also
     * appears in the index computation.
     */
    public SuggestionsContent(int i, int i2, ArrayList arrayList, ChainableFunction chainableFunction, float f, float f2, SourceHolder sourceHolder, long j, ObjectFunction function1) {
        this.rows = i;
        this.columns = i2;
        this.items = arrayList;
        this.modifier = chainableFunction;
        this.spacing = f;
        this.padding = f2;
        this.arrangement = sourceHolder;
        this.color = j;
        this.iconProvider = function1;
    }
}
