/*
 * Contract for a native ad. It covers the text, price and star rating shown to users, and queries
 * for whether the ad has media or video content. It also binds the ad to views: an ad choices
 * container, icon and image views, and a root view with the asset views that take interactions.
 * Callers can also mute the ad or destroy it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public interface NativeAd {

	public boolean isVideo();

	public void Destroy();

	public String getStore();

	public String getAdvertiser();

	public Double getStarRating();

	public String getPrice();

	public String getBody();

	public String getAttribution(Context context);

	public boolean hasMediaContent();

	public boolean hasVideoContent();

	public void setAdChoicesContainer(ViewGroup viewGroup);

	public void registerInteractionViews(View v, ArrayList assetViews);

	public String getHeadline();

	public void setIcon(ImageView imageView);

	public void setImage(ImageView imageView);

	public void setMuted(boolean mute);
}
