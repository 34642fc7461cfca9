// Stand-in for a library callback type that MultiParser implements but no code names a member of (not identified).
package callbacks;

public interface ValueCallback {
}
