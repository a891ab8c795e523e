package cc.fenvatec.bean.danmu;

import cc.fenvatec.bean.cms.CmsDanmuInfo;

/**
 * Draft of the danmu being typed: a CmsDanmuInfoBean whose text is called content and whose
 * position (1 scroll, 5 top, 4 bottom) is called type. An unpicked colour stays null and an
 * unpicked type 0.
 */
public class DanmuinfoNew extends CmsDanmuInfo.CmsDanmuInfoBean {

    public void setContent(String content) {
        setText(content);
    }

    public int getType() {
        return getPosition();
    }

    public void setType(int type) {
        setPosition(type);
    }
}
