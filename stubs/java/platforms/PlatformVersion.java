package platforms;

/** Stand-in for the R8-merged companion holder of OkHttp's platform classes; only its constructor, with the numbers that pick the companion, is called. */
public final class PlatformVersion {
    public final int kind;
    public final int variant;

    public PlatformVersion(int kind, int variant) {
        this.kind = kind;
        this.variant = variant;
    }
}
