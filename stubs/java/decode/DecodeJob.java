// Stand-in for Glide's package-private SourceGenerator: the load in flight, the data to cache and the callback to the decode job.
package decode;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public final class DecodeJob {
    public interface Listener {
        void onResult();

        void onDecoded(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key originalKey);

        void onLoadFailed(Key originalKey, Exception e, DataFetcher fetcher, DataSource dataSource);
    }

    public static final class Helper {
        public final Options options;

        public Helper(Options options) {
            this.options = options;
        }
    }

    public final Listener listener;
    public final Helper key;
    public ModelLoader.LoadData currentLoadData;
    public Key callbacks;
    public Object result;

    public DecodeJob(Helper key, Listener listener) {
        this.key = key;
        this.listener = listener;
    }
}
