/*
 * Exercises the account screens through Robolectric against the test server at server.baseUrl():
 * the mine page and its entries, logout and login, setting a new password, the profile edit and
 * the avatar. Tests act through clicks and typed text. They then check the intent each action
 * starts, the values AccountUtils holds, and what the server returns to a direct OkHttp login made
 * by serverUser, outside the app. Events, registered on the default EventBus, records posted event
 * types. Tests that swap the RxJava io scheduler for trampoline rely on resetSchedulers to restore
 * it after each test.
 */
package com.fl.bhl.app;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fl.bhl.app.mode.EventMode;
import com.fl.bhl.app.util.AccountUtils;
import com.fl.bhl.app.util.Contants;
import com.fl.bhl.app.view.activity.ApplyActivity;
import com.fl.bhl.app.view.activity.CollectionActivity;
import com.fl.bhl.app.view.activity.CustomerActivity;
import com.fl.bhl.app.view.activity.ForGetActivity;
import com.fl.bhl.app.view.activity.InviteListActivity;
import com.fl.bhl.app.view.activity.LoginActivity;
import com.fl.bhl.app.view.activity.MainActivity;
import com.fl.bhl.app.view.activity.MesActivity;
import com.fl.bhl.app.view.activity.MineEditActivity;
import com.fl.bhl.app.view.activity.RewardActivity;
import com.fl.bhl.app.view.activity.SetActivity;
import com.fl.bhl.app.view.fragment.MineFragment;
import com.fl.bhl.app.view.fragment.NewFragment;
import com.fl.bhl.app.weight.ChooseImageDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine page, logout, login, a new password, the profile edit and the avatar. */
public class MineTest extends AppTestBase {

    /**
     * Keeps the type of each EventMode received while registered, in arrival order, so a test can
     * check both which events were posted and how many.
     */
    public static class Events {
        public final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void on(EventMode mode) {
            types.add(mode.getType());
        }
    }

    @After
    public void resetSchedulers() {
        // Undoes runBackgroundWorkInPlace, so the in-place scheduler does not carry over into the
        // next test.
        RxJavaPlugins.reset();
    }

    /** Background work runs at once on the calling thread, so a request made by a tap is answered when the tap returns. */
    private static void runBackgroundWorkInPlace() {
        // Only the io scheduler is replaced. The handler ignores the scheduler it is given and
        // always returns trampoline.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The server's record of the user, through a login call (null when refused). */
    private JsonObject serverUser(String phone, String password) throws Exception {
        // The body is built by joining strings, so phone and password must not hold quotes or
        // backslashes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "app/login").post(body).build()).execute()) {
            JsonObject o = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // A refused login answers without a data field, which gives null. For example, after
            // the new password is set, the old one yields null.
            return o.has("data") ? o.getAsJsonObject("data") : null;
        }
    }

    private static View minePage(MainActivity main) {
        main.findViewById(R.id.tab_mine).performClick();
        // The already-true wait only adds the pause before the page's view is read.
        waitFor(() -> true);
        // Relies on newInstance() returning the fragment the tab shows, as with the other screens'
        // fragments.
        return MineFragment.newInstance().getView();
    }

