// Stand-in: androidx's Fragment under the shrunk name the app's fragments extend. It hands on to
// the real androidx.fragment.app.Fragment: its callbacks call the shrunk methods, and the shrunk
// getters call the real ones.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 extends Fragment {
    /** The arguments, set in onCreate, before onCreateView runs. */
    public Bundle g;
    /** Set by a subclass's callback where it would call super. */
    public boolean G;
    /** The FragmentManager that holds this fragment, set in onCreate. */
    public FragmentManager s;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g = getArguments();
        s = getParentFragmentManager();
        G(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return L(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        M();
    }

    @Override
    public void onPause() {
        super.onPause();
        R();
    }

    @Override
    public void onResume() {
        super.onResume();
        T();
    }

    public void G(Bundle savedInstanceState) {
        G = true;
    }

    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void M() {
        G = true;
    }

    public void R() {
        G = true;
    }

    public void T() {
        G = true;
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Context j() {
        return getContext();
    }

    public final String B(int resId) {
        return getString(resId);
    }

    public final Resources x() {
        return getResources();
    }

    public final void j0(Bundle args) {
        setArguments(args);
    }
}
