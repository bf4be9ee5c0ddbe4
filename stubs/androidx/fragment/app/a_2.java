// Stand-in: androidx's fragment transaction (BackStackRecord) under the shrunk name the app's
// fragments use. It hands on to a real transaction of the given FragmentManager.
package androidx.fragment.app;

public class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** Adds the transaction to the back stack under name. */
    public void c(String name) {
        transaction.addToBackStack(name);
    }

    /** Adds fragment to the container with the op command: 1 is add. */
    public void g(int containerViewId, m_2 fragment, String tag, int opcmd) {
        transaction.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    /** Commits the transaction. */
    public int d() {
        return transaction.commit();
    }
}
