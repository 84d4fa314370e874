package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/** The fragment's view with this id, looked up once per view of the fragment. */
fun bindView(id: Int): LazyFragmentView<View> = LazyFragmentView(FragmentIndexAction(id))

/** Reads a bindView property of a fragment as the property's view type. */
@Suppress("UNCHECKED_CAST")
operator fun <T : View> LazyFragmentView<View>.getValue(thisRef: Fragment, property: KProperty<*>): T =
    getView(thisRef, property) as T
