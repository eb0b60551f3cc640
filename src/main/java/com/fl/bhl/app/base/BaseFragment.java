/*
 * Subclasses supply a layout id and the two init steps. mContext is taken in onAttach, which runs
 * before onCreateView, so it is available inside initView and initListener.
 */
package com.fl.bhl.app.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the fragment's layout, binds its views, then runs initView and initListener. The
 * binding is undone when the view goes.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released in onDestroyView rather than onDestroy, since a fragment can
        // outlive its view and get a new one on the next onCreateView.
        unbinder.unbind();
    }

    protected abstract int getFragmentLayoutId();

    protected abstract void initView();

    protected abstract void initListener();
}
