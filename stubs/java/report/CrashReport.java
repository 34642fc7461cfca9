// Stand-in for Crashlytics (firebase-crashlytics is not served): its report as the code names it (UTF_8 = the charset of its JSON).
package report;

import java.nio.charset.Charset;

public class CrashReport {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
