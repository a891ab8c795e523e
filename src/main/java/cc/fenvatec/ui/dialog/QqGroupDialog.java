/*
 * Lists QQ groups parsed from the configured service description and opens the QQ client to join
 * the one the user taps. The constructor parses the description into items and binds them through
 * QQqunAdapter to a vertical RecyclerView. Each tapped position is looked up in the same items
 * list the adapter holds, so the list and the adapter must stay in step. The bottom button only
 * dismisses the dialog.
 */
package cc.fenvatec.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.adapter.QQqunAdapter;
import cc.fenvatec.bean.cms.StartupBean;
import cc.fenvatec.util.AppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class QqGroupDialog extends BaseDialog {


    /**
     * Shared with the adapter and refilled in setupViews, so positions reported by item clicks
     * index into this list directly.
     */
    List<QqGroupItem> items = new ArrayList<>();


    public QqGroupDialog(Context context) {
        super(context);
        setupViews();
    }

    // description format: name,key#name,key#...
    private List<QqGroupItem> parseQqGroups(StartupBean.AdsBean.ServiceQqBean customer) {
        // Entries with fewer than two comma parts are skipped, and any extra parts are ignored:
        // 'A,k1#B#C,k2,x' yields (A,k1) and (C,k2).
        List<QqGroupItem> list = new ArrayList<>();
        String[] qqgroups = customer.getDescription().split("#");
        for (String str : qqgroups) {
            String[] s = str.split(",");
            if (s.length < 2) {
                continue;
            }
            String name = s[0];
            String key = s[1];
            list.add(new QqGroupItem(name, key));
        }
        return list;
    }

    private void setupViews() {
        items.clear();
        StartupBean.AdsBean.ServiceQqBean custom = AppConfig.getServiceQqqun();
        if (custom != null) {
            List<QqGroupItem> list = parseQqGroups(custom);
            items.addAll(list);
        }
        BaseQuickAdapter<QqGroupItem, BaseViewHolder> adapter = new QQqunAdapter(items);
        RecyclerView rvList = dialog.findViewById(R.id.rv_qun);
        TextView tvUpdate = dialog.findViewById(R.id.tv_update);
        rvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, so the list takes no part in nested scrolling with an
        // enclosing scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {

                // The boolean result is ignored, so a missing QQ client leaves the tap with no
                // visible effect.
                joinQqGroup(items.get(position).key);
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the QQ client to request joining the group identified by the given key.
     */
    public boolean joinQqGroup(String key) {
        Intent intent = new Intent();
        // The group key is appended unencoded to the end of an already URL-encoded web link, which
        // the QQ scheme receives as its url parameter.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // startActivity throws when no installed app handles this scheme, and that is turned
            // into a false return.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qun_dialog;
    }

    /**
     * Inner, non-static class, so each item also holds a reference to its dialog; key is what
     * joinQqGroup receives.
     */
    public class QqGroupItem {
        public String name;
        public String key;

        public QqGroupItem(String name, String key) {
            this.name = name;
            this.key = key;
        }
    }
}
