// Stand-in for Glide's package-private Poolable: a key that goes back to its pool.
package grouped;

public interface Key {
    void offer();
}
