/*
 * Picks a dialog title string resource by variant and passes it, with the context and callback, to
 * ChangeTracker.showDialog, returning whatever that call returns.
 */
package unnamed

import android.content.Context

class ShowResourceDialog(
    private val context: Context,
    private val callback: DensityScope,
    private val variant: Byte,
) {
    suspend operator fun invoke(): Any? {
        // Variants 0 to 6 map to fixed titles; every other byte value, including negatives, falls
        // to the personal-data permission title.
        val resId = when (variant.toInt()) {
            0 -> R.string.gboard_location_theme_window_title
            1 -> R.string.gboard_user_stats_impact_dialog_title
            2 -> R.string.gboard_tenor_gallery_sign_in_dialog_title
            3 -> R.string.gboard_open_menu_title
            4 -> R.string.gboard_suggested_default_dictionary_title
            5 -> R.string.gboard_voice_input_experiment_available_in_app_title
            6 -> R.string.gboard_improve_everyone_notification_dialog_title
            else -> R.string.gboard_personal_data_permission_title
        }

        return ChangeTracker.showDialog(context,resId,callback)
    }
}
