/*
 * Serializable video-type record. The five-argument constructor sets all fields except url and
 * replaces the default empty labels list. The no-argument constructor keeps that empty list.
 */
package cc.fenvatec.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XVideoTypeBean implements Serializable {
    public int id;
    public String name;
    public List<Label> labels=new ArrayList<Label>();
    public String url;
    public String isVip;
    public int orientation;

    public XVideoTypeBean(int id, String name, List<Label> labels, String isVip, int orientation) {
        this.id = id;
        this.name = name;
        this.labels = labels;
        this.isVip = isVip;
        this.orientation=orientation;
    }

    public XVideoTypeBean() {

    }
}
