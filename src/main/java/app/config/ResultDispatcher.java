/*
 * Posts a Response to the handler held by handlerHolder, wrapped in a HandlerTask with code 22,
 * after logging an ERROR-level entry. Building one registers it as the given fetcher's dispatcher,
 * and the tag argument is not stored.
 */
package app.config;

import handlers.HandlerHolder;

import android.os.Handler;

import app.ads.HandlerTask;

import app.logging.LogLevel;
import app.logging.Logger;
import app.diagnostics.LogEntry;
import app.util.PermissionUtils;

public final class ResultDispatcher
{
    public final HandlerHolder handlerHolder;

    public ResultDispatcher(NetworkFetcher fetcher, String tag, HandlerHolder handlerHolder)
    {
        fetcher.dispatcher = this;
        this.handlerHolder = handlerHolder;
    }

    public final void deliver(Response response)
    {
        Logger.log(new LogEntry("", PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{}), LogLevel.ERROR));
        ((Handler) handlerHolder.handler).post(
                new HandlerTask(handlerHolder, 22, response)
        );
    }
}
