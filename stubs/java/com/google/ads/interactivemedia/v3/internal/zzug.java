// Stand-in for IMA's internal future callback (library not served): g on success, i on failure.
package com.google.ads.interactivemedia.v3.internal;

public interface zzug {
    void g(Object result);

    void i(Throwable error);
}
