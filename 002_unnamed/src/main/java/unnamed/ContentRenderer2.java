/*
 * Four-argument function that renders review content for a ReviewStage through a composer. Stage
 * ordinal 0 calls ReviewContent.LoadedContent, 1 calls LoadingContent and 2 calls ErrorContent,
 * each fed values captured at construction. Any other ordinal goes to Errors.unreachable. apply
 * first folds per-argument bits into the incoming flags int, then lets composer.艬 decide between
 * rendering and calling composer.鸔. Each branch is bracketed by composer.魙, with its own integer
 * key, and composer.蘼(false).
 */
package unnamed;

import java.util.List;

public final class ContentRenderer2 implements QuadFunction {
    public final String $errorContentIcon;
    public final List $errorContentDescriptionStyle;
    public final AppInfoSet $errorContentTitleColor;
    public final long $animationDuration;
    public final AppInfoSet $loadingContentContainerColor;
    public final NestedScrollWrapper $loadingContentTitleStyle;
    public final String $contentDescription;
    public final String $errorContentTitle;

    public ContentRenderer2(String str, List list, AppInfoSet errorScreenBackgroundColor, long j, AppInfoSet errorScreenSubtitleColor, NestedScrollWrapper errorScreenSubtitleTypography, String str2, String errorScreenTitle) {
        this.$errorContentIcon = str;
        this.$errorContentDescriptionStyle = list;
        this.$errorContentTitleColor = errorScreenBackgroundColor;
        this.$animationDuration = j;
        this.$loadingContentContainerColor = errorScreenSubtitleColor;
        this.$loadingContentTitleStyle = errorScreenSubtitleTypography;
        this.$contentDescription = str2;
        this.$errorContentTitle = errorScreenTitle;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4) {
        HostContext hostContext = (HostContext) obj;
        ReviewStage reviewStageState = (ReviewStage) obj2;
        bvq composer = (bvq) obj3;
        int iIntValue2 = (Integer) obj4;
        int i2;
        // If bits 1 and 2 (mask 6) are clear, a composer check on hostContext sets 4 when it
        // returns true and 2 otherwise. Bit 8 selects which of the two checks is used.
        if ((iIntValue2 & 6) == 0) {
            i2 = (((iIntValue2 & 8) == 0 ? composer.瓘(hostContext) : composer.矘(hostContext)) ? 4 : 2) | iIntValue2;
        } else {
            i2 = iIntValue2;
        }
        // The stage is handled the same way in mask 48: it gets 32 if composer.顴 returns true for
        // its ordinal, otherwise 16.
        if ((iIntValue2 & 48) == 0) {
            i2 |= composer.顴(reviewStageState.ordinal()) ? 32 : 16;
        }
        // The second argument is false only when bit 0 is clear and bits 1, 4 and 7 are set (146 =
        // 2 | 16 | 128 within mask 147).
        if (composer.艬(i2 & 1, (i2 & 147) != 146)) {
            int iOrdinal = reviewStageState.ordinal();
            if (iOrdinal != 0) {
                if (iOrdinal != 1) {
                    if (iOrdinal != 2) {
                        // Ordinals past 2 close the group and return null after
                        // Errors.unreachable.
                        composer.魙(-1271340789);
                        composer.蘼(false);
                        Errors.unreachable();
                        return null;
                    }
                    composer.魙(-755328726);
                    ReviewContent.ErrorContent(this.$errorContentIcon, this.$errorContentTitleColor, this.$animationDuration, null, composer, 0);
                    composer.蘼(false);
                } else {
                    composer.魙(-756076136);
                    String str = this.$errorContentTitle;
                    // A null $errorContentTitle becomes an empty string. (i2 << 18) & 3670016
                    // moves the host-context bits 1 to 3 into bits 19 to 21 of the callee's flags;
                    // for example, i2 = 4 gives 1048576.
                    ReviewContent.LoadingContent(this.$errorContentIcon, str == null ? "" : str, this.$errorContentTitleColor, this.$animationDuration, this.$loadingContentContainerColor, this.$loadingContentTitleStyle, hostContext, this.$contentDescription, null, composer, (i2 << 18) & 3670016);
                    composer.蘼(false);
                }
            } else {
                composer.魙(-756824445);
                ReviewContent.LoadedContent(this.$errorContentIcon, this.$errorContentDescriptionStyle, this.$errorContentTitleColor, this.$animationDuration, this.$loadingContentContainerColor, this.$loadingContentTitleStyle, hostContext, this.$contentDescription, null, composer, (i2 << 18) & 3670016);
                composer.蘼(false);
            }
        } else {
            composer.鸔();
        }
        return KotlinUnit.INSTANCE;
    }
}
