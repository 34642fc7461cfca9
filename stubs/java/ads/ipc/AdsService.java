// Stand-in for the Google Mobile Ads SDK (ad services: a plain stand-in that lets the project's code run; no network): the interface of its ads service under the name the code gives it.
package ads.ipc;

import android.os.IInterface;

public interface AdsService extends IInterface {
}
