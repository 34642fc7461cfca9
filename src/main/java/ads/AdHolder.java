/*
 * A single-method contract, so any kept ad is freed the same way whatever its network.
 */
package ads;

/** A loaded ad kept for later; release frees it. */
public interface AdHolder {
    void release();
}