    /** A tap, then the time a person takes before the next one (the bound clicks ignore a tap right after another). */
    private static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void minePageShowsTheAccountOpensEachEntryAndShowsTheSavedNickname() {
        signIn();
        AccountUtils.putNickname("小明");
        AccountUtils.putPhoto(server.baseUrl() + "img/user1.png");
        MainActivity main = start(MainActivity.class, null);
        View mine = minePage(main);
        assertTrue(texts(mine).containsAll(Arrays.asList("小明", "13800000000")));
        // The avatar comes from the test server's image, so its drawable appears later and must be
        // waited for.
        waitFor(() -> ((ImageView) mine.findViewById(R.id.head)).getDrawable() != null);

        // entries and screens are parallel arrays: tapping entries[i] must start screens[i]. For
        // example, index 8, R.id.xiugai, opens MineEditActivity, and that last intent is reused
        // below.
        int[] entries = {R.id.shenqing, R.id.money, R.id.allmes, R.id.allnum, R.id.allset, R.id.alljiang, R.id.allsoucang, R.id.allpassword, R.id.xiugai};
        Class<?>[] screens = {ApplyActivity.class, InviteListActivity.class, MesActivity.class, CustomerActivity.class, SetActivity.class,
                RewardActivity.class, CollectionActivity.class, ForGetActivity.class, MineEditActivity.class};
        Intent opened = null;
        for (int i = 0; i < entries.length; i++) {
            tap(mine.findViewById(entries[i]));
            opened = next(main);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        // Started with the intent the mine page sent, so the edit screen opens as it would from
        // that page.
        MineEditActivity edit = start(MineEditActivity.class, opened);
        ((EditText) edit.findViewById(R.id.nickname)).setText("大明");
        edit.findViewById(R.id.baocun).performClick();
        waitFor(edit::isFinishing);
        // Saving must update the nickname on the mine page that is still shown, without reopening
        // it.
        assertEquals("大明", ((TextView) mine.findViewById(R.id.nickname)).getText().toString());
    }

    @Test
    public void logoutAfterConfirmClearsTheAccountClosesTheMainScreenAndAnotherLoginOpensANewOne() {
        signIn();
        Events events = new Events();
        EventBus.getDefault().register(events);
        // Built through a controller, unlike start, so this main screen can be driven through
        // pause, stop and destroy once it finishes.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        View mine = minePage(main);
        tap(mine.findViewById(R.id.alltuichu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's negative button cancels the logout, so the login status stays "true".
        assertEquals("cancel keeps the account", "true", AccountUtils.getLoginstatus());

        tap(mine.findViewById(R.id.alltuichu));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        // Confirming empties token, user number and login status.
        assertEquals(Arrays.asList("", "", ""), Arrays.asList(AccountUtils.getToken(), AccountUtils.getUserNo(), AccountUtils.getLoginstatus()));
        // Logout posts exactly one event, of type MAINEVBUS.
        assertEquals(Arrays.asList(Contants.MAINEVBUS), events.types);
        Intent toLogin = next(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Ends the first main screen's lifecycle, so only the one opened after the next login is
        // live.
        first.pause().stop().destroy();

        // Login starts from the very intent logout sent, so it opens a main screen when done.
        LoginActivity login = start(LoginActivity.class, toLogin);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        Intent reopened = next(login);
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        MainActivity again = start(MainActivity.class, reopened);
        View home = NewFragment.newInstance().getView();
        // Waits for the news tabs and the first list, so the new main screen has loaded before the
        // mine page is read.
        waitFor(() -> ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount() > 0);
        NewsTest.list(home, 0);
        // The mine page must show the second account, not the one that logged out.
        assertTrue(texts(minePage(again)).containsAll(Arrays.asList("小红", "13900000000")));
    }

    @Test
    public void loginStoresTheAccountAndRefusesEmptyOrWrongInput() {
        LoginActivity login = start(LoginActivity.class, null);
        EditText phone = login.findViewById(R.id.et_phone), password = login.findViewById(R.id.et_password);
        View button = login.findViewById(R.id.btn_login);
        // Empty fields are checked in order, phone first, then password. Each check's toast is
        // read with no wait, so neither reaches the server.
        button.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        button.performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        password.setText("000000");
        button.performClick();
        // A wrong password is refused by the server, so its toast comes later and is waited for.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores nothing: all four account values stay empty.
        assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(AccountUtils.getUserNo(), AccountUtils.getToken(), AccountUtils.getLoginstatus(), AccountUtils.getPhone()));
        assertFalse(login.isFinishing());

        password.setText("123456");
        shadowOf(login).setIsTaskRoot(false); // opened from a page, which it returns to
        button.performClick();
        waitFor(login::isFinishing);
        // When it is not the task root, login finishes without starting another screen. This
        // differs from the logout test, where it opens a new main screen.
        assertNull(next(login));
        assertEquals(Arrays.asList("1", "true", "13800000000", "小明", server.baseUrl() + "img/user1.png", "1", "1990-05-01"),
                Arrays.asList(AccountUtils.getUserNo(), AccountUtils.getLoginstatus(), AccountUtils.getPhone(), AccountUtils.getNickname(),
                        AccountUtils.getPhoto(), AccountUtils.getSex(), AccountUtils.getBirthdayStr()));
        // Only the token's length, 32 characters, is fixed.
        assertEquals(32, AccountUtils.getToken().length());
    }

    @Test
    public void newPasswordIsTheOneALaterLoginTakes() throws Exception {
        ForGetActivity forget = start(ForGetActivity.class, null);
        ((EditText) forget.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) forget.findViewById(R.id.et_password)).setText("888888");
        forget.findViewById(R.id.btn_confirm).performClick();
        waitFor(forget::isFinishing);
        // The old password is now refused by the server.
        assertNull(serverUser("13800000000", "123456"));

        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("888888");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        // The new password logs in the same account, user number "1".
        assertEquals("1", AccountUtils.getUserNo());
    }

    @Test
    public void profileEditShowsMaskedPhonePicksSexAndBirthdaySavesAndRefusesAnEmptyNickname() throws Exception {
        signIn();
        AccountUtils.putNickname("小明");
        AccountUtils.putSex("1");
        AccountUtils.putBirthdayStr("1990-05-01");
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The save request is answered before the click returns, so the save's results are already
        // in place when the wait for finishing ends.
        runBackgroundWorkInPlace();
        MineEditActivity edit = start(MineEditActivity.class, null);
        // The phone shows its middle four digits masked (13800000000 becomes 138****0000), and sex
        // "1" shows as 男.
        assertEquals(Arrays.asList("138****0000", "男", "1990-05-01", "小明"),
                Arrays.asList(text(edit, R.id.phone), text(edit, R.id.six), text(edit, R.id.shengri), text(edit, R.id.nickname)));

        // Position 0 is 男 and 1 is 女. The picks 1, 0, 1 switch the text both ways and check that
        // the menu closes each time. The waits in tap keep consecutive taps from being ignored.
        for (int pick : new int[]{1, 0, 1}) {
            tap(edit.findViewById(R.id.allsix));
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView choices = (ListView) menu.getContentView();
            assertEquals(2, choices.getCount());
            choices.performItemClick(null, pick, pick);
            assertEquals(pick == 0 ? "男" : "女", text(edit, R.id.six));
            assertFalse(menu.isShowing());
        }
        tap(edit.findViewById(R.id.allshengri));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so (2000, 0, 2) is 2 January and shows as 2000-01-02.
        picker.updateDate(2000, 0, 2);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2000-01-02", text(edit, R.id.shengri));

        EditText nickname = edit.findViewById(R.id.nickname);
        nickname.setText("");
        edit.findViewById(R.id.baocun).performClick();
        waitFor(() -> true);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The sex was changed to 女 on screen, yet the server still holds "1", so the refused save
        // sent nothing.
        assertEquals("nothing sent", "1", serverUser("13800000000", "123456").get("sex").getAsString());
        assertFalse(edit.isFinishing());

        nickname.setText("大明");
        edit.findViewById(R.id.baocun).performClick();
        waitFor(edit::isFinishing);
        JsonObject user = serverUser("13800000000", "123456");
        // The last pick was position 1, 女, stored as "2". The server and AccountUtils must both
        // hold the new values.
        assertEquals(Arrays.asList("大明", "2", "2000-01-02"), Arrays.asList(user.get("nickName").getAsString(),
                user.get("sex").getAsString(), user.get("birthdayStr").getAsString()));
        assertEquals(Arrays.asList("大明", "2", "2000-01-02"), Arrays.asList(AccountUtils.getNickname(), AccountUtils.getSex(), AccountUtils.getBirthdayStr()));
        // A successful save posts exactly one event, of type MINEWAN.
        assertEquals(Arrays.asList(Contants.MINEWAN), events.types);
    }

    private static void chooseSource(MineEditActivity edit, boolean camera) {
        // Tapping the avatar opens ChooseImageDialog, and one of its two sources is clicked.
        edit.findViewById(R.id.head).performClick();
        ChooseImageDialog dialog = (ChooseImageDialog) ShadowDialog.getLatestDialog();
        (camera ? dialog.getFromCameraView() : dialog.getFromFileView()).performClick();
    }

    /** Denies what the screen asks for, answered as the system's permission screen answers. */
    private static void denyAsked(MineEditActivity edit) {
        // The intent next returns is the permission request; the names it asks for are read from
        // it.
        Intent ask = next(edit);
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Every asked permission is answered as denied, whatever its count.
        int[] denied = new int[names.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied);
        // Invokes Activity.dispatchActivityResult reflectively, with the request-permissions who
        // string and the last request code. This is the path Activity uses to deliver permission
        // results, so the screen's own result handling runs.
        ReflectionHelpers.callInstanceMethod(Activity.class, edit, "dispatchActivityResult",
                ClassParameter.from(String.class, "@android:requestPermissions:"),
                ClassParameter.from(int.class, shadowOf(edit).getLastRequestedPermission().requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answer),
                ClassParameter.from(String.class, "permissions"));
        waitFor(() -> true);
    }

    @Test
    public void avatarIsPickedAfterPermissionCroppedUploadedAndItsPathSentOnSave() throws Exception {
        signIn();
        AccountUtils.putNickname("小明");
        runBackgroundWorkInPlace();
        MineEditActivity edit = start(MineEditActivity.class, null);
        String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // With a rationale allowed, a denial is treated as one-off and gives a toast. With it off
        // (below), the denial reads as permanent and opens a dialog that points to system
        // settings.
        shadowOf(edit.getPackageManager()).setShouldShowRequestPermissionRationale(write, true);
        chooseSource(edit, false);
        denyAsked(edit);
        assertEquals("权限被拒绝，相册无法打开", ShadowToast.getTextOfLatestToast());
        shadowOf(edit.getPackageManager()).setShouldShowRequestPermissionRationale(write, false);
        chooseSource(edit, false);
        denyAsked(edit);
        TextView rationale = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("文件读取权限被永久拒绝，需打开系统设置界面手动给予权限", rationale.getText().toString());
        chooseSource(edit, true);
        denyAsked(edit);
        assertEquals("权限被拒绝，摄像头无法打开", ShadowToast.getTextOfLatestToast());
        // No denied request may start a gallery or camera screen.
        assertNull(next(edit));

        ShadowActivity shadow = shadowOf(edit);
        // Both permissions are granted, so the camera source now opens the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(write, Manifest.permission.CAMERA);
        chooseSource(edit, true);
        Intent camera = next(edit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera answers OK with no data. The screen then crops the file it passed as
        // EXTRA_OUTPUT, so the next intent's data is that same uri.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), next(edit).getData());

        // A real image from the server is written to a temporary file, so the crop and the upload
        // carry actual image bytes.
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "img/me.png").build()).execute()) {
            Files.write(photo.toPath(), r.body().bytes());
        }
        chooseSource(edit, false);
        Intent gallery = next(edit);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = next(edit);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(photo), crop.getData());
        // The test plays the cropper: it copies the photo to the crop's output path before
        // answering OK, because the screen reads the result from there.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(photo.toPath(), cropped.toPath());
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> true);

        edit.findViewById(R.id.baocun).performClick();
        waitFor(edit::isFinishing);
        // The expected location combines user number 1 and the cropped file's name, as
        // upload/UserPhoto/1/1_<name>.
        String uploaded = server.baseUrl() + "upload/UserPhoto/1/1_" + cropped.getName();
        assertEquals(uploaded, serverUser("13800000000", "123456").get("photo").getAsString());
        assertEquals(uploaded, AccountUtils.getPhoto());
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(uploaded).build()).execute()) {
            // The bytes served there must equal the photo, which shows the file itself was
            // uploaded, not just a path.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), r.body().bytes());
        }
    }
}
