/*
 * Inflates the layout that getLayout names into root, without attaching it to the container, then
 * lets a subclass find its views through initWidget before root is returned to the framework as
 * the fragment's view.
 */
package com.calroren.android.goldenwood.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates root from getLayout, then runs initWidget once root exists.
 */
public abstract class BaseFragment extends Fragment {
    protected View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager; root must be set before
        // initWidget runs, since subclasses look their views up in it.
        root = inflater.inflate(getLayout(), container, false);
        initWidget(savedInstanceState);
        return root;
    }

    protected abstract int getLayout();

    protected void initWidget(Bundle savedInstanceState) {
    }
}
