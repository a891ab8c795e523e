package cc.fenvatec.bean.cms;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A video category; type_extend holds its filter values as comma lists.
 */
public class TypeBean implements Serializable {

    private int type_id;
    private String type_name;
    private TypeExtend type_extend;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public TypeExtend getType_extend() {
        return type_extend;
    }

    public static class TypeExtend implements Serializable {
        /**
         * "class" is a Java keyword, so the field takes another name.
         */
        @SerializedName("class")
        private String zlass;
        private String area;
        private String year;

        public String getZlass() {
            return zlass;
        }

        public String getArea() {
            return area;
        }

        public String getYear() {
            return year;
        }
    }
}
