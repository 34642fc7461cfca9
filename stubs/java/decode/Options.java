// Stand-in for Glide's DiskCacheStrategy as SourceGenerator reads it (see Strategy).
package decode;

public abstract class Options {
}
