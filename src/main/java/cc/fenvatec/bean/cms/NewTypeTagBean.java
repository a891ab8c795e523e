package cc.fenvatec.bean.cms;

/**
 * A filter tag of one category, built from its filter_type_list.
 */
public class NewTypeTagBean extends TypeTagBean {

    private int type_id;

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }
}
