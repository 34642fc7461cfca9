// Stand-in for Crashlytics' lazily held value under the name the R8 build gave it (value).
package common;
public final class HandlerHolder {
    public Object value;
}
