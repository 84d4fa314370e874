/*
 * Holds theme colors and flags read from one named object inside a JSON rules string; any missing
 * or unparsable color keeps its built-in default.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeConfig {
    public int adColor;
    public boolean autoBg = false;
    public int bgColor = -1;
    public int choiceColor;
    public int ctaBgColor;
    public int ctaTextColor;
    public int descColor;
    public boolean isLightTheme;
    public int titleColor;

    public ThemeConfig(String ruleCfg, String theme) {
        int parseColor = -14606047;
        this.titleColor = parseColor;
        int parseColor2 = -12434878;
        this.descColor = parseColor2;
        int parseColor3 = -6381922;
        this.choiceColor = parseColor3;
        this.adColor = parseColor3;
        this.ctaBgColor = -720809;
        int parseColor4 = -1;
        this.ctaTextColor = parseColor4;
        try {
            // An invalid string or a missing theme object throws here, before any field is
            // assigned, so isLightTheme stays false even though the lookup below defaults to
            // light.
            JSONObject themeCfg = new JSONObject(ruleCfg).getJSONObject(theme);
            this.isLightTheme = "light".equals(themeCfg.optString("theme", "light"));
            this.autoBg = themeCfg.optBoolean("auto_bg", false);
            this.bgColor = parseColor(themeCfg, "bg_c", -1);
            this.titleColor = parseColor(themeCfg, "title_c", parseColor);
            this.descColor = parseColor(themeCfg, "desc_c", parseColor2);
            this.choiceColor = parseColor(themeCfg, "choice_c", parseColor3);
            this.adColor = parseColor(themeCfg, "ad_c", parseColor3);
            this.ctaBgColor = parseColor(themeCfg, "cta_bg_c", -720809);
            this.ctaTextColor = parseColor(themeCfg, "cta_text_c", parseColor4);
        } catch (JSONException e) {
            // malformed config: the defaults stay
        }
    }

	public static int parseColor(JSONObject themeCfg, String key, int defValue) {
		String colorStr = themeCfg.optString(key, null);
		// Only values starting with 0x are read; any other form, including a plain number, returns
		// defValue.
		if (!TextUtils.isEmpty(colorStr) && colorStr.startsWith("0x")) {
			try {
				// Example: 0x112233 has length 8 and gets full alpha added, while 0x80112233 has
				// length 10 and keeps its own; no digits or too many digits throw
				// NumberFormatException.
				long toLong = Long.parseLong(colorStr.substring(2), 16);
				// "0xRRGGBB" has no alpha: make it opaque
				if (colorStr.length() == 8) {
					toLong |= 4278190080L;
				}
				// The cast keeps the low 32 bits, so ARGB values above Integer.MAX_VALUE become
				// negative ints.
				return (int) toLong;
			} catch (NumberFormatException e) {
				return defValue;
			}
		}
		return defValue;
	}
}
