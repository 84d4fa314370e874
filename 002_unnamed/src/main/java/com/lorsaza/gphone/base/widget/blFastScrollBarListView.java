/*
 * Adjusts fast-scroll touch handling in a ListView through a FastScrollHelper. On an ACTION_DOWN
 * with fast scrolling enabled, the helper pulls a state object out of the list's fast scroller,
 * the normal ListView handling runs, and the saved state is written back into the scroller by
 * reflection. Interception and touch handling follow the same path, and each keeps its outcome in
 * a helper field (interceptResult or touchResult) before returning it. Every other event goes
 * straight to ListView, and exceptions from touch handling are reported as an unconsumed event.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import java.lang.reflect.Field;

import unnamed.FastScrollHelper;

public class blFastScrollBarListView extends ListView {

	/**
	 * The helper is built around this view; its view field is cast back to this class before each
	 * check.
	 */
	public final FastScrollHelper fastScrollHelper = new FastScrollHelper(this);

	public blFastScrollBarListView(Context context) {
		super(context);
	}

	public blFastScrollBarListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		FastScrollHelper helper = fastScrollHelper;
		blFastScrollBarListView view = (blFastScrollBarListView) helper.view;
		// Only a down event qualifies, and only while the static fastScrollSupported on
		// FastScrollHelper is non-null, so moves and ups never pay for the reflection.
		if (view.isFastScrollEnabled()
				&& FastScrollHelper.fastScrollSupported != null
				&& ev != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			Object scroller = helper.getScroller();
			if (scroller != null) {
				Object state = helper.resolveState(scroller);
				if (state != null) {
					// The normal interception runs while the state is held aside, and the state is
					// written back only afterwards, so whatever the super call did to that field
					// is replaced.
					helper.interceptResult = super.onInterceptTouchEvent(ev);

					// put the resolved state back into the scroller
					Field field = (Field) helper.stateField;
					if (field != null) {
						try {
							// A failed write is ignored and the stored intercept result is still
							// returned.
							field.set(scroller, state);
						} catch (Exception ignore) {
						}
					}
					return helper.interceptResult;
				}
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {
		FastScrollHelper helper = fastScrollHelper;
		blFastScrollBarListView view = (blFastScrollBarListView) helper.view;
		if (view.isFastScrollEnabled()
				&& FastScrollHelper.fastScrollSupported != null
				&& ev != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			Object scroller = helper.getScroller();
			if (scroller != null) {
				Object state = helper.resolveState(scroller);
				if (state != null) {
					boolean result;
					try {
						// An exception from the ListView handling counts as not consumed, but the
						// state is still restored below.
						result = super.onTouchEvent(ev);
					} catch (Exception ignore) {
						result = false;
					}
					helper.touchResult = result;
					// put the resolved state back into the scroller
					Field field = (Field) helper.stateField;
					if (field != null) {
						try {
							field.set(scroller, state);
						} catch (Exception ignore) {
						}
					}
					return helper.touchResult;
				}
			}
		}
		// Same exception policy as the fast-scroll path: a throwing ListView touch handler yields
		// false.
		try {
			return super.onTouchEvent(ev);
		} catch (Exception ignore) {
			return false;
		}
	}
}
