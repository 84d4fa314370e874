package unnamed

import android.view.View

/** The fragment's view with this id, looked up once per view of the fragment. */
fun <T : View> bindView(id: Int): LazyFragmentView<T> = LazyFragmentView(FragmentIndexAction(id))
