package app.config;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

import app.util.PermissionUtils;

public abstract class TaskRegistry
{
    public static final ArrayDeque<WeakReference<FetchTask2>> tasks =
            new ArrayDeque<WeakReference<FetchTask2>>();

    /** tasks, under the name the SDK's cache reads. */
    public static final ArrayDeque<WeakReference<FetchTask2>> queue = tasks;

    public static final String logTag = PermissionUtils.decode(new byte[]{}, "", new byte[]{}, new byte[]{}, new byte[]{});
}
