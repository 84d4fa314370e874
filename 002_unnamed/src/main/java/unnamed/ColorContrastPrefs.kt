/*
 * Exposes color-contrast settings: a flag fixed once from an API-level check, and a preference
 * string read again on every access.
 */
package unnamed

abstract class ColorContrastPrefs {
    companion object {
        val contrastEnabled: Boolean = ApiLevelChecker.meetsApiLevel()

        /**
         * Returns "sys_default" when no value is stored.
         */
        val colorContrast: String
            get() = SharedPrefs.read(
                "bl_color_contrast",
                "sys_default",
                TypeRefs.kotlinClassOf(String::class.java),
                TypeRefs.kotlinTypeOf(String::class.java)
            ) as String
    }
}
