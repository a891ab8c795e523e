/*
 * Wraps an Android Dialog whose content comes from the subclass's getLayoutId. The constructor
 * builds the window at once and stretches it to the display's width; show and dismiss forward to
 * the dialog.
 */
package cc.fenvatec.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import cc.fenvatec.R;

public abstract class BaseDialog {

    public Context context;
    public Dialog dialog;
    public boolean canceledOnTouchOutside;

    public BaseDialog(Context context) {
        this.context = context;
        this.initDialog();
    }

    public void initDialog() {
        this.dialog = new Dialog(this.context, R.style.Dialog);
        // canceledOnTouchOutside is read here while the base constructor runs, before a subclass
        // constructor body can set it, so later changes to the field don't reach the dialog.
        this.dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        // getLayoutId runs from the base constructor, before subclass fields are initialized, so
        // it must not depend on them.
        this.dialog.getWindow().setContentView(this.getLayoutId());
        Display display = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置dialog宽度为屏幕的宽度
        this.dialog.getWindow().setAttributes(lp);
    }

    public void show() {
        if (this.dialog != null)
            this.dialog.show();
    }

    public void dismiss(){
        if (this.dialog != null)
            this.dialog.dismiss();
    }

    //setContentView方法调用之前，在我这里是Dialog构造器中，让子类实现设置view的方法
    protected abstract int getLayoutId();

}
