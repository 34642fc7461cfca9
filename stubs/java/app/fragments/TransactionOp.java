// Stand-in for androidx.fragment's FragmentTransaction.Op (internal): a command and its fragment.
package app.fragments;
import androidx.fragment.app.Fragment;

public final class TransactionOp {
    public final int cmd;
    public final Fragment fragment;

    public TransactionOp(int cmd, Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
