// Stand-in for play-services-tasks' Continuation under the name the R8 build gave it (h = then).
package A4;
public interface a_2 {
    Object h(h_2 task);
}
