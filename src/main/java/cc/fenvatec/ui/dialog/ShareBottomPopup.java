/*
 * Bottom popup offering two ways to share a video: as text through ShareUtils.shareInvite with the
 * video name, or by opening ShareAc with the name and picture as extras. Either choice closes the
 * popup first.
 */
package cc.fenvatec.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.fenvatec.R;
import cc.fenvatec.ui.ShareAc;
import cc.fenvatec.util.ShareUtils;

import com.lxj.xpopup.core.BottomPopupView;

public class ShareBottomPopup extends BottomPopupView implements View.OnClickListener {
    private android.widget.TextView tv_share_txt, tv_share_pic;
    private String vodName, vodPic;

    public ShareBottomPopup(@NonNull Context context, String vodName, String vodPic) {
        super(context);
        this.vodName = vodName;
        this.vodPic = vodPic;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_share_txt = findViewById(R.id.tv_share_txt);
        tv_share_pic = findViewById(R.id.tv_share_pic);
        // This empty listener is replaced by the next call, since a view keeps only one click
        // listener.
        tv_share_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_share_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ShareUtils.shareInvite(vodName, getContext());
            }
        });
        tv_share_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent intent = new Intent(getContext(), ShareAc.class);
                // ShareAc receives the name and picture under the keys vodName and vodPic.
                intent.putExtra("vodName", vodName);
                intent.putExtra("vodPic", vodPic);
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * Not registered on any view here; both buttons use their own listeners.
     */
    @Override
    public void onClick(View v) {

    }
}
