/*
 * Search history row holding an id and a tag name, with a getter and setter for each field.
 */
package cc.fenvatec.bean;

/**
 * @dec 搜索记录表实体类
 **/

public class SearchTag {

    /**
     * A boxed Long, so it can be null, which the no-argument constructor leaves it as.
     */
    public Long _id;

    /**
     * 标签名
     */
    public String tagName;

    public SearchTag() {
    }

    public SearchTag(Long _id, String tagName) {
        this._id = _id;
        this.tagName = tagName;
    }

    public String getTagName() {
        return this.tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
