// Stand-in for androidx.activity's ReportFullyDrawnExecutorImpl under the name the R8 build gave it (I = the runnable waiting to run).
package c;
public final class k_2 {
    public Runnable I;
}
