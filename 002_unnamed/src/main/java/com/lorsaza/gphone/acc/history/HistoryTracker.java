/*
 * Subclass of ReceiverController that only passes its context to the parent constructor.
 */
package com.lorsaza.gphone.acc.history;

import android.content.Context;

import unnamed.ReceiverController;

public final class HistoryTracker extends ReceiverController {
    public HistoryTracker(Context ctx) {
        super(ctx);
    }
}
