/*
 * Holds a final reference to the WidgetMainWnd given at construction.
 */
package com.lorsaza.gphone.acc.widget;

public final class WidgetMainWndHolder {
	public final WidgetMainWnd mainWnd;

	public WidgetMainWndHolder(WidgetMainWnd activity) {
		mainWnd = activity;
	}

}
