/*
 * Keeps only a kind number on top of handlers.HandlerHolder, which callers use to tell one
 * holder's purpose from another's.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A holder picked by kind (also handlers.HandlerHolder): for the in-app
 * ad SDK (kind 19) the main-thread handler its fetch results are posted on and the owners they go
 * to; the crash-report sender keeps one too (it reads no member).
 */
public final class HandlerHolder extends handlers.HandlerHolder {
    public final int kind;

    public HandlerHolder(int kind) {
        this.kind = kind;
    }
}
