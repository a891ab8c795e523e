/*
 * Asks for a password before launching a fixed activity in another package. The expected password
 * and the prompt text come from the configured module description when it splits into exactly
 * three '#'-separated parts; otherwise the built-in default stays. On a match the dialog closes
 * and the launch is attempted, falling back to UpdateDialog when startActivity throws, for example
 * when that package is not installed. A mismatch only shows a toast.
 */
package cc.fenvatec.ui.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.fenvatec.R;
import cc.fenvatec.app.BaseApplication;
import cc.fenvatec.util.AppConfig;

public class PwdDialog extends BaseDialog {


    String password = "#########";

    public PwdDialog(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        // Runs from the constructor, so it relies on dialog already holding its views when the
        // super constructor returns.
        TextView tvMsg = dialog.findViewById(R.id.tv_update_msg);
        TextView tvUpdate = dialog.findViewById(R.id.tv_update);
        TextView tvIssue = dialog.findViewById(R.id.tv_diss);
        EditText pwd = (EditText) dialog.findViewById(R.id.ed_pwd);
        if (AppConfig.getModulePwd() != null) {
            // description format: password#message#...
            String[] pwd_msg = AppConfig.getModulePwd().getDescription().split("#");
            // Only exactly three parts are accepted: 'abc#Enter code#x' sets the password abc and
            // the message 'Enter code', while 'abc#Enter code' (two parts) leaves both defaults
            // untouched.
            if (pwd_msg.length==3){
                password = pwd_msg[0];
                tvMsg.setText(pwd_msg[1]);
            }
        }
                tvIssue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before comparison, so ' abc ' matches abc; the comparison is
                // case-sensitive.
                if (pwd.getText().toString().trim().equals(password)){
                            dialog.dismiss();
                    try {
                        Intent mIntent = new Intent(Intent.ACTION_MAIN, null);
                        mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        ComponentName cn = new ComponentName("com.example.newapp_1", "com.example.newapp.activity.FuliAc");
                        mIntent.setComponent(cn);
                        context.startActivity(mIntent);
                    } catch (Exception e) {

                        new UpdateDialog(context).show();
                    }
                }else {
                    BaseApplication.showToast("密码错误");
                }

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pwd_dialog;
    }
}
