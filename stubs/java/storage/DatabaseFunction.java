// Stand-in for datatransport's package-private SQLiteEventStore.Function.
package storage;

public interface DatabaseFunction {
    Object apply(Object obj);
}
