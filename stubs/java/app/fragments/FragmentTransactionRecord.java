// Stand-in for androidx.fragment's BackStackRecord (addOp and commitInternal are internal): a transaction of one manager.
package app.fragments;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactionRecord {
    public final FragmentManager manager;
    private final FragmentTransaction transaction;

    public FragmentTransactionRecord(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    /** Commands as BackStackRecord numbers them: 1 add, 3 remove, 4 hide, 5 show. */
    public void addOp(TransactionOp op) {
        switch (op.cmd) {
            case 3:
                transaction.remove(op.fragment);
                return;
            case 4:
                transaction.hide(op.fragment);
                return;
            case 5:
                transaction.show(op.fragment);
                return;
            // Add (1) and every other command throw in this stub, while FragmentTransaction.addOp
            // records any op in its list.
            default:
                throw new IllegalArgumentException("unsupported op " + op.cmd);
        }
    }

    public void commitInternal(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
