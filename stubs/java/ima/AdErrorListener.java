// Stand-in for the IMA SDK (ad services: a plain stand-in that lets the project's code run; no network): AdErrorEvent.AdErrorListener as the code names it.
package ima;

import com.google.android.gms.internal.measurement.U1_2;

public interface AdErrorListener {
    void onAdError(U1_2 event);
}
