/*
 * Runs the main screen. showFragment swaps the visible page inside R.id.container and recolours
 * the four bottom tabs. An EventBus subscriber handles city picks and logout, and is registered in
 * initView and unregistered in onDestroy. currentFragment is the state shared by the tab handlers
 * and showFragment.
 */
package com.fl.bhl.app.view.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.mode.EventMode;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.view.fragment.CardFragment;
import com.fl.bhl.app.view.fragment.LoanFragment;
import com.fl.bhl.app.view.fragment.MineFragment;
import com.fl.bhl.app.view.fragment.NewFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the four main pages under a bottom bar. Each page is added once and then shown or hidden.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab_new)
    TextView tabNew;
    @BindView(R.id.tab_card)
    TextView tabCard;
    @BindView(R.id.tab_loan)
    TextView tabLoan;
    @BindView(R.id.tab_mine)
    TextView tabMine;

    /**
     * The page now shown in the container; null until the first showFragment call in initView.
     */
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        showFragment(NewFragment.newInstance(), tabNew);
    }

    @Override
    protected void initListener() {
        tabNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(NewFragment.newInstance(), tabNew);
            }
        });
        tabCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(CardFragment.newInstance(), tabCard);
            }
        });
        tabLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(LoanFragment.newInstance(), tabLoan);
            }
        });
        tabMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(MineFragment.newInstance(), tabMine);
            }
        });
    }

    private void showFragment(Fragment fragment, TextView tab) {
        // Identity check: if the passed fragment object is already current, no transaction runs
        // and no tab is recoloured.
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The old page is hidden, not removed, so its view and state survive the switch.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // A fragment already in the manager is shown again; only one never added is attached to
        // R.id.container.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        // commit() is asynchronous, but currentFragment is updated at once, so the next tap
        // compares against the new page even before the transaction runs.
        transaction.commit();
        currentFragment = fragment;
        // All four tabs are reset to R.color.huise, then the chosen one is set to R.color.juse, so
        // exactly one tab carries that colour.
        tabNew.setTextColor(getResources().getColor(R.color.huise));
        tabCard.setTextColor(getResources().getColor(R.color.huise));
        tabLoan.setTextColor(getResources().getColor(R.color.huise));
        tabMine.setTextColor(getResources().getColor(R.color.huise));
        tab.setTextColor(getResources().getColor(R.color.juse));
    }

    /**
     * A picked city is stored as "district", where NewFragment reads it, and shown on its label.
     * After a logout (MAINEVBUS) this screen closes; the login screen opens a new one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMode mode) {
        // Types are compared with ==, so only exactly Contants.CITY or Contants.MAINEVBUS act; any
        // other event is ignored.
        if (mode.getType() == Contants.CITY) {
            getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("district", mode.getCity()).apply();
            TextView msg = NewFragment.newInstance().getView().findViewById(R.id.msg);
            msg.setText(mode.getCity());
        } else if (mode.getType() == Contants.MAINEVBUS) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard skips unregister for a screen that never reached the register
        // call in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
