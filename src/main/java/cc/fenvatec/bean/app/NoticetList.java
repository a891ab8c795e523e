/*
 * Serializable holder for a list of notice beans that starts as an empty ArrayList rather than
 * null.
 */
package cc.fenvatec.bean.app;

import cc.fenvatec.bean.response.NoticeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticetList implements Serializable {
  public List<NoticeBean> noticeBeans=new ArrayList<NoticeBean>();
}
