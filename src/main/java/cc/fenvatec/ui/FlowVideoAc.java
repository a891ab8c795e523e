/*
 * Activity with layout id 0 and every BaseActivity hook left empty.
 */
package cc.fenvatec.ui;

import cc.fenvatec.app.BaseActivity;
import cc.fenvatec.bean.MessageEvent;

public class FlowVideoAc extends BaseActivity{

    @Override
    protected int intView() {
        return 0;
    }

    @Override
    protected void initSubViews() {
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void getActivityMsgEvent(MessageEvent msgEvent) {

    }


}
