/*
 * Element that creates and updates a ContentDrawNode from a timestamp and a Shape. createState
 * builds a fresh node, and setState refreshes an existing one, invalidating layout only when the
 * shape changes. equals and hashCode both depend on timestamp and source, so equal elements hash
 * alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class TimedNodeElement extends StateFactory {
	public final long timestamp;
	public final Shape source;

	public TimedNodeElement(long timestamp, Shape source) {
		this.timestamp = timestamp;
		this.source = source;
	}

	@Override
	public final boolean equals(Object o) {
		TimedNodeElement timedNodeElement = o instanceof TimedNodeElement ? (TimedNodeElement) o : null;
		if (timedNodeElement != null && LongComparable.isEqual(this.timestamp, timedNodeElement.timestamp) && Intrinsics.areEqual(this.source, timedNodeElement.source)) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return this.source.hashCode() + (((Long.hashCode(this.timestamp) * 961) + 1065353216) * 31);
	}

	@Override
	public final BaseEvent createState() {
		ContentDrawNode contentDrawNode = new ContentDrawNode();
		contentDrawNode.cornerRadius = this.timestamp;
		contentDrawNode.alpha = 1.0f;
		contentDrawNode.brush = this.source;
		contentDrawNode.lastSize = 9205357640488583168L;
		return contentDrawNode;
	}

	@Override
	public final void setState(BaseEvent baseEvent) {
		ContentDrawNode contentDrawNode = (ContentDrawNode) baseEvent;
		// cornerRadius and alpha are written on every update without any invalidation.
		contentDrawNode.cornerRadius = this.timestamp;
		contentDrawNode.alpha = 1.0f;
		Shape shape = contentDrawNode.brush;
		Shape shape2 = this.source;
		// The old brush is compared before it is replaced, so an equal shape skips
		// invalidateLayout; track still runs on every update.
		if (!Intrinsics.areEqual(shape, shape2)) {
			contentDrawNode.brush = shape2;
			GlanceWidgetUtils.invalidateLayout(contentDrawNode);
		}
		ChangeTracker.track(contentDrawNode);
	}
}
