/*
 * Runs one of three background jobs chosen by kind. Kind 0 lists stored items for a folder and key
 * and passes them to a ResultListener. Kind 1 reads a stored file's text and passes it to
 * onSuccess. Any other value asks a VideoAdManager to load an ad into a view. Fields are typed as
 * Object and cast in run according to kind.
 */
package app.media;

import app.codec.StringCodec;
import app.config.EventReporter;
import app.model.ResultItem;
import app.storage.FileStore;
import ads.video.AdCallback;
import ads.video.VideoAdManager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.List;

public final class RunnableTask implements Runnable {

    public final int kind;
    public final Object payload;
    public final String tag;
    public final Context context;
    public final Object extra;
    public final Object listener;

    /**
     * For these arguments kind must be 0 or 1; any other value sends run to the default branch,
     * which casts the FileStore to VideoAdManager.
     */
    public RunnableTask(FileStore store, Context context, String folder, String key, ResultListener resultListener, int kind) {
        this.kind = kind;
        this.payload = store;
        this.context = context;
        this.tag = folder;
        this.extra = key;
        this.listener = resultListener;
    }

    /**
     * Always kind 2, so run takes the default branch; the fixed tag becomes loadAd's last
     * argument.
     */
    public RunnableTask(VideoAdManager manager, Activity activity, FrameLayout frameLayout, AdCallback adCallback) {
        this.kind = 2;
        this.payload = manager;
        this.tag = "1";
        this.context = activity;
        this.extra = frameLayout;
        this.listener = adCallback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        String tagValue = this.tag;
        Object listenerValue = this.listener;
        Object extraValue = this.extra;
        Context context = this.context;
        Object payloadValue = this.payload;
        switch (i) {
            case 0:
                FileStore itemStore = (FileStore) payloadValue;
                String itemKey = (String) extraValue;
                ResultListener itemListener = (ResultListener) listenerValue;
                try {
                    List items = FileStore.list(context, tagValue, itemKey);
                    // A null or empty list is reported through onError and no item is delivered.
                    if (items != null && !items.isEmpty()) {
                        // With useDefault set, a non-empty list yields one item named from the
                        // store's default name instead of the listed items.
                        if (itemStore.useDefault) {
                            itemListener.onItem(new ResultItem((String) itemStore.defaultName, ""));
                        } else {
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                ResultItem item = (ResultItem) it.next();
                                EventReporter.track(StringCodec.decode("", new byte[]{}),
                                        StringCodec.decode("", new byte[]{}), item.name);
                                itemListener.onItem(item);
                            }
                        }
                    } else {
                        itemListener.onError(StringCodec.decode("", new byte[]{}));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    Log.e(StringCodec.decode("", new byte[]{}), StringCodec.decode("", new byte[]{}) + e.getMessage(), e);
                    itemListener.onError(StringCodec.decode("", new byte[]{}) + e.getMessage());
                    EventReporter.track(StringCodec.decode("", new byte[]{}),
                            StringCodec.decode("", new byte[]{}), e.getMessage());
                    return;
                }
            case 1:
                String fileKey = (String) extraValue;
                ResultListener textListener = (ResultListener) listenerValue;
                try {
                    String content = FileStore.read(context, tagValue, fileKey);
                    EventReporter.track(StringCodec.decode("", new byte[]{}),
                            StringCodec.decode("", new byte[]{}), content);
                    textListener.onSuccess(content);
                    return;
                } catch (Exception e2) {
                    Log.e(StringCodec.decode("", new byte[]{}), StringCodec.decode("", new byte[]{}) + e2.getMessage(), e2);
                    textListener.onError(StringCodec.decode("", new byte[]{}) + e2.getMessage());
                    EventReporter.track(StringCodec.decode("", new byte[]{}),
                            StringCodec.decode("", new byte[]{}), e2.getMessage());
                    return;
                }
            // Reached for kind 2 and for any kind other than 0 or 1.
            default:
                VideoAdManager manager = (VideoAdManager) payloadValue;
                Activity activity = (Activity) context;
                ViewGroup viewGroup = (ViewGroup) extraValue;
                AdCallback callback = (AdCallback) listenerValue;
                manager.loadAd(activity, viewGroup, callback, tagValue);
                return;
        }
    }
}
