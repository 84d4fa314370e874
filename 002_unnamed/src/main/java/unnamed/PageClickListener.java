package unnamed;

import android.view.View;

public final class PageClickListener implements View.OnClickListener {

	public final com.astuetz.viewpager.extensions.iau pagerHolder;
	public final int position;

	public PageClickListener(com.astuetz.viewpager.extensions.iau pagerHolder, int position) {
		this.pagerHolder = pagerHolder;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
      pagerHolder.鶷.setCurrentItem(position);
	}
}
