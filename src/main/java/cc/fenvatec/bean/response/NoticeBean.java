/*
 * A serializable notice with an id, a type id, a name, content and a remark, all public.
 */
package cc.fenvatec.bean.response;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    public int id;
    public int typeId;
    public String name;
    public String content;
    public String remark;

    @Override
    public String toString() {
        // The text prints under the label NoticeVO and quotes each string, so a null name shows as
        // 'null'.
        return "NoticeVO{" +
                "id=" + id +
                ", typeId=" + typeId +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
