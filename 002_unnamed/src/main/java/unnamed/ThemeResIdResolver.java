/*
 * Function2 that takes a Context and a Boolean and returns an int chosen from fixed tables by the
 * user's theme settings. With selfType 0 it picks one value per context type from a follow-system,
 * dark or light triple, and each entry is split by whether system colors are on. With any other
 * selfType it returns a variant for medium or high contrast, or 0 when none applies. Both paths
 * read the app theme from SettingsHelper, and the Boolean decides whether the system night mode is
 * resolved now.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.lorsaza.gphone.acc.acs.AutoAccessPipWnd;
import com.lorsaza.gphone.acc.misc.AdAppOpenSplashWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import kotlin.jvm.functions.Function2;

public final class ThemeResIdResolver implements Function2 {
    /**
     * Only 0 is distinguished; every other value uses the contrast table.
     */
    public final byte selfType;
    public final RandomHolder settings;

    public ThemeResIdResolver(RandomHolder randomHolder, byte b) {
        this.selfType = b;
        this.settings = randomHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // settings must be a BaseApplication, obj a Context and obj2 a non-null Boolean, or the
        // casts and unboxing throw.
        BaseApplication baseApplication = (BaseApplication) this.settings;
        Context context = (Context) obj;
        boolean booleanValue = (Boolean) obj2;
        switch (this.selfType) {
            case 0: {
                boolean isApplication = context instanceof Application;
                int themeResId;
                // An Application context goes through the table only when processFlag is set;
                // otherwise the fixed value in the final else is returned.
                if (!isApplication || baseApplication.processFlag) {
                    String str = PrefsWnd.componentExtraKey;
                    boolean isSysColors = SettingsHelper.isSysColors();
                    ThemeMode appTheme = SettingsHelper.getAppTheme();
                    boolean followSystem = appTheme == ThemeMode.SYSTEM_DEFAULT;
                    boolean dark;
                    // When true and the theme follows the system, dark comes from the current
                    // night bits and followSystem is cleared, so only dark or light is chosen.
                    // When false, dark needs an explicit DARK theme, and SYSTEM_DEFAULT keeps
                    // followSystem. So dark and followSystem are never both true. Example:
                    // SYSTEM_DEFAULT, true and night on give the dark entry; SYSTEM_DEFAULT and
                    // false give the follow-system entry.
                    if (booleanValue) {
                        // 0x30 masks the night mode bits, 32 means night mode is on
                        dark = followSystem
                                ? (context.getResources().getConfiguration().uiMode & 0x30) == 32
                                : appTheme == ThemeMode.DARK;
                        followSystem = false;
                    } else {
                        dark = !followSystem && appTheme == ThemeMode.DARK;
                    }
                    if (!isApplication) {
                        // Window types are tested in order and the first match wins; a context
                        // matching none falls through to the generic triple at the end.
                        if (context instanceof AdAppOpenSplashWnd) {
                            if (followSystem) {
                                themeResId = isSysColors ? 2131952555 : 2131952554;
                            } else if (dark) {
                                themeResId = isSysColors ? 2131952553 : 2131952552;
                            } else {
                                themeResId = isSysColors ? 2131952557 : 2131952556;
                            }
                        } else if ((context instanceof AdActivityBase) || (context instanceof AdFreeRewardWnd)) {
                            if (followSystem) {
                                themeResId = isSysColors ? 2131952603 : 2131952602;
                            } else if (dark) {
                                themeResId = isSysColors ? 2131952601 : 2131952600;
                            } else {
                                themeResId = isSysColors ? 2131952605 : 2131952604;
                            }
                        } else if (context instanceof AutoAccessPipWnd) {
                            if (followSystem) {
                                themeResId = isSysColors ? 2131952592 : 2131952591;
                            } else if (dark) {
                                themeResId = isSysColors ? 2131952590 : 2131952589;
                            } else {
                                themeResId = isSysColors ? 2131952594 : 2131952593;
                            }
                        } else if (context instanceof AdDialogActivity) {
                            if (followSystem) {
                                themeResId = isSysColors ? 2131952585 : 2131952584;
                            } else if (dark) {
                                themeResId = isSysColors ? 2131952583 : 2131952582;
                            } else {
                                themeResId = isSysColors ? 2131952587 : 2131952586;
                            }
                        } else if (context instanceof NoActionBarWnd) {
                            if (followSystem) {
                                themeResId = isSysColors ? 2131952575 : 2131952574;
                            } else if (dark) {
                                themeResId = isSysColors ? 2131952571 : 2131952570;
                            } else {
                                themeResId = isSysColors ? 2131952579 : 2131952578;
                            }
                        } else if (dark) {
                            themeResId = isSysColors ? 2131952569 : 2131952568;
                        } else if (followSystem) {
                            themeResId = isSysColors ? 2131952573 : 2131952572;
                        } else {
                            themeResId = isSysColors ? 2131952577 : 2131952576;
                        }
                    } else if (followSystem) {
                        themeResId = isSysColors ? 2131952564 : 2131952563;
                    } else if (dark) {
                        themeResId = isSysColors ? 2131952560 : 2131952559;
                    } else if (isSysColors) {
                        themeResId = 2131952566;
                    } else {
                        themeResId = 2131952565;
                    }
                } else {
                    // Same value as the light entry without system colors for Application
                    // contexts.
                    themeResId = 2131952565;
                }
                return themeResId;
            }
            default: {
                // Stays 0 when the context rule, the support check or the attribute check fails,
                // or when the level is neither 1 nor 2.
                int themeResId = 0;
                // Applies the same Application rule as case 0, then requires contrast support and
                // a boolean attribute read from the context, which defaults to true.
                if ((!(context instanceof Application) || baseApplication.processFlag)
                        && StyleableIds.isContrastSupported()
                        && TresholdCheckerBase.getBooleanAttr(context, 2130968592, true)) {
                    String str = PrefsWnd.componentExtraKey;
                    boolean isSysColors = SettingsHelper.isSysColors();
                    ThemeMode appTheme = SettingsHelper.getAppTheme();
                    boolean followSystem = appTheme == ThemeMode.SYSTEM_DEFAULT;
                    boolean dark;
                    if (booleanValue) {
                        dark = followSystem
                                ? (context.getResources().getConfiguration().uiMode & 0x30) == 32
                                : appTheme == ThemeMode.DARK;
                        followSystem = false;
                    } else {
                        dark = !followSystem && appTheme == ThemeMode.DARK;
                    }
                    // 0 for default, 1 for medium, 2 for high and -1 for an unrecognized
                    // preference.
                    int contrastLevel;
                    if (!StyleableIds.isContrastSupported()) {
                        contrastLevel = 0;
                    } else {
                        String colorContrast = ColorContrastPrefs.getColorContrast();
                        switch (colorContrast) {
                            case "default":
                                contrastLevel = 0;
                                break;
                            case "high":
                                contrastLevel = 2;
                                break;
                            case "medium":
                                contrastLevel = 1;
                                break;
                            default:
                                contrastLevel = -1;
                                break;
                        }
                        // dynamic colors or an unknown preference use the system contrast level
                        if (isSysColors || contrastLevel == -1) {
                            contrastLevel = ActionIntentSender.getContrastLevel(context);
                        }
                    }
                    // Only levels 1 and 2 select a value; level 0, or a system level other than 1
                    // or 2, leaves themeResId at 0.
                    if (followSystem) {
                        if (contrastLevel == 1) {
                            themeResId = isSysColors ? 2131952865 : 2131952864;
                        } else if (contrastLevel == 2) {
                            themeResId = isSysColors ? 2131952863 : 2131952862;
                        }
                    } else if (dark) {
                        if (contrastLevel == 1) {
                            themeResId = isSysColors ? 2131952859 : 2131952858;
                        } else if (contrastLevel == 2) {
                            themeResId = isSysColors ? 2131952857 : 2131952856;
                        }
                    } else if (contrastLevel == 1) {
                        themeResId = isSysColors ? 2131952874 : 2131952873;
                    } else if (contrastLevel == 2) {
                        themeResId = isSysColors ? 2131952872 : 2131952871;
                    }
                }
                return themeResId;
            }
        }
    }
}
