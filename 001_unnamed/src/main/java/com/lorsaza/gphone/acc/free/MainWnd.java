/*
 * Main screen class; it adds nothing to what StartupWnd provides.
 */
package com.lorsaza.gphone.acc.free;

import unnamed.StartupWnd;

public class MainWnd extends StartupWnd {
}
