/*
 * Settings screen for the signed-in account. On setup it fills the account name, VIP state, end
 * time, display name, avatar and contact text from the user info held by App. Row clicks then go
 * to the theme screen, the feedback link, the password screen, a nickname edit, an avatar change
 * or logout. Nickname edits, avatar uploads and logout each call the server, then replace or clear
 * the stored user info and post a UI_UPDATE_LOGIN_INFO event so other screens can refresh. An
 * avatar change runs a permission check, then the picker dialog, then onActivityResult, which
 * sends camera or album pictures through a square crop before upload and preview.
 */
package cc.fenvatec.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cc.fenvatec.R;
import cc.fenvatec.app.App;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.MessageStatus;
import cc.fenvatec.bean.cms.CmsUserInfo;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.ui.dialog.PicturePickerDialog;
import cc.fenvatec.util.AppConstants;
import cc.fenvatec.util.DateUtil;
import cc.fenvatec.util.ImageLoader;

import com.bumptech.glide.Priority;
import com.uex.robot.core.net.callback.ErrorCallback;
import com.uex.robot.core.net.callback.FailureCallback;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class SettingAc extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_account)
    TextView tv_user_account;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_feedback)
    TextView tv_user_feedback;
    @BindView(R.id.tv_user_vip_time)
    TextView tv_user_vip_time;

    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.iv_user_pic)
    ImageView iv_user_pic;
    /**
     * Display name shown in tv_user_name and prefilled in the rename popup. It is the nickname
     * when that is non-empty, else the account name, and it is replaced after a successful rename.
     */
    String userName;


    @Override
    public void getActivityMsgEvent(MessageEvent messageEvent) {
        int eventCode = messageEvent.message;
    }



        @Override
        protected int intView() {
            return R.layout.ac_setting;
        }


    /**
     * Picture picker built in initSubViews. It is shown only once camera and storage permissions
     * are granted, or directly on devices below API 23.
     */
    PicturePickerDialog dialog;

    @Override
    protected void initData() {
        initImmersionBar();
    }

    @Override
    protected void initEvent() {
        // Tapping the info text copies a fixed string to the clipboard through copyToClipboard.
        tv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard("2025-11-08 20:53:25");
            }
        });
    }

    @Override
    protected void initSubViews() {
        // The toolbar must become the action bar before getSupportActionBar() is used here; the up
        // button it enables is handled by onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        dialog = new PicturePickerDialog(this);
        // With no logged-in user the account fields keep their layout defaults, and only the
        // contact text below is still filled.
        if (App.getCmsUserInfo() != null) {
            CmsUserInfo.CmsUser cmsUser = App.getCmsUserInfo().user;
            tv_user_account.setText(cmsUser.getUser_name());
            // The account view's selected state mirrors the VIP flag.
            if (cmsUser.isIs_vip()){
                tv_user_account.setSelected(true);
            }else {
                tv_user_account.setSelected(false);
            }
            // The end time is multiplied by 1000 in long arithmetic, so a seconds value becomes
            // milliseconds without int overflow: 1700000000 becomes 1700000000000, which is passed
            // to DateUtil as a decimal string.
            String time = DateUtil.formatDate(""+cmsUser.getUser_end_time()*1000L);
            tv_user_vip_time.setText(time);
            // A null or empty nickname falls back to the account name, so the label is never left
            // blank by an unset nickname.
            if (cmsUser.getUser_nick_name() != null && cmsUser.getUser_nick_name().length() > 0) {
                userName = cmsUser.getUser_nick_name();
            } else {
                userName = cmsUser.getUser_name();
            }
            tv_user_name.setText(userName);
            // The avatar is loaded only for a non-empty URL; otherwise the ImageView keeps its
            // layout image.
            if (cmsUser.getUser_avatar() != null && cmsUser.getUser_avatar().length() > 0) {
                ImageLoader.loadUrlImageWithPlaceholder(this, cmsUser.getUser_avatar(), iv_user_pic);
            }
        }
        if (App.getAppHomeConfig() != null) {
            tv_user_feedback.setText(App.getAppHomeConfig().getConfig().getApp_contact_text());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow arrives as android.R.id.home and closes the screen; the call still
        // falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A single handler covers every listed row id. Rows that change account data need a logged-in
     * user; without one they toast a login prompt and open LoginAc without finishing this screen.
     */
    @OnClick({R.id.ll_user_theme, R.id.ll_user_feedback, R.id.cv_view_back, R.id.ll_user_pwd, R.id.ll_user_name
            , R.id.ll_user_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_theme: {
                GoIntentNoFinish(this, ThemeSettingAc.class, null);
            }
            break;
            case R.id.ll_user_feedback: {
                // Opens the configured contact URL in whatever app handles ACTION_VIEW; nothing
                // happens while the home config is not loaded.
                if (App.getAppHomeConfig() != null) {
                    Uri uri = Uri.parse(App.getAppHomeConfig().getConfig().getApp_contact_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
            break;
            case R.id.cv_view_back: {
                // Logout asks for confirmation first, and only the positive button goes on to
                // loginOut.
                setDialog();
            }
            break;
            case R.id.ll_user_pwd: {
                if (App.getCmsUserInfo() != null) {
                    GoIntentNoFinish(this, UpdataPwdAc.class, null);
                } else {
                    toast("请先登录");
                    GoIntentNoFinish(this, LoginAc.class, null);
                }
            }
            break;
            case R.id.ll_user_name: {
                if (App.getCmsUserInfo() != null) {
                    loopPopup();
                } else {
                    toast("请先登录");
                    GoIntentNoFinish(this, LoginAc.class, null);
                }
            }
            break;
            case R.id.ll_user_pic: {
                if (App.getCmsUserInfo() != null) {
                    checkPermissions();
                } else {
                    toast("请先登录");
                    GoIntentNoFinish(this, LoginAc.class, null);
                }
            }
            break;
        }

    }

    /**
     * Opens an input popup prefilled with the current display name. Outside taps and the back key
     * do not dismiss it, the keyboard opens on its own, and the popup is destroyed when it closes.
     */
    private void loopPopup() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(this);
        builder.dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
        ;

        builder.asInputConfirm("名称修改", "",
                        null, userName,
                        new com.lxj.xpopup.interfaces.OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String nickName) {
                                // Length is counted in UTF-16 chars and must be 2 to 8 inclusive.
                                // For example, a 1-char name is refused with a toast and sends no
                                // request, while a 2-char name goes to the server.
                                if (nickName.length() < 2 || nickName.length() > 8) {
                                    toast("昵称长度必须在2-8个字符之间");
                                } else {
                                    apiModifyUserNickName(nickName);
                                }
                            }
                        })
                .show();
    }

    /**
     * Sends the new nickname with a progress indicator shown. On success it updates the local name
     * and label, stores the server's user record and posts the login-info event. Every outcome
     * hides the indicator, but only a non-successful response shows a message, carrying the
     * server's msg.
     */
    public void apiModifyUserNickName(final String nickName) {
        HashMap params = new HashMap<>();
        params.put("user_nick_name", nickName);
        progress("加载中...");
        QJHttpMethod.modifyUserNickName(params, new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> result) {

                if (result.isSuccessful()) {
                    hideProgress();
                    userName = nickName;
                    tv_user_name.setText(userName);
                    // The returned record replaces the whole cached user, not just its nickname.
                    App.setCmsUserInfo(result.data);
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_LOGIN_INFO, null));
                    toast("名称修改成功");
                } else {
                    toast("名称修改失败:" + result.msg);
                    hideProgress();
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                hideProgress();
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String message) {
                hideProgress();
            }
        });
    }

    /**
     * Confirmation dialog for logout; the negative button only closes it and leaves the session as
     * it was.
     */
    private void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否退出登录？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                loginOut();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Server call that gates logout. Only a successful result clears the stored user, notifies
     * listeners and closes this screen; otherwise the server message is toasted and the user stays
     * logged in.
     */
    private void loginOut() {
        progress("加载中...");
        QJHttpMethod.mineInfo(new HashMap(), new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> result) {

                if (result.isSuccessful()) {
                    hideProgress();
                    // The user is cleared before the event is posted, so listeners that read App
                    // on the event already see the logged-out state.
                    App.setCmsUserInfo(null);
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_LOGIN_INFO, null));
                    toast("退出登录成功");
                    finish();
                } else {
                    toast("退出登录失败:" + result.msg);
                    hideProgress();
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                hideProgress();
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String message) {
                hideProgress();
            }
        });
    }

    /**
     * Uploads the cropped avatar file. On success the cached user info is replaced by the returned
     * record and the login-info event is posted; a non-successful result toasts the server
     * message.
     */
    public void Upload(File file) {
        QJHttpMethod.appAvatarUpload(file, new IHttpCallBack<QJHttpResult<CmsUserInfo>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsUserInfo> result) {

                if (result.isSuccessful()) {
                    toast("图片上传成功");
                    App.setCmsUserInfo(result.data);
                    EventBus.getDefault().post(new MessageEvent(MessageStatus.UI_UPDATE_LOGIN_INFO, null));
                } else {
                    toast("图片上传失败:" + result.msg);
                    hideProgress();
                }
            }
        }, new FailureCallback() {
            @Override
            public void onFailure() {
                hideProgress();
            }
        }, new ErrorCallback() {
            @Override
            public void onError(int code, String message) {
                hideProgress();
            }
        });

    }

    /**
     * Starts the upload and, without waiting for its result, shows the local cropped file in the
     * avatar view.
     */
    private void roadImageView(Uri uri) {
        Upload(new File(uri.getPath()));
        ImageLoader.loadUrlImageWithPlaceholder(SettingAc.this, uri.getPath(), iv_user_pic);
    }


    /**
     * Request code matched in onRequestPermissionsResult to tell this permission request apart
     * from others.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 100;

    /**
     * Below API 23 permissions are granted at install, so the picker opens directly. From API 23
     * on it opens only if camera, read storage and write storage are all granted; otherwise all
     * three are requested together and onRequestPermissionsResult decides.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, PERMISSIONS_REQUEST_CODE);
            }
        } else {
            dialog.show();
        }
    }
    /**
     * Puts the text on the clipboard as a plain-text clip, and does nothing when the clipboard
     * service is unavailable.
     */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }
    /**
     * Reads results by position, in the order checkPermissions requested them: index 0 is camera,
     * 1 is read storage, 2 is write storage. The picker opens only when all three were granted;
     * any denial shows a toast instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSIONS_REQUEST_CODE && grantResults.length > 0) {
            boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean storagePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED;

            if (cameraPermission && storagePermission) {
                dialog.show();
            } else {
                BaseApplication.showToast("权限被拒绝，部分功能可能无法正常使用");
            }
        }
    }

    /**
     * Launches a square crop of the chosen picture, capped at 1000 by 1000 pixels with zoom up to
     * 5x. The output goes to a cache-dir JPEG named from the current time in yyyyMMdd_HHmmss form,
     * so two crops within the same second share one file name. The result comes back to
     * onActivityResult.
     */
    private void initUCrop(Uri sourceUri) {
        // A fixed locale keeps the file-name digits independent of the device's locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long timestamp = System.currentTimeMillis();
        String fileName = dateFormat.format(new Date(timestamp));
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), fileName + ".jpeg"));
        UCrop.Options options = new  UCrop.Options();
        options.setAllowedGestures(1, 2, 3);

        options.setToolbarColor(ContextCompat.getColor(this, R.color.app_theme));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.app_theme));

        options.setMaxScaleMultiplier(5f);
        options.setImageToCropBoundsAnimDuration(666);

        UCrop crop = UCrop.of(sourceUri, destinationUri);
        crop.withAspectRatio(1, 1);
        crop.withMaxResultSize(1000, 1000);
        crop.withOptions(options);
        crop.start(this);
    }


    /**
     * Routes results of the avatar flow: camera and album pictures go to initUCrop, and a finished
     * crop is uploaded and previewed. Results other than RESULT_OK are ignored for those request
     * codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // picture taken with the camera
            case 5001:
                if (resultCode == RESULT_OK) {
                    // The camera result is read from the shared AppConstants.cameraUri rather than
                    // from the result intent.
                    initUCrop(AppConstants.cameraUri);
                }
                break;
            // picture picked from the album
            case 5002:
                if (resultCode == RESULT_OK) {
                    // The album pick returns the chosen image's Uri in the intent data.
                    initUCrop(data.getData());
                }
                break;
            // crop finished
            case 69:
                if (resultCode == RESULT_OK) {
                    // UCrop.getOutput gives back the destination Uri chosen in initUCrop.
                    final Uri resultUri = UCrop.getOutput(data);
                    roadImageView(resultUri);

                } else if (resultCode == 96) {
                    Throwable cropError = UCrop.getError(data);
                    System.out.println(cropError.getMessage());
                }
                break;
            case 96: {
                UCrop.getError(data);
                break;
            }
            case 5003: {
                // Shows the image at AppConstants.cropPreviewUri in the avatar view whatever the
                // result code. Glide caches it on disk in all forms and loads a half-size
                // thumbnail first at low priority.
                com.bumptech.glide.Glide.with(this)
                        .load(AppConstants.cropPreviewUri)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .thumbnail(0.5f)
                        .priority(Priority.LOW)
                        .into(iv_user_pic);
                break;
            }
        }
        // The superclass runs after the local handling for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
