/*
 * A serializable home section held in public fields: a name, an icon, its RoomInfo entries, a more
 * flag, and Integer fields that stay null unless assigned.
 */
package cc.fenvatec.bean.response;

import java.io.Serializable;
import java.util.List;

public class HomeVO implements Serializable {

    public String homeName;
    public String iconPic;
    public List<RoomInfo> dataInfoList;
    public boolean isMore;
    public String videoSource;
    public String typeUrl;
    public Integer sourceId;
    public Integer roomType;
    public Integer homeLayoutType;
}
