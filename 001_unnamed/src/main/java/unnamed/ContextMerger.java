/*
 * Folding step for merging coroutine contexts: plain elements are added to the accumulator, while
 * CopyableElements are copied or merged depending on whether ref's context still holds their key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextMerger implements BinaryLambda {
	public final Flow2 ref;
	public final boolean safe;

	public ContextMerger(Flow2 ref, boolean safe) {
		this.ref = ref;
		this.safe = safe;
	}

	@Override
	public final Object invoke(Object acc, Object o1) {
		CoroutineContext coroutineContext = (CoroutineContext) acc;
		CoroutineContext.Element element = (CoroutineContext.Element) o1;
		if (!(element instanceof CopyableElement)) {
			return coroutineContext.plus(element);
		}
		Flow2 flow2 = this.ref;
		if (((CoroutineContext) flow2.value).get(element.getKey()) == null) {
			CopyableElement what = (CopyableElement) element;
			return coroutineContext.plus(this.safe ? what.copyForChild() : what);
		}
		// Removing the key from ref records that this element was merged, and its merged form goes
		// into the result.
		flow2.value = ((CoroutineContext) flow2.value).minusKey(element.getKey());
		return coroutineContext.plus(((CopyableElement) element).mergeForChild());
	}
}
