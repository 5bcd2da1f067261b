/*
 * Subclasses supply only a layout id and a setup hook. onCreateView inflates getFragmentLayout
 * into the container without attaching it, calls onViewInflated on the result, then returns it.
 * onAttach stores the host as mActivity before onCreateView runs, and a host context that is not
 * an Activity fails the cast.
 */
package fonts.stylishfonts.coolfonts.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Inflates the page's layout and hands it to onViewInflated; mActivity is the host activity.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        onViewInflated(view);
        return view;
    }

    protected abstract int getFragmentLayout();

    protected abstract void onViewInflated(View view);
}
