/*
 * Profile screen that shows the stored photo, nickname and phone, opens other screens from its tap
 * targets, and logs out after a confirmation. newInstance hands out one shared instance until
 * onDestroy clears it. initView registers with EventBus so MINEWAN events can update the name and
 * photo, and onDestroy unregisters. Logout clears the stored token, user number and login status,
 * posts MAINEVBUS and opens the login screen.
 */
package com.fl.bhl.app.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fl.bhl.app.R;
import com.fl.bhl.app.base.BaseFragment;
import com.fl.bhl.app.mode.EventMode;
import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.view.activity.ApplyActivity;
import com.fl.bhl.app.view.activity.CollectionActivity;
import com.fl.bhl.app.view.activity.CustomerActivity;
import com.fl.bhl.app.view.activity.ForGetActivity;
import com.fl.bhl.app.view.activity.InviteListActivity;
import com.fl.bhl.app.view.activity.LoginActivity;
import com.fl.bhl.app.view.activity.MesActivity;
import com.fl.bhl.app.view.activity.MineEditActivity;
import com.fl.bhl.app.view.activity.RewardActivity;
import com.fl.bhl.app.view.activity.SetActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    /**
     * These view fields are assigned by MineFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.xiugai)
    TextView xiugai;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.shenqing)
    TextView shenqing;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.lin)
    RelativeLayout lin;
    @BindView(R.id.allsoucang)
    LinearLayout allsoucang;
    @BindView(R.id.allmes)
    LinearLayout allmes;
    @BindView(R.id.allnum)
    LinearLayout allnum;
    @BindView(R.id.allset)
    LinearLayout allset;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // Sets the shared window's decor flags back to visible, replacing any system UI flags set
        // on it earlier.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The guard matters because the shared instance can run initView again, and EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        // Stored values are read once here. Later name and photo changes arrive through event
        // MINEWAN.
        Glide.with(mContext).load(AccountUtils.getPhoto()).into(head);
        nickname.setText(AccountUtils.getNickname());
        phone.setText(AccountUtils.getPhone());
    }

    @Override
    protected void initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMode mode) {
        // MINEWAN carries a new nickname and an optional image URL. An empty image leaves the
        // current photo in place.
        if (mode.getType() == Contants.MINEWAN) {
            nickname.setText(mode.getNickename());
            if (!TextUtils.isEmpty(mode.getImg())) {
                Glide.with(mContext).load(mode.getImg()).into(head);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The shared instance ends with its screen, so that a new screen gets a new one.
        instance = null;
    }

    /**
     * Returns the same instance on every call until its screen is destroyed. Synchronized so that
     * concurrent first calls create only one.
     */
    public synchronized static MineFragment newInstance() {
        if (instance == null)
            instance = new MineFragment();
        return instance;
    }

    /**
     * Holds the single shared fragment. It is set in newInstance and cleared in onDestroy.
     */
    private static MineFragment instance;
    /**
     * One handler serves all ten listed view ids and dispatches on the id. The binding class
     * attaches it to each of those views.
     */
    @OnClick({R.id.shenqing, R.id.money, R.id.xiugai, R.id.allmes, R.id.allnum, R.id.allset, R.id.alljiang, R.id.alltuichu, R.id.allsoucang, R.id.allpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.xiugai:
                startActivity(new Intent(getActivity(), MineEditActivity.class));
                break;
            case R.id.shenqing:
                startActivity(new Intent(getActivity(), ApplyActivity.class));
                break;
            case R.id.money:
                startActivity(new Intent(getActivity(), InviteListActivity.class));
                break;

            case R.id.allmes:
                startActivity(new Intent(getActivity(), MesActivity.class));
                break;
            case R.id.allnum:
                startActivity(new Intent(getActivity(), CustomerActivity.class));
                break;
            case R.id.allset:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.alljiang:
                startActivity(new Intent(getActivity(), RewardActivity.class));

                break;
            case R.id.alltuichu:

                // Logout runs only from the positive button. The negative button has a null
                // listener, so it just dismisses the dialog.
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage("确定退出账号?").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        logout();
                    }
                }).create();
                dialog.show();
                // The button is fetched after show(), because AlertDialog creates its buttons only
                // when it is shown.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);

                break;
            case R.id.allsoucang:
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.allpassword:
                startActivity(new Intent(getActivity(), ForGetActivity.class));
                break;
        }
    }

    /**
     * The stored values are cleared before MAINEVBUS is posted, so any handler that reads
     * AccountUtils sees them empty. This screen is not finished; the login screen is started on
     * top of it.
     */
    private void logout(){
        AccountUtils.putToken("");
        AccountUtils.putUserNo("");
        AccountUtils.putLoginstatus("");
        EventMode mode = new EventMode();
        mode.setType(Contants.MAINEVBUS);
        EventBus.getDefault().post(mode);
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    /**
     * Writes the platform to the log at each stage of a share: start, result, error and cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("xx", "" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("xx", "" + share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("xx", "" + share_media);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("xx", "" + share_media);
        }
    };
}
