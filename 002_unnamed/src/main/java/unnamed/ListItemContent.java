/*
 * Draws one lazy-list item. It fetches the string at the given index, turns it into a progress
 * state through the lookup function, and draws a progress bar with the stored paddings and a
 * lambda built from that string and the key.
 */
package unnamed;

import java.util.ArrayList;

public final class ListItemContent implements ComposableContent2 {

	public final ArrayList items;

	public final ObjectHolder2 colors;

	public final float startPadding;

	public final float endPadding;

	public final Function1 lookup;

	public final long key;

	public ListItemContent(ArrayList contentItems, ObjectHolder2 colors, float startPadding,
			float endPadding, Function1 lookup, long key) {
		this.items = contentItems;
		this.colors = colors;
		this.startPadding = startPadding;
		this.endPadding = endPadding;
		this.lookup = lookup;
		this.key = key;
	}

	@Override
	public final Object invoke(final Object config, final Object index, final Object groups,
			final Object key) {
		ItemScope caseongrops = (ItemScope) config;
		int i = ((Number) index).intValue();
		Composer iterator2 = (Composer) groups;
		int spotInput = ((Number) key).intValue();
		int idx = spotInput;
		// When bits 2 and 4 of the incoming mask are clear, they are filled in: 4 if the scope
		// changed, 2 if not. Bit 8 switches that check to instance comparison.
		if ((spotInput & 6) == 0) {
			idx |= (((spotInput & 8) == 0 ? iterator2.changed(caseongrops)
					: iterator2.changedInstance(caseongrops)) ? 4 : 2);
		}
		// The index gets the same treatment in bits 16 and 32: 32 if it changed, 16 if not.
		if ((idx & 48) == 0) {
			idx |= (iterator2.changed((int) i) ? 32 : 16);
		}
		// Skips only if bit 1 is clear and bits 2, 16 and 128 are set. Example: an unchanged scope
		// (2), an unchanged index (16) and an incoming 128 give 146.
		if ((idx & 147) == 146 && iterator2.getSkipping()) {
			iterator2.skipToGroupEnd();
		} else {
			String data = (String) items.get((int) i);
			iterator2.startReplaceableGroup(-1548688387);
			ProgressState data2 = (ProgressState) lookup.invoke(data);
			ComposableLambdaImpl composablelambdaimpl =
					ComposableLambdaKt.欓(-1818815148, new ListItemLambda(data, this.key),
							iterator2);
			colors.drawProgressBar(startPadding, endPadding, data2, composablelambdaimpl, iterator2,
					35840);
			iterator2.籦(false);
		}
		return Unit.INSTANCE;
	}
}
