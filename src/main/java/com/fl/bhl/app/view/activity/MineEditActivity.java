/*
 * Edits the signed-in user's profile: nickname, sex, birthday and head photo. The screen is filled
 * from the values stored in AccountUtils. Sex is picked from a PopMenu and birthday from a
 * TimeSelector. A new photo is taken from the gallery or the camera after a runtime permission
 * check, cropped, shown, and uploaded through PhotoUploadUtils, whose callback stores the remote
 * path in strPath. Saving sends every field to updateUserById, and on status 200 it writes them
 * back to AccountUtils, posts an EventMode on EventBus and closes. Permission subscriptions are
 * collected in mCompositeDisposable and disposed in onDestroy.
 */
package com.fl.bhl.app.view.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.ColorUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fl.bhl.app.R;
import com.fl.bhl.app.base.BaseActivity;
import com.fl.bhl.app.http.ApiService;
import com.fl.bhl.app.mode.EventMode;
import com.fl.bhl.app.mode.Register;
import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.util.GsonUtil;
import com.fl.bhl.app.util.PhotoUploadUtils;
import com.fl.bhl.app.util.PhotoUtils;
import com.fl.bhl.app.util.RequestUtil;
import com.fl.bhl.app.util.TimeUtils;
import com.fl.bhl.app.util.UpLoadSuccessCallBack;
import com.fl.bhl.app.weight.AppSettingsDialog;
import com.fl.bhl.app.weight.ChooseImageDialog;
import com.fl.bhl.app.weight.PopMenu;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.v8090.dev.http.HttpManager;
import com.v8090.dev.http.callback.ProgressObserver;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.feezu.liuli.timeselector.TimeSelector;
import org.greenrobot.eventbus.EventBus;

