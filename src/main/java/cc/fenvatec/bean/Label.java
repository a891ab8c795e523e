/*
 * Serializable id and name pair. The no-argument constructor leaves both fields null.
 */
package cc.fenvatec.bean;

import java.io.Serializable;

/**
 * @dec 标签
 **/
public class Label implements Serializable {

    public Label() {

    }

    public Label(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String id;

    public String name;


}
