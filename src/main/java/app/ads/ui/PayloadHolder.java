/*
 * Pairs an integer type tag with any payload object, exposed as a PayloadSource.
 */
package app.ads.ui;

import app.payload.PayloadSource;

public final class PayloadHolder implements PayloadSource {
    public final int type;
    public final Object payload;

    public PayloadHolder(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
