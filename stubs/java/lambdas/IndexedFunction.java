package lambdas;

/** Stand-in for an R8-merged class of anonymous threetenbp queries; only its constructor, with the number that picks the query, is called. */
public final class IndexedFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }
}
