@file:JvmName("ViewLookup")

package unnamed

import android.view.View

/** The descendant view with the given id; throws when the view has none (ViewUtils.requireView). */
fun <T : View> View.requireView(id: Int): T = ViewUtils.requireView(this, id)
