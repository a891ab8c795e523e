/*
 * Shows a full-width dialog that offers an update. The download link is read once at construction
 * from the description in AppConfig's ad settings. The update button opens that link with an
 * ACTION_VIEW intent, and the other button just closes the dialog.
 */
package cc.fenvatec.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cc.fenvatec.R;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.util.AppConfig;

//========= 自定义全屏的dialog =================================================================================
public class UpdateDialog extends BaseDialog {


    /**
     * Stays null when AppConfig has no ad settings; the update button then only shows a toast.
     */
    String updateUrl = null;

    public UpdateDialog(Context context) {
        super(context);
        // The layout is already set by the BaseDialog constructor, so the views looked up in
        // initViews can be found.
        this.initViews();
    }

    private void initViews() {

        if (AppConfig.getAppLibAds() != null) {
            updateUrl = AppConfig.getAppLibAds().getDescription();
        }


        TextView tvUpdate = this.dialog.findViewById(R.id.tv_update);
        TextView tvdiss = this.dialog.findViewById(R.id.tv_diss);
        tvdiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (updateUrl == null) {
                    BaseApplication.showToast("下载地址为null");
                    return;
                }
                Uri uri = Uri.parse(updateUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent);
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.lib_dialog;
    }
}
