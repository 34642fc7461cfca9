// Stand-in for Coil's ImageRequest.Builder under the name the R8 build gave it, with the fields the code sets (data, placeholder and error images) and target/build.
package request;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.request.ImageRequest;

public final class RequestBuilder {
    private final Context context;
    private ImageView target;
    public Object data;
    public int placeholderRes;
    public Drawable placeholderDrawable;
    public int errorRes;
    public Drawable errorDrawable;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder target(ImageView imageView) {
        this.target = imageView;
        return this;
    }

    public LoadRequest build() {
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data(data);
        if (target != null) {
            builder.target(target);
        }
        // A drawable here outranks a resource set alongside it; in Coil's builder the later
        // placeholder or error call wins instead.
        if (placeholderDrawable != null) {
            builder.placeholder(placeholderDrawable);
        } else if (placeholderRes != 0) {
            builder.placeholder(placeholderRes);
        }
        if (errorDrawable != null) {
            builder.error(errorDrawable);
        } else if (errorRes != 0) {
            builder.error(errorRes);
        }
        return new LoadRequest(builder.build());
    }
}
