/*
 * Subclass of RandomHolder whose constructor sets the five inherited default strings to empty.
 */
package com.lorsaza.gphone.acc.free;

import unnamed.RandomHolder;

public class MainApp extends RandomHolder {

	public MainApp() {
		defaultTitle = "";
		defaultSubtitle = "";
		defaultFooter = "";
		defaultTag = "";
		defaultKey = "";
	}

}
