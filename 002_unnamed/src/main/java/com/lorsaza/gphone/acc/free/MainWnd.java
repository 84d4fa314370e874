/*
 * Final, empty subclass that uses MainActivityBase's behavior unchanged.
 */
package com.lorsaza.gphone.acc.free;

import unnamed.MainActivityBase;

public final class MainWnd extends MainActivityBase {
}
