// Stand-in for DataTransport's Transformer under the name the code gives it: it is the real interface (apply).
package transform;

import com.google.android.datatransport.Transformer;

@SuppressWarnings("rawtypes")
public interface PayloadTransform extends Transformer {
}
