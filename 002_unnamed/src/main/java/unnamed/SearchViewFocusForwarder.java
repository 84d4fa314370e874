package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

// пересылает смену фокуса слушателю SearchView, источником события выступает сам SearchView
public final class SearchViewFocusForwarder implements View.OnFocusChangeListener {

    public final SearchView searchView;

    public SearchViewFocusForwarder(
            SearchView searchView) {
        super();
        this.searchView = searchView;
    }

    /*
     * Callback method to be invoked when the focus changes in a View.
     */
    @Override
    public final void onFocusChange(View __view, boolean __res) {
        // The listener field is read again on every focus change, so one set after construction is
        // still used. With none set, the event is dropped.
        final SearchView.OnFocusChangeListener onFocusChangeListener =
                searchView.鸃;

        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(searchView, __res);
        }
    }

}
