/*
 * Carries live-entry fields (name, roomId, pic, type) side by side with on-demand video, detail
 * and play-progress fields in one serializable object. It implements MultiItemEntity, and
 * getItemType returns isLive, so a multi-type adapter picks each row's layout from that field.
 * Under Gson, JSON keys map to field names, except extras, which goes to flowView. Most fields are
 * private and reached through accessors; name, roomId, pic, type and weight are also public
 * fields.
 */
package cc.fenvatec.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Description: 电影视频实体类
 */
public class VideoInfo implements Serializable,MultiItemEntity {
    /**
     * Keeping this value unchanged lets Java serialization read VideoInfo objects written earlier;
     * because it is static, Gson skips it.
     */
    private static final long serialVersionUID = -3778540566185813561L;
    /**
     * Private, with only get_id and set_id; toString prints it, but the four-argument constructor
     * does not set it.
     */
    private Long _id;

    /**
     * 直播字段
     */
    public  String name;//名称
    /**
     * A public field that also has getRoomId and setRoomId; the four-argument constructor is the
     * other place it is set.
     */
    public  String roomId;//直播ID
    public  String pic;//图片
    /**
     * A String type, separate from the Integer vTypeId and the int isLive; setting one does not
     * update the others.
     */
    public String type;


    /**
     * 字段对应点播
     */
    private Integer id;
    /**
     * Public, and also exposed through getWeight and setWeight, which act on this same field.
     */
    public Integer weight;
    /**
     * creatTime, createTime, vCreateTime and dbCreateTime are four independent fields: setting
     * createTime leaves getCreatTime returning whatever creatTime already held, null by default.
     */
    private String creatTime;
    private String vName;//名称
    private String vPic;//点播图片
    private String vPicTow;//点播图片
    private String createTime;
    /**
     * Read through both getFlag and isFlag, which return the same value.
     */
    private boolean flag;
    /**
     * url and vUrl are distinct fields with separate accessors; storing one leaves the other
     * unchanged.
     */
    private String url;//视频地址
    private Integer vDetailId;
    private String vTitle;
    private String vUrlType;
    private String vRemake;
    private String vTest1;
    private String vTest2;
    private String vCreateTime;
    private String vUrl;
    private Integer vTypeId;
    private Date dbCreateTime;
    private Integer recommendType;
    /**
     * Defaults to 0; getItemType returns it, so an item built with the four-argument constructor
     * reports type 0 until setIsLive changes it.
     */
    private int isLive;//列表条目类型

    /**
     * 详情页显示字段
     */
    private String vClass;
    private String vWriter;
    private String vActor;
    private String vBlurb;
    private String vArea;
    private String vLang;
    private String vYear;
    private String vScore;
    private String vContent;
    /**
     * Set to the current time when either short constructor creates the object; the full
     * constructor overwrites it with its argument, so passing null there leaves it null.
     */
    private Date sqlDate = new Date();

    /**
     * 播放进度相关字段
     */
    private Integer playProgress;
    private Integer memoryProgress;
    private Long memoryProgressNew;
    private Integer resourcePosition;
    private  Integer memoryIndex;

    /**
     * Gson fills this from the JSON key extras. Because the declared type is Object, Gson yields a
     * map for a JSON object, a list for an array, a Double for a number, or a String or Boolean,
     * so callers must check the runtime type.
     */
    @SerializedName("extras")
    private Object flowView;
    /**
     * No constructor sets it and toString leaves it out; only setCollect changes it.
     */
    private boolean isCollect;

    /**
     * Builds a live entry from its four public fields; every other field keeps its default,
     * including isLive 0 and sqlDate set to the current time.
     */
    public VideoInfo(String name, String roomId, String pic,String type) {

        this.name = name;
        this.roomId = roomId;
        this.pic = pic;
        this.type = type;
    }