public class MineEditActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.six)
    TextView six;
    @BindView(R.id.shengri)
    TextView shengri;
    @BindView(R.id.baocun)
    Button baocun;
    @BindView(R.id.allsix)
    LinearLayout allsix;
    @BindView(R.id.allshengri)
    LinearLayout allshengri;
    
    private PopMenu popMenu;
    /**
     * The popup offers these two entries in this order; initView and putedit treat the first entry
     * as sex "1" and any other text as sex "2".
     */
    private String[] list = new String[]{"男","女"};
    /**
     * These three request codes are distinct so that onActivityResult can tell a camera shot, a
     * gallery pick and a finished crop apart.
     */
    public static final int CAMERA_REQUEST_CODE = 5000;
    public static final int PHOTO_REQUEST_CODE = 5001;
    public static final int CROP_PIC_REQUEST_CODE = 5003;
    /**
     * Holds the permission request subscriptions so that onDestroy can dispose any that are still
     * pending.
     */
    protected CompositeDisposable mCompositeDisposable;
    private RxPermissions mPermissions;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_edit;
    }

    @Override
    protected void initView() {
        mCompositeDisposable = new CompositeDisposable();
        mPermissions = new RxPermissions(this);
        // getStatusBarColor returns opaque white, whose luminance is 1.0, which is at least 0.5,
        // so the light status bar flag is set and the status bar icons are drawn dark.
        if (isLightColor(getStatusBarColor())) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
        String phone = AccountUtils.getPhone();
        if (!TextUtils.isEmpty(phone)){
            // The stored phone number needs at least 11 characters. For example, "12345678901"
            // shows as "123****8901", keeping characters 0 to 2 and 7 to 10.
            String tel = phone.substring(0,3)+"****"+phone.substring(7,11);
            this.phone.setText(tel);
        }
        // Only a stored "1" shows the first entry of list; every other value shows the second.
        if (AccountUtils.getSex().equals("1")){
            six.setText("男");
        }
        else{
            six.setText("女");
        }
        Glide.with(mContext).load(AccountUtils.getPhoto()).into(head);
        if (!TextUtils.isEmpty(AccountUtils.getBirthdayStr())) {
            // Keeps the first 10 characters, the date part of the stored value, and needs at least
            // that many.
            shengri.setText(AccountUtils.getBirthdayStr().substring(0,10));
        }
        nickname.setText(AccountUtils.getNickname());
        // Focuses the nickname field and puts the cursor after the existing text.
        nickname.setFocusableInTouchMode(true);
        nickname.requestFocus();
        nickname.setSelection(nickname.getText().toString().length());
        // The dismiss listener sets the window's alpha back to 1.0 whenever the menu closes.
        popMenu = new PopMenu(this, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        popMenu.addItems(list);
        popMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly, so the menu items must stay in the same
                // order as that array.
                MineEditActivity.this.six.setText(list[position]);
                popMenu.dismiss();
            }
        });
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initChoosePhotoDialogView();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.allsix, R.id.iv_back, R.id.allshengri, R.id.baocun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.allshengri:
                initTimeSelector();
                break;
            case R.id.allsix:
                // The sex menu drops down under the whole sex row, not only under its text.
                popMenu.showAsDropDown(allsix);
                break;
            case R.id.baocun:
                putedit();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
    private void initTimeSelector(){
        // The selectable range runs from a fixed start to the current time formatted by
        // TimeUtils.date2String; in YMD mode the result still carries a time part, so only its
        // first 10 characters are shown.
        TimeSelector timeSelector = new TimeSelector(MineEditActivity.this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                shengri.setText(time.substring(0,10));
            }
        }, "1960-01-01 00:00", TimeUtils.date2String(new Date()));
        timeSelector.setIsLoop(true);
        timeSelector.setMode(TimeSelector.MODE.YMD);
        timeSelector.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops permission callbacks that would otherwise open the gallery, the camera
        // or a toast after the activity is gone.
        if (mCompositeDisposable!=null){
            mCompositeDisposable.dispose();
        }
    }

    @ColorInt
    protected int getStatusBarColor() {
        // Opaque white (alpha, red, green and blue all 0xff); isLightColor turns it into the
        // status bar flag chosen in initView.
        return 0xffffffff;
    }

    /**
     * 判断是否为浅色
     *
     * @param color 颜色
     */
    protected boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * The values are read from the views at the moment save is pressed, and they are captured by
     * the callback so that the same values are written to AccountUtils on success.
     */
    private void putedit(){
        String strname = nickname.getText().toString();
        String shenri  = shengri.getText().toString();
        String sixstr = six.getText().toString();
        // An empty nickname stops the save with a toast, and no request is sent.
        if (TextUtils.isEmpty(strname)){
            Toast.makeText(this,"昵称不能为空",Toast.LENGTH_LONG).show();
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("id", AccountUtils.getUserNo());
        map.put("nickName",strname);
        map.put("userNo","");

        map.put("name","");
        map.put("email","");
        map.put("phone",AccountUtils.getPhone());
        map.put("userType","");
        map.put("idNumber","");
        // The birthday is trimmed to 10 characters when longer, and an empty field is sent as an
        // empty string.
        map.put("birthdayStr",shenri.length() > 10 ? shenri.substring(0,10) : shenri);
        // Carries whatever strPath holds right now, which stays null until an upload callback has
        // run, so saving while an upload is still in flight sends the earlier value.
        map.put("photo",strPath);
        // Text equal to the first entry of list becomes "1", and anything else becomes "2".
        if (sixstr.equals("男")){
            map.put("sex", "1");
        }else {
            map.put("sex", "2");
        }
        map = RequestUtil.getRequestData(map);
        String json = GsonUtil.mapToJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Observable o = HttpManager.get().localBaseUrl(Contants.baseUrl).getApiService(ApiService.class).updateUserById(body);
        HttpManager.get().subscriber(o, new ProgressObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                Register register = new Gson().fromJson(s,Register.class);
                // Only status "200" updates the local account; any other status shows the server's
                // message and keeps the screen open.
                if (register.getStatus().equals("200")){
                    AccountUtils.putBirthdayStr(shenri);
                    AccountUtils.putNickname(strname);
                    // The stored photo is replaced only when an upload has produced a path, so a
                    // save without a new photo keeps the old one.
                    if (!TextUtils.isEmpty(strPath)){
                        AccountUtils.putPhoto(strPath);
                    }
                    if (sixstr.equals("男")){
                        AccountUtils.putSex("1");
                    }else {
                        AccountUtils.putSex("2");
                    }
                    // Other screens can pick up the new nickname and, if one was uploaded, the new
                    // photo from this EventBus event of type Contants.MINEWAN.
                    EventMode mode = new EventMode();
                    mode.setType(Contants.MINEWAN);
                    mode.setNickename(strname);
                    if (!TextUtils.isEmpty(strPath)){
                        mode.setImg(strPath);
                    }
                    EventBus.getDefault().post(mode);
                    finish();
                }else {
                    Toast.makeText(MineEditActivity.this,register.getMsg(),Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("xx",msg);
                Toast.makeText(MineEditActivity.this,"保存失败",Toast.LENGTH_LONG).show();
            }
        });
    }
    //选择图片样式对话框
    private void initChoosePhotoDialogView() {
        // The dialog is dismissed in each click handler before the permission request starts, so
        // the system permission prompt is not covered by it.
        final ChooseImageDialog chooseImage = new ChooseImageDialog(this, ChooseImageDialog.LayoutType.TITLE);
        chooseImage.getFromFileView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();
                Disposable disposable = //请求app运行时需要的权限
                        mPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {

                                        // requestEach emits one Permission per requested name, so
                                        // this runs once for the single storage permission.
                                        if (permission.granted) {
                                            //用户已经同意该权限
                                            PhotoUtils.openLocalImage(mActivity, PHOTO_REQUEST_CODE);
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                            Toast.makeText(MineEditActivity.this,"权限被拒绝，相册无法打开",Toast.LENGTH_LONG).show();
                                        } else {
                                            // Reached when the user has denied the permission and
                                            // chosen not to be asked again, so the only way left
                                            // is the settings screen this dialog points to.
                                            new AppSettingsDialog.Builder(mActivity)
                                                    .setRationale("文件读取权限被永久拒绝，需打开系统设置界面手动给予权限")
                                                    .setTitle("无法自动获得权限").build().show();
                                        }
                                    }
                                });
                // Tracked so that onDestroy can dispose the subscription.
                mCompositeDisposable.add(disposable);
            }
        });
        chooseImage.getFromCameraView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage.cancel();

                // Both storage and camera are needed because the shot is written to a file before
                // it is cropped.
                Disposable disposable = //同时请求多个权限
                        mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        // 多个权限同时请求，全部授权才为 true
                                        if (granted) {
                                            PhotoUtils.openCameraImage(mActivity, CAMERA_REQUEST_CODE);
                                        } else {
                                            Toast.makeText(MineEditActivity.this,"权限被拒绝，摄像头无法打开",Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                mCompositeDisposable.add(disposable);
            }
        });

        chooseImage.show();
    }
    /**
     * Remote address of the last uploaded photo; it is null until an upload succeeds.
     */
    private String strPath;//图片地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, shots and crops come back without RESULT_OK and are ignored, so strPath
        // and the head image stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                // The camera result carries no image in its intent; the shot is read from the URI
                // that PhotoUtils stored when it opened the camera.
                PhotoUtils.cropImage(this, PhotoUtils.imageUriFromCamera, CROP_PIC_REQUEST_CODE);
                break;

            case PHOTO_REQUEST_CODE:
                // A gallery pick returns the chosen image's URI in the result intent, and that URI
                // is cropped.
                PhotoUtils.cropImage(this, data.getData(), CROP_PIC_REQUEST_CODE);
                break;

            case CROP_PIC_REQUEST_CODE:
                // The cropped image is shown at once from the local URI, before the upload
                // finishes, and its file path is then resolved for uploading.
                Glide.with(this).load(PhotoUtils.cropImageUri).into(head);
                String path = PhotoUtils.getImageAbsolutePath(this,PhotoUtils.cropImageUri);
                   upLoadPic(path);
                break;
        }
    }

    /**
     * Uploads the one file under "UserPhoto/" followed by the user number; strPath changes only in
     * the success callback, so a failed upload leaves it unchanged.
     */
    private void upLoadPic(String path){
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        final PhotoUploadUtils utils = new PhotoUploadUtils();
        utils.setSuccessCallBack(new UpLoadSuccessCallBack() {
            @Override
            public void onSuccessCallBack() {
                // The first returned path is appended to Contants.UPLOADPATH to form the value
                // that putedit sends as photo.
                strPath = Contants.UPLOADPATH+utils.getSuccessPath().get(0);
            }
        });
        utils.uploadFiles("UserPhoto/"+AccountUtils.getUserNo(),list);
    }
}
