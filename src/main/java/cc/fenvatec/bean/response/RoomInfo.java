/*
 * A serializable live-room entry. type, room name and source, rid, avatar, hn, nickname, sourceId
 * and userId are public and also have getters and setters. _id is private and reached only through
 * get_id and set_id. Every field is a reference type with no initializer, so each starts null.
 */
package cc.fenvatec.bean.response;

import java.io.Serializable;

public class RoomInfo  implements Serializable {
    /**
     * Keeping this fixed lets Java serialization read RoomInfo data written earlier; changing it
     * makes reading such data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2433274622254840920L;
    private Long _id;
    public Integer type;

    public String roomName;
    public String roomSrc;
    public String rid;
    public String avatar;
    public String hn;
    public String nickname;
    public Integer sourceId;
    public Long userId;

    /**
     * Assigns all ten fields in declaration order. Several adjacent parameters are Strings, so
     * swapping two of them still compiles and stores the values in the wrong fields.
     */
    public RoomInfo(Long _id, Integer type, String roomName, String roomSrc,
            String rid, String avatar, String hn, String nickname,
            Integer sourceId, Long userId) {
        this._id = _id;
        this.type = type;
        this.roomName = roomName;
        this.roomSrc = roomSrc;
        this.rid = rid;
        this.avatar = avatar;
        this.hn = hn;
        this.nickname = nickname;
        this.sourceId = sourceId;
        this.userId = userId;
    }

    /**
     * Leaves every field null until set.
     */
    public RoomInfo() {
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getHn() {
        return this.hn;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getRid() {
        return this.rid;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public String getRoomSrc() {
        return this.roomSrc;
    }

    public Integer getSourceId() {
        return this.sourceId;
    }

    public Integer getType() {
        return this.type;
    }

    public Long getUserId() {
        return this.userId;
    }

    /**
     * The only way to read _id from outside the class.
     */
    public Long get_id() {
        return this._id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHn(String hn) {
        this.hn = hn;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomSrc(String roomSrc) {
        this.roomSrc = roomSrc;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

}
