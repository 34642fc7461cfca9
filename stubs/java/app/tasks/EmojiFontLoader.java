// Stand-in for emoji2's private DefaultEmojiCompatConfig loader (BackgroundDefaultLoader): the context the default font config is made from.
package app.tasks;
import android.content.Context;

public final class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
