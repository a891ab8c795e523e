/*
 * Shows one app notice passed in as a Serializable extra: its title on the toolbar, its creation
 * time, and its HTML content rendered by RichText. Image sources in the HTML that lack "http" are
 * prefixed with the server base URL before rendering, and the RichText rendering bound to
 * tv_content is cleared when the activity is destroyed.
 */
package cc.fenvatec.ui;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cc.fenvatec.R;
import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.app.ServerUrls;
import cc.fenvatec.bean.MessageEvent;
import cc.fenvatec.bean.cms.AppNotice;
import cc.fenvatec.util.DeviceUtil;

import com.zzhoujay.richtext.RichText;

import java.util.LinkedHashSet;
import java.util.List;

public class AppNoticeDetailAc extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;

    private AppNotice.AppNoticeInfo appNoticeInfo;

    private static final int PERMISSIONS_REQUEST_CODE = 100;


    @Override
    protected int intView() {
        return R.layout.ac_app_notice_detail;
    }


    @Override
    protected void initData() {
        initImmersionBar();
        // The notice must be present under "appNoticeInfo", the key AppNoticeAc uses when opening
        // this screen.
        appNoticeInfo = (AppNotice.AppNoticeInfo) getIntent().getExtras().getSerializable("appNoticeInfo");
        toolbar.setTitle(appNoticeInfo.getTitle());
        tv_time.setText(appNoticeInfo.getCreate_time());
        String s = appNoticeInfo.getContent();
        // prefix relative image sources with the server address
        List<String> oldList = DeviceUtil.findGroups(s, "src=\"(.*?)\"");
        if (oldList != null) {
            // Duplicates are removed first because replace rewrites every occurrence; handling
            // "/a.png" twice would prefix it twice.
            for (String old : new LinkedHashSet<>(oldList)) {
                // Any value containing "http" anywhere is left unchanged.
                if (!old.contains("http")) {
                    s = s.replace(old, ServerUrls.baseUrl + old);
                }
            }
        }
        RichText.fromHtml(s).into(tv_content);
    }


    @Override
    protected void initEvent() {

    }



    @Override
    protected void initSubViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


    @Override
    public void getActivityMsgEvent(MessageEvent e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放RichText
        RichText.clear(tv_content);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