    /**
     * Prints every field except flowView, isCollect and the five progress fields, so those values
     * never appear in text produced by this method.
     */
    @Override
    public String toString() {
        return "VideoInfo{" +
                "_id=" + _id +
                ", name='" + name + '\'' +
                ", roomId='" + roomId + '\'' +
                ", pic='" + pic + '\'' +
                ", type='" + type + '\'' +
                ", id=" + id +
                ", weight=" + weight +
                ", creatTime='" + creatTime + '\'' +
                ", vName='" + vName + '\'' +
                ", vPic='" + vPic + '\'' +
                ", vPicTow='" + vPicTow + '\'' +
                ", createTime='" + createTime + '\'' +
                ", flag=" + flag +
                ", url='" + url + '\'' +
                ", vDetailId=" + vDetailId +
                ", vTitle='" + vTitle + '\'' +
                ", vUrlType='" + vUrlType + '\'' +
                ", vRemake='" + vRemake + '\'' +
                ", vTest1='" + vTest1 + '\'' +
                ", vTest2='" + vTest2 + '\'' +
                ", vCreateTime='" + vCreateTime + '\'' +
                ", vUrl='" + vUrl + '\'' +
                ", vTypeId=" + vTypeId +
                ", dbCreateTime=" + dbCreateTime +
                ", recommendType=" + recommendType +
                ", isLive=" + isLive +
                ", vClass='" + vClass + '\'' +
                ", vWriter='" + vWriter + '\'' +
                ", vActor='" + vActor + '\'' +
                ", vBlurb='" + vBlurb + '\'' +
                ", vArea='" + vArea + '\'' +
                ", vLang='" + vLang + '\'' +
                ", vYear='" + vYear + '\'' +
                ", vScore='" + vScore + '\'' +
                ", vContent='" + vContent + '\'' +
                ", sqlDate=" + sqlDate +
                '}';
    }

    /**
     * Leaves all fields at their defaults except sqlDate, which the field initializer sets to the
     * current time.
     */
    public VideoInfo() {
    }
    /**
     * Takes 41 arguments in field declaration order and sets each one; flowView and isCollect are
     * not among them. Many neighbouring parameters share the String type, so a misplaced argument
     * still compiles and lands in the wrong field.
     */
    public VideoInfo(Long _id, String name, String roomId, String pic,
            String type, Integer id, Integer weight, String creatTime,
            String vName, String vPic, String vPicTow, String createTime,
            boolean flag, String url, Integer vDetailId, String vTitle,
            String vUrlType, String vRemake, String vTest1, String vTest2,
            String vCreateTime, String vUrl, Integer vTypeId, Date dbCreateTime,
            Integer recommendType, int isLive, String vClass, String vWriter,
            String vActor, String vBlurb, String vArea, String vLang,
            String vYear, String vScore, String vContent, Date sqlDate,
            Integer playProgress, Integer memoryProgress, Long memoryProgressNew,
            Integer resourcePosition, Integer memoryIndex) {
        this._id = _id;
        this.name = name;
        this.roomId = roomId;
        this.pic = pic;
        this.type = type;
        this.id = id;
        this.weight = weight;
        this.creatTime = creatTime;
        this.vName = vName;
        this.vPic = vPic;
        this.vPicTow = vPicTow;
        this.createTime = createTime;
        this.flag = flag;
        this.url = url;
        this.vDetailId = vDetailId;
        this.vTitle = vTitle;
        this.vUrlType = vUrlType;
        this.vRemake = vRemake;
        this.vTest1 = vTest1;
        this.vTest2 = vTest2;
        this.vCreateTime = vCreateTime;
        this.vUrl = vUrl;
        this.vTypeId = vTypeId;
        this.dbCreateTime = dbCreateTime;
        this.recommendType = recommendType;
        this.isLive = isLive;
        this.vClass = vClass;
        this.vWriter = vWriter;
        this.vActor = vActor;
        this.vBlurb = vBlurb;
        this.vArea = vArea;
        this.vLang = vLang;
        this.vYear = vYear;
        this.vScore = vScore;
        this.vContent = vContent;
        // Replaces the current time set by the field initializer with the caller's value, which
        // may be null.
        this.sqlDate = sqlDate;
        this.playProgress = playProgress;
        this.memoryProgress = memoryProgress;
        this.memoryProgressNew = memoryProgressNew;
        this.resourcePosition = resourcePosition;
        this.memoryIndex = memoryIndex;
    }

