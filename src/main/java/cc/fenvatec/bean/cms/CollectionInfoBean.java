package cc.fenvatec.bean.cms;

/**
 * One collected item; data holds its name and picture.
 */
public class CollectionInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
