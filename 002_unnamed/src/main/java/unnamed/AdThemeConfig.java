/*
 * Reads a per-unit ad theme from a JSON response: the object under unitId supplies a light/dark
 * theme, an auto_bg flag and seven colour strings. Each colour falls back to its default when
 * missing or malformed.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdThemeConfig {
	public boolean autoBg = false;
	public int bgColor = 0xFFFFFFFF;
	public int titleColor = 0xFF212121;
	public int descColor = 0xFF424242;
	public int choiceColor = 0xFF9E9E9E;
	public int adColor = 0xFF9E9E9E;
	public int ctaBgColor = 0xFFF50057;
	public int ctaTextColor = 0xFFFFFFFF;
	public boolean light;

	/**
	 * If the response is not JSON or has no object under unitId, the exception is swallowed and
	 * every field keeps its initial value; light then stays false, whereas a parsed object with no
	 * "theme" gives true.
	 */
	public AdThemeConfig(final String response, final String unitId) {
		try {
			final JSONObject json = new JSONObject(response).getJSONObject(unitId);
			light = "light".equals(json.optString("theme", "light"));
			autoBg = json.optBoolean("auto_bg", false);
			bgColor = parseColor(json, "bg_c", 0xFFFFFFFF);
			titleColor = parseColor(json, "title_c", 0xFF212121);
			descColor = parseColor(json, "desc_c", 0xFF424242);
			choiceColor = parseColor(json, "choice_c", 0xFF9E9E9E);
			adColor = parseColor(json, "ad_c", 0xFF9E9E9E);
			ctaBgColor = parseColor(json, "cta_bg_c", 0xFFF50057);
			ctaTextColor = parseColor(json, "cta_text_c", 0xFFFFFFFF);
		} catch (final JSONException ignored) {}
	}

	/**
	 * Accepts only "0x"-prefixed hex; a missing key yields null from optString and takes def, as
	 * does text that is not hex.
	 */
	public static int parseColor(final JSONObject json, final String key, final int def) {
		final String colors = json.optString(key, null);
		if (TextUtils.isEmpty(colors) || (!colors.startsWith("0x"))) {
			return def;
		}
		
		try {
			String colorString = colors.substring(2);
			// Parsed as a long so eight hex digits above 0x7FFFFFFF do not overflow; the cast
			// keeps the low 32 bits. Example: "0x336699" becomes 0xFF336699, while "0x80336699"
			// keeps alpha 0x80.
			long color = Long.parseLong(colorString, 16);
			// "0x" plus six hex digits: make the color opaque
			if (colors.length() == 8) {
				color |= 0xffffffffff000000L;
			}
			return (int)color;
		} catch (final NumberFormatException e) {
			return def;
		}
	}
}