    public String getCreatTime() {
        return this.creatTime;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public Date getDbCreateTime() {
        return this.dbCreateTime;
    }

    public boolean getFlag() {
        return this.flag;
    }

    public Object getFlowView() {
        return flowView;
    }

    public Integer getId() {
        return this.id;
    }

    public int getIsLive() {
        return this.isLive;
    }

    /**
     * Returns isLive as the adapter item type: after setIsLive(1), the adapter uses the layout
     * registered for type 1, and with no call it uses type 0.
     */
    @Override
    public int getItemType() {
        return isLive;
    }

    public Integer getMemoryIndex() {
        return this.memoryIndex;
    }

    public Integer getMemoryProgress() {
        return this.memoryProgress;
    }

    public Long getMemoryProgressNew() {
        return this.memoryProgressNew;
    }

    public String getName() {
        return this.name;
    }

    public String getPic() {
        return this.pic;
    }

    public Integer getPlayProgress() {
        return this.playProgress;
    }

    public Integer getRecommendType() {
        return this.recommendType;
    }

    public Integer getResourcePosition() {
        return this.resourcePosition;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public Date getSqlDate() {
        return this.sqlDate;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Each v-prefixed field has two accessor spellings, here getVActor and getvActor, and both
     * read the same field, so a value stored with setvActor is also returned by getVActor.
     */
    public String getVActor() {
        return this.vActor;
    }

    public String getVArea() {
        return this.vArea;
    }

    public String getVBlurb() {
        return this.vBlurb;
    }

    public String getVClass() {
        return this.vClass;
    }

    public String getVContent() {
        return this.vContent;
    }

    public String getVCreateTime() {
        return this.vCreateTime;
    }

    public Integer getVDetailId() {
        return this.vDetailId;
    }

    public String getVLang() {
        return this.vLang;
    }

    public String getVName() {
        return this.vName;
    }

    public String getVPic() {
        return this.vPic;
    }

    public String getVPicTow() {
        return this.vPicTow;
    }

    public String getVRemake() {
        return this.vRemake;
    }

    public String getVScore() {
        return this.vScore;
    }

    public String getVTest1() {
        return this.vTest1;
    }

    public String getVTest2() {
        return this.vTest2;
    }

    public String getVTitle() {
        return this.vTitle;
    }

    public Integer getVTypeId() {
        return this.vTypeId;
    }

    public String getVUrl() {
        return this.vUrl;
    }

    public String getVUrlType() {
        return this.vUrlType;
    }

    public String getVWriter() {
        return this.vWriter;
    }

    public String getVYear() {
        return this.vYear;
    }

    public Integer getWeight() {
        return this.weight;
    }

    public Long get_id() {
        return this._id;
    }

    /**
     * Lower-case twin of getVActor; it and the other getv methods below duplicate the upper-case
     * accessors above.
     */
    public String getvActor() {
        return vActor;
    }

    public String getvArea() {
        return vArea;
    }

    public String getvBlurb() {
        return vBlurb;
    }

    public String getvClass() {
        return vClass;
    }

    public String getvContent() {
        return vContent;
    }

    public String getvCreateTime() {
        return vCreateTime;
    }

    public Integer getvDetailId() {
        return vDetailId;
    }

    public String getvLang() {
        return vLang;
    }

    public String getvName() {
        return vName;
    }

    public String getvPic() {
        return vPic;
    }

    public String getvPicTow() {
        return vPicTow;
    }

    public String getvRemake() {
        return vRemake;
    }

    public String getvScore() {
        return vScore;
    }

    public String getvTest1() {
        return vTest1;
    }

    public String getvTest2() {
        return vTest2;
    }

    public String getvTitle() {
        return vTitle;
    }

    public Integer getvTypeId() {
        return vTypeId;
    }

    public String getvUrl() {
        return vUrl;
    }

    public String getvUrlType() {
        return vUrlType;
    }

    public String getvWriter() {
        return vWriter;
    }

    public String getvYear() {
        return vYear;
    }

    /**
     * Reads the field that setCollect writes; the default is false.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores a Date, unlike the String-typed createTime, creatTime and vCreateTime setters.
     */
    public void setDbCreateTime(Date dbCreateTime) {
        this.dbCreateTime = dbCreateTime;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setFlowView(Object flowView) {
        this.flowView = flowView;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Changes the value getItemType reports, and with it the item type a multi-type adapter sees.
     */
    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public void setMemoryIndex(Integer memoryIndex) {
        this.memoryIndex = memoryIndex;
    }

    public void setMemoryProgress(Integer memoryProgress) {
        this.memoryProgress = memoryProgress;
    }

    /**
     * memoryProgressNew is a Long while memoryProgress is an Integer; the two are stored
     * separately, and neither setter updates the other.
     */
    public void setMemoryProgressNew(Long memoryProgressNew) {
        this.memoryProgressNew = memoryProgressNew;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPlayProgress(Integer playProgress) {
        this.playProgress = playProgress;
    }

    public void setRecommendType(Integer recommendType) {
        this.recommendType = recommendType;
    }

    public void setResourcePosition(Integer resourcePosition) {
        this.resourcePosition = resourcePosition;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Replaces the time set at creation; passing null makes getSqlDate and toString show null.
     */
    public void setSqlDate(Date sqlDate) {
        this.sqlDate = sqlDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Writes the same field as setvActor further down; the same pairing holds for every setV and
     * setv method.
     */
    public void setVActor(String vActor) {
        this.vActor = vActor;
    }

    public void setVArea(String vArea) {
        this.vArea = vArea;
    }

    public void setVBlurb(String vBlurb) {
        this.vBlurb = vBlurb;
    }

    public void setVClass(String vClass) {
        this.vClass = vClass;
    }

    public void setVContent(String vContent) {
        this.vContent = vContent;
    }

    public void setVCreateTime(String vCreateTime) {
        this.vCreateTime = vCreateTime;
    }

    public void setVDetailId(Integer vDetailId) {
        this.vDetailId = vDetailId;
    }

    public void setVLang(String vLang) {
        this.vLang = vLang;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }

    public void setVPic(String vPic) {
        this.vPic = vPic;
    }

    public void setVPicTow(String vPicTow) {
        this.vPicTow = vPicTow;
    }

    public void setVRemake(String vRemake) {
        this.vRemake = vRemake;
    }

    public void setVScore(String vScore) {
        this.vScore = vScore;
    }

    public void setVTest1(String vTest1) {
        this.vTest1 = vTest1;
    }

    public void setVTest2(String vTest2) {
        this.vTest2 = vTest2;
    }

    public void setVTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public void setVTypeId(Integer vTypeId) {
        this.vTypeId = vTypeId;
    }

    public void setVUrl(String vUrl) {
        this.vUrl = vUrl;
    }

    public void setVUrlType(String vUrlType) {
        this.vUrlType = vUrlType;
    }

    public void setVWriter(String vWriter) {
        this.vWriter = vWriter;
    }

    public void setVYear(String vYear) {
        this.vYear = vYear;
    }

    /**
     * Writes the public weight field, so direct assignment and this setter are interchangeable.
     */
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * The only way outside the class to change _id.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Lower-case twin of setVActor: calling either one, for example setvActor("x"), makes both
     * getVActor and getvActor return x.
     */
    public void setvActor(String vActor) {
        this.vActor = vActor;
    }

    public void setvArea(String vArea) {
        this.vArea = vArea;
    }

    public void setvBlurb(String vBlurb) {
        this.vBlurb = vBlurb;
    }

    public void setvClass(String vClass) {
        this.vClass = vClass;
    }

    public void setvContent(String vContent) {
        this.vContent = vContent;
    }

    public void setvCreateTime(String vCreateTime) {
        this.vCreateTime = vCreateTime;
    }

    public void setvDetailId(Integer vDetailId) {
        this.vDetailId = vDetailId;
    }

    public void setvLang(String vLang) {
        this.vLang = vLang;
    }

    public void setvName(String vName) {
        this.vName = vName;
    }

    public void setvPic(String vPic) {
        this.vPic = vPic;
    }

    public void setvPicTow(String vPicTow) {
        this.vPicTow = vPicTow;
    }

    public void setvRemake(String vRemake) {
        this.vRemake = vRemake;
    }

    public void setvScore(String vScore) {
        this.vScore = vScore;
    }

    public void setvTest1(String vTest1) {
        this.vTest1 = vTest1;
    }

    public void setvTest2(String vTest2) {
        this.vTest2 = vTest2;
    }

    public void setvTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    /**
     * Accepts null, after which getVTypeId and getvTypeId both return null.
     */
    public void setvTypeId(Integer vTypeId) {
        this.vTypeId = vTypeId;
    }

    public void setvUrl(String vUrl) {
        this.vUrl = vUrl;
    }

    public void setvUrlType(String vUrlType) {
        this.vUrlType = vUrlType;
    }

    public void setvWriter(String vWriter) {
        this.vWriter = vWriter;
    }

    /**
     * The last of the lower-case setters; it writes the same vYear field as setVYear.
     */
    public void setvYear(String vYear) {
        this.vYear = vYear;
    }



}
