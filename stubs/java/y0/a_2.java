package y0;

/** Stand-in for the request type that ResumeCoroutine's block hands to the manager; only the type is used. */
public final class a_2 {
}
