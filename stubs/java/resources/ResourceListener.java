// Stand-in for Glide's DataRewinder as the sources keep it: cleanup only (k).
package resources;

public interface ResourceListener {
    void k();
}
