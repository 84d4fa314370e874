/*
 * Adapts a Transform into a LiveData Observer that passes each changed value to apply. Equality
 * and hash code follow the wrapped function, so any two adapters around equal functions count as
 * the same observer.
 */
package com.lorsaza.gphone.acc.SizeHistory;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import unnamed.ResultMarker;
import unnamed.Transform;

public final class FunctionObserver implements Observer, FunctionAdapter {

	public final Transform function;

	public FunctionObserver(Transform function) {
		this.function = function;
	}

	@Override
	public final ResultMarker<?> getFunctionDelegate() {
		return this.function;
	}

	@Override
	public final void onChanged(Object value) {
		this.function.apply(value);
	}

	@Override
	public final boolean equals(Object other) {
		boolean result;
		// Matches only objects that are both an Observer and a FunctionAdapter, comparing their
		// delegates.
		if (other instanceof Observer && other instanceof FunctionAdapter) {
			Object marker = ((FunctionAdapter)other).getFunctionDelegate();
			result = this.function.equals(marker);
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		return this.function.hashCode();
	}
}
