// Stand-in for Glide's DiskCacheStrategy constants merged by kind: 1 NONE/RESOURCE, 2 DATA, other ALL/AUTOMATIC.
package decode;

public final class Strategy extends Options {
    public final int kind;

    public Strategy(int kind) {
        this.kind = kind;
    }
}
