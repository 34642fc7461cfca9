/*
 * Shares one static queue of weak references to MediaDownloadTask objects, so an entry can clear
 * once its task is otherwise unreachable, plus a decoded log tag.
 */
package app.config;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

import app.util.PermissionUtils;

public abstract class TaskRegistry
{
    public static final ArrayDeque<WeakReference<MediaDownloadTask>> tasks =
            new ArrayDeque<WeakReference<MediaDownloadTask>>();

    public static final String logTag = PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
}
