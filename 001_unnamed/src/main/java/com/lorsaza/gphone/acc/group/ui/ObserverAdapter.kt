package com.lorsaza.gphone.acc.group.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import unnamed.GroupListRefresher

/**
 * Observer that forwards changes to the wrapped refresher and compares equal to any
 * other adapter wrapping the same refresher.
 */
class ObserverAdapter(
	private val wrapped : GroupListRefresher
) : Observer<Any?>, FunctionAdapter {

	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter) {
			return wrapped == other.getFunctionDelegate()
		}
		return false
	}

	/**
	 * Hashes the wrapped refresher so that adapters which are equal also have equal hash codes.
	 */
	override fun hashCode(): Int {
		return wrapped.hashCode()
	}
	override fun getFunctionDelegate(): Function<*> = wrapped

	override fun onChanged(value: Any?) {
		wrapped.apply(value)
	}
}
