/*
 * Lets the user send either a playback problem report or a request for a title, each checked by a
 * captcha image. initData makes a random key and loads the captcha image for it. It then reads the
 * "type" intent extra into action, plus the play list and title when present, and prefills the
 * text box and radio choice according to action. The radio group swaps the text between the error,
 * request and message templates. Submit checks that the text and the code are non-empty, then
 * calls getSuggest when action is 1 or find when action is 2; each sends the current key with the
 * typed code, and a successful reply closes the screen.
 */
package cc.fenvatec.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.StickyTitleAdapter;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.UserNotice;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;
import cc.fenvatec.util.ImageLoader;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.gyf.immersionbar.ImmersionBar;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;

import java.util.HashMap;
import java.util.UUID;

public class FeedbackAc extends BaseActivity implements  RadioGroup.OnCheckedChangeListener {

    /**
     * Mode from the "type" extra: 1 prefills a playback-failure report, 2 a title request, and -1
     * means the extra is absent. Submit sends a request only for 1 and 2.
     */
    int action = -1;
    /**
     * Random key shared by the captcha image URL and the "key" request field, so the typed code is
     * checked against the image loaded for this key.
     */
    String uuid = null;
    private boolean adLoaded;
    /**
     * Play list passed in by the caller; its currentPosition picks the episode name used in the
     * error report.
     */
    private StickyTitleAdapter.CmsDetailInfo.VodPlayList playUrlInfo;
    private Integer type;
    private String title;
    String TAG = "FeedbackAc";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.page_video_screen_radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ed_select)
    EditText editText;
    @BindView(R.id.text_submit)
    TextView text_submit; // 提交按钮
    @BindView(R.id.feed_radio_button_1)
    RadioButton feed_radio_button_1;
    @BindView(R.id.feed_radio_button_3)
    RadioButton feed_radio_button_3;
    @BindView(R.id.feed_radio_button_4)
    RadioButton feed_radio_button_4;
    @BindView(R.id.mute_select)
    SwitchMaterial mute_select;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.iv_get_verify_code)
    ImageView iv_get_verify_code;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;


    /**
     * Prefill templates for the three radio choices, built in initData for actions 1 and 2.
     */
    private StringBuffer sbVideoError;
    private StringBuffer sbVideoHelp;
    private StringBuffer sbVideoUpdata;
    private StringBuffer sbVideoMessage;

    private void setDialog(){
        AlertDialog.Builder builder  = new AlertDialog.Builder(this);
        builder.setMessage("由于反馈人数较多,观看30s的广告可以加急处理你反馈问题【后台会发一封邮件给管理员，通知尽快处理】,加急的问题一般5分钟内回复");
        builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }



    /**
     * Sends a title request (code, free text as "remark", name, key) through QJHttpMethod.find. On
     * a successful result it shows a toast and closes the screen; otherwise it shows the server
     * message. Transport failures and error codes show a network-error toast.
     */
    public void find(){
        HashMap<String, String> map = new HashMap<>();
        map.put("code",et_verify_code.getText().toString());
        map.put("remark",editText.getText().toString());
        map.put("name",ed_name.getText().toString());
        map.put("key",uuid);

        QJHttpMethod.find(map, new IHttpCallBack<QJHttpResult<UserNotice>>() {
            @Override
            public void onSuccess(QJHttpResult<UserNotice> listQJHttpResult) {
                if (listQJHttpResult.isSuccessful()) {
                    BaseApplication.showToast("求片成功");
                    finish();
                } else {
                    BaseApplication.showToast(listQJHttpResult.msg);
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("网络错误");
            }
        }, new IError() {
            @Override
            public void onError(int i, String s) {
                BaseApplication.showToast("网络错误:" + s + " code:" + i);
            }
        });
    }


    /**
     * Same flow as find, but posts the text as "content" without a name, through
     * QJHttpMethod.suggest.
     */
    public void getSuggest(){
        HashMap<String, String> map = new HashMap<>();
        map.put("code",et_verify_code.getText().toString());
        map.put("content",editText.getText().toString());
        map.put("key",uuid);

        QJHttpMethod.suggest(map, new IHttpCallBack<QJHttpResult<UserNotice>>() {
            @Override
            public void onSuccess(QJHttpResult<UserNotice> listQJHttpResult) {
                if (listQJHttpResult.isSuccessful()) {
                    BaseApplication.showToast("反馈成功");
                    finish();
                } else {
                    BaseApplication.showToast(listQJHttpResult.msg);
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                BaseApplication.showToast("网络错误");
            }
        }, new IError() {
            @Override
            public void onError(int i, String s) {
                BaseApplication.showToast("网络错误:" + s + " code:" + i);
            }
        });
    }

    @Override
    protected int intView() {
        return R.layout.ac_feed_back;
    }

    @Override
    protected void initSubViews() {
        // The ImmersionBar settings are collected first and applied by init().
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(R.id.toolbar);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    @Override
    protected void initEvent() {

    }


    @Override
    public void getActivityMsgEvent(MessageEvent msgEvent) {

    }

    @Override
    protected void initData() {
        // New key for each opening of the screen; the captcha URL carries it as the "key" query
        // parameter.
        uuid  = UUID.randomUUID().toString();
        ImageLoader.load(this, ServerUrls.baseUrl+"//api.php/qijiappapi.verify/create?key="+uuid,iv_get_verify_code);
        iv_get_verify_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image makes a fresh key and reloads the image, so the key sent later
                // matches the picture on screen.
                uuid  = UUID.randomUUID().toString();
                ImageLoader.load(FeedbackAc.this, ServerUrls.baseUrl+"//api.php/qijiappapi.verify/create?key="+uuid,iv_get_verify_code);
            }
        });

        mute_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mute_select.isChecked();
            }
        });
        // 取不到播放信息时保持 -1，下面的界面初始化照常进行
        int currentPosition = -1;
        // Any exception here, such as a missing playUrlInfo extra making the field access throw,
        // is swallowed. action, playUrlInfo and title keep whatever was set before the throw. The
        // radio listener is attached before the play info is read, so it stays active even when
        // that read fails.
        try{

            action = getIntent().getIntExtra("type",-1);
            radioGroup.setOnCheckedChangeListener(this);
            playUrlInfo = (StickyTitleAdapter.CmsDetailInfo.VodPlayList) getIntent().getSerializableExtra("playUrlInfo");
            currentPosition = playUrlInfo.currentPosition;
            title = getIntent().getStringExtra("title");
        }catch (Exception e){
            e.getMessage();
        }
        switch (action){
            case 0:
                break;
            case 1:
                sbVideoError = new StringBuffer();
                // With a title, the report lists the title, the source's display name and the name
                // of the episode at currentPosition, so this path expects playUrlInfo to have
                // loaded. Example: currentPosition 2 names the third entry of getUrls().
                if (title != null){
                    sbVideoError.append("视频:【").append(title).append("】播放失败").append("\n");
                    sbVideoError.append("播放源：【").append(playUrlInfo.getPlayer_info().getShow()).append("】").append("\n");
                    sbVideoError.append("视频序列：【").append(playUrlInfo.getUrls().get(currentPosition).getName()).append("】").append("\n");
                    sbVideoError.append("求管理员大大帮忙修复下....");
                    feed_radio_button_1.setChecked(true);
                }else{
                    sbVideoError.append("请输入要反馈的内容");
                }
                sbVideoHelp = new StringBuffer();
                sbVideoHelp.append("求的电影/电视剧名字:");
                sbVideoMessage = new StringBuffer();
                sbVideoMessage.append("留言反馈：");
                editText.setText(sbVideoError.toString());
                // When the radio listener is attached, checking this button also runs
                // onCheckedChanged, which sets type to 4 and writes the error text.
                feed_radio_button_1.setChecked(true);
                ll_name.setVisibility(View.GONE);
                break;
            case 2:
                type = 3;
                sbVideoError = new StringBuffer();
                sbVideoError.append("问题修复:");
                sbVideoHelp = new StringBuffer();
                sbVideoHelp.append("求的电影/电视剧名字:");
                sbVideoMessage = new StringBuffer();
                sbVideoMessage.append("留言反馈：");
                // Request mode shows the name field and starts from the request template.
                editText.setText(sbVideoHelp.toString());
                feed_radio_button_3.setChecked(true);
                ll_name.setVisibility(View.VISIBLE);
                break;

        }

        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty before anything is sent; the typed code goes out
                // as-is with the current key.
                if (editText.getText().toString().length() == 0){
                    BaseApplication.showToast("请输入需要反馈的内容!!!");
                    return;
                }

                if (et_verify_code.getText().toString().length() == 0){
                    BaseApplication.showToast("验证码不能为空!!!");
                    return;
                }

                // The opening action picks the request, not the radio choice; any other action
                // sends nothing.
                if (action == 1){
                    getSuggest();

                }else if(action == 2){
                    find();

                }
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each choice swaps in its template and sets type (4 for error, 3 for request, 1 for
        // message). The name row is hidden for the error choice, shown for the request choice, and
        // left as it was for the message choice.
        switch (checkedId){
            case R.id.feed_radio_button_1:
                this.type = 4;
                ll_name.setVisibility(View.GONE);
                this.editText.setText(this.sbVideoError.toString());
                break;
            case R.id.feed_radio_button_3:
                this.type = 3;
                ll_name.setVisibility(View.VISIBLE);
                this.editText.setText(this.sbVideoHelp.toString());
                break;
            case R.id.feed_radio_button_4:
                this.type = 1;
                this.editText.setText(this.sbVideoMessage.toString());
                break;
            default:
                break;
        }
        EditText editText = this.editText;
        // Puts the cursor at the end of the swapped-in text.
        editText.setSelection(editText.getText().toString().length());
    }

    private void initAdapter() {

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //返回键
        if (id == android.R.id.home) {                  //返回箭头的id为这个
            //事件处理代码
            finish();                                   //关闭
        }
        // The superclass still runs after finish().
        return super.onOptionsItemSelected(item);
    }



}
