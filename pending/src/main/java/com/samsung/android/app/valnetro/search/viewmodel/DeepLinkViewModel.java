/*
 * Subclass of o0_2 that keeps the IntentHandler it is built with and passes each Intent given to
 * handleIntent straight to that handler, adding no checks or state of its own.
 */
package com.samsung.android.app.valnetro.search.viewmodel;

import android.content.Intent;

import androidx.lifecycle.o0_2;

import intents.IntentHandler;

public final class DeepLinkViewModel extends o0_2 {
    public final IntentHandler intentHandler;

    public DeepLinkViewModel(IntentHandler intentHandler) {
        super();
        this.intentHandler = intentHandler;
    }

    public final void handleIntent(Intent intent) {
        intentHandler.handle(intent);
    }
}
