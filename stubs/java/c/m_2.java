// Stand-in for androidx.activity's FullyDrawnReporter under the name the R8 build gave it (b = report the lambda's owner drawn).
package c;
public final class m_2 {
    public final Runnable reportFullyDrawn;

    public m_2(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public static void b(m_2 reporter) {
        reporter.reportFullyDrawn.run();
    }
}
