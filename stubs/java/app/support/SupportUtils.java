// Stand-in for emoji2's DefaultEmojiCompatConfig.create (createEmojiConfig): the default font config with its metadata loader.
package app.support;
import android.content.Context;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiConfigAccess;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import app.tasks.FontMetadataLoader;

public final class SupportUtils {
    private SupportUtils() {
    }

    /** Null when the device has no emoji font provider. */
    public static EmojiConfig createEmojiConfig(Context context) {
        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create(context);
        return config == null ? null : new EmojiConfig(new FontMetadataLoader(EmojiConfigAccess.loaderOf(config)));
    }

    public static final class EmojiConfig {
        public final FontMetadataLoader metadataLoader;

        EmojiConfig(FontMetadataLoader metadataLoader) {
            this.metadataLoader = metadataLoader;
        }
    }
}
