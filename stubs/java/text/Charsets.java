// Stand-in for Kotlin's Charsets under the name the R8 build gave it, which the code still uses: each member hands on to the Kotlin runtime.
package text;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
}
