// Stand-in for play-services-tasks' Continuation under the name the R8 build gave it.
package async;
public interface ResultContinuation {
    Object then(AsyncResult result);
}
