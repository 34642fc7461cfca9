// Stand-in for Crashlytics' analytics event logger interface (library not served) that AppServiceProvider implements.
package p5;

import android.os.Bundle;

public interface a_2 {
    void g(Bundle bundle);
}
