/*
 * Holds a tree of plain values: a top-level object whose fields are strings, lists and instances
 * of nested static classes, each nested class holding more strings, ints or Object values. No
 * method computes, checks or converts anything: every getter returns the stored field and every
 * setter overwrites it, so the object holds exactly what its last writer put in. No call order is
 * required, but nested objects must be created and set before chained reads such as
 * getAds().getIndex() are used, or that chain throws NullPointerException. Every class implements
 * Serializable, so the whole tree can go through Java serialization together.
 */
package cc.fenvatec.bean.cms;

import java.io.Serializable;
import java.util.List;

/**
 * 开机接口
 */

public class StartupBean implements Serializable {

    /**
     * Holds an AdsBean, the largest branch of the tree; it stays null until setAds is called, so
     * callers reading any slot through it must check it first.
     */
    private AdsBean ads;
    /**
     * Has the same five fields as danmu and vod_mark below, but each of the three is a separate
     * class with its own reward type. A value read from one cannot be stored in another without
     * copying it field by field.
     */
    private CommentBean comment;
    /**
     * Null until setDanmu is called; nothing here creates a default instance.
     */
    private DanmuBean danmu;
    /**
     * Groups six notice-like entries; four of them type their title as Object and two as String,
     * so reading the title takes a different route depending on which entry is used.
     */
    private DocumentBean document;
    /**
     * Wraps a single Object field. Any code that reads it must check the runtime type before
     * casting.
     */
    private PlayerBean player;
    /**
     * Stored as given, with no check for empty or well-formed text; an empty string and null are
     * both kept unchanged.
     */
    private String share_logo;
    /**
     * Kept independent of share_logo: setting one never changes the other.
     */
    private String share_url;
    /**
     * Unlike comment, danmu and vod_mark, the sign branch has no reward_num field, so shared
     * handling of the four cannot assume that field exists.
     */
    private SignBean sign;
    /**
     * Null until setVod_mark is called.
     */
    private VodMarkBean vod_mark;
    /**
     * The list's order and duplicates are whatever the setter received; nothing here sorts or
     * removes duplicates. For example, a list of "a", "b", "a" comes back from the getter as three
     * entries.
     */
    private List<String> search_hot;
    /**
     * Each element carries a name, a payment string and an int status. The list itself may be
     * null, empty, or contain null elements, and nothing here rules out any of these.
     */
    private List<PaymentsBean> payments;

    /**
     * Returns the stored reference, not a copy, so changes made through the returned AdsBean's
     * setters show up in this object too.
     */
    public AdsBean getAds() {
        return ads;
    }

    /**
     * Returns null until setComment has stored something.
     */
    public CommentBean getComment() {
        return comment;
    }

    /**
     * Returns the same DanmuBean instance on every call.
     */
    public DanmuBean getDanmu() {
        return danmu;
    }

    /**
     * Chained reads such as getDocument().getNotice().getContent() need all three levels set
     * first.
     */
    public DocumentBean getDocument() {
        return document;
    }

    /**
     * Returns the live list held in the field, so add or remove calls on the result change this
     * bean's contents directly. A caller that needs a snapshot has to copy it, for example with
     * new ArrayList<>(getPayments()), and must check for null before doing so.
     */
    public List<PaymentsBean> getPayments() {
        return payments;
    }

    /**
     * Returns null until setPlayer is called.
     */
    public PlayerBean getPlayer() {
        return player;
    }

    /**
     * Returns the live list; clearing the returned list empties this bean's hot-search entries as
     * well.
     */
    public List<String> getSearch_hot() {
        return search_hot;
    }

    /**
     * Returns exactly what setShare_logo stored, with no trimming or defaulting.
     */
    public String getShare_logo() {
        return share_logo;
    }

    /**
     * No default value: returns null until setShare_url is called.
     */
    public String getShare_url() {
        return share_url;
    }

    /**
     * Returns the stored SignBean reference.
     */
    public SignBean getSign() {
        return sign;
    }

    /**
     * Returns the stored VodMarkBean reference.
     */
    public VodMarkBean getVod_mark() {
        return vod_mark;
    }

    /**
     * Replaces the reference without any check; passing null clears the branch, and later chained
     * reads through getAds() then throw NullPointerException.
     */
    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    /**
     * Accepts null and any instance, including one already held by another StartupBean. Both
     * owners would then share and see the same mutations.
     */
    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    /**
     * Overwrites the previous value without merging: fields of the old DanmuBean are not carried
     * over.
     */
    public void setDanmu(DanmuBean danmu) {
        this.danmu = danmu;
    }

    /**
     * Stores the reference as given.
     */
    public void setDocument(DocumentBean document) {
        this.document = document;
    }

    /**
     * Keeps the caller's list object itself. If the caller later changes that list, this bean sees
     * the change. If the list's runtime class is not serializable, writing this bean with Java
     * serialization fails with NotSerializableException.
     */
    public void setPayments(List<PaymentsBean> payments) {
        this.payments = payments;
    }

    /**
     * Stores the reference as given.
     */
    public void setPlayer(PlayerBean player) {
        this.player = player;
    }

    /**
     * Keeps the caller's list object; the same serializability rule as payments applies to its
     * runtime class.
     */
    public void setSearch_hot(List<String> search_hot) {
        this.search_hot = search_hot;
    }

    /**
     * Stored as given.
     */
    public void setShare_logo(String share_logo) {
        this.share_logo = share_logo;
    }

    /**
     * Stored as given.
     */
    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Stored as given.
     */
    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    /**
     * Stored as given.
     */
    public void setVod_mark(VodMarkBean vod_mark) {
        this.vod_mark = vod_mark;
    }

    /**
     * Groups seventeen slots. Six share the ServiceQqBean type; StartupConfigBean holds only a
     * status; the other ten each have their own class with the same eight fields. Being static,
     * this class holds no reference to an enclosing StartupBean and can be created and serialized
     * alone.
     */
    public static class AdsBean implements Serializable {

        /**
         * Typed as ServiceQqBean even though the slot name differs. The same type is reused for
         * module_pwd, play_bg_img, service_qq, service_qqqun and video_info_msg, so these six
         * values are interchangeable at the type level.
         */
        private ServiceQqBean app_lib;
        /**
         * Has its own class even though its fields match ServiceQqBean one for one. A CartoonBean
         * cannot be assigned to a ServiceQqBean slot or the reverse.
         */
        private CartoonBean cartoon;
        /**
         * Null until setIndex is called.
         */
        private IndexBean index;
        private ServiceQqBean module_pwd;
        private ServiceQqBean play_bg_img;
        /**
         * PlayerDownBean and PlayerPauseBean have the same fields but are separate types, so
         * generic handling has to branch on each class.
         */
        private PlayerDownBean player_down;
        private PlayerPauseBean player_pause;
        private SearcherBean searcher;
        private ServiceQqBean service_qq;
        private ServiceQqBean service_qqqun;
        private SitcomBean sitcom;
        private StartupAdvBean startup_adv;
        /**
         * The only slot whose type has a single field, an int status; every other slot here
         * carries the full eight-field shape.
         */
        private StartupConfigBean startup_config;
        private UserCenterBean user_center;
        private VarietyBean variety;
        /**
         * Another ServiceQqBean slot; the same object may also be set into any of the other five
         * slots of that type, and then they all share it.
         */
        private ServiceQqBean video_info_msg;
        /**
         * Null until setVod is called.
         */
        private VodBean vod;

        /**
         * Every getter in this class returns the stored reference with no lazy creation, so a slot
         * that was never set reads as null.
         */
        public ServiceQqBean getApp_lib() {
            return app_lib;
        }

        public CartoonBean getCartoon() {
            return cartoon;
        }

        public IndexBean getIndex() {
            return index;
        }

        public ServiceQqBean getModule_pwd() {
            return module_pwd;
        }

        public ServiceQqBean getPlay_bg_img() {
            return play_bg_img;
        }

        public PlayerDownBean getPlayer_down() {
            return player_down;
        }

        public PlayerPauseBean getPlayer_pause() {
            return player_pause;
        }

        public SearcherBean getSearcher() {
            return searcher;
        }

        public ServiceQqBean getService_qq() {
            return service_qq;
        }

        public ServiceQqBean getService_qqqun() {
            return service_qqqun;
        }

        public SitcomBean getSitcom() {
            return sitcom;
        }

        public StartupAdvBean getStartup_adv() {
            return startup_adv;
        }

        public StartupConfigBean getStartup_config() {
            return startup_config;
        }

        public UserCenterBean getUser_center() {
            return user_center;
        }

        public VarietyBean getVariety() {
            return variety;
        }

        public ServiceQqBean getVideo_info_msg() {
            return video_info_msg;
        }

        public VodBean getVod() {
            return vod;
        }

        /**
         * Every setter in this class overwrites its slot unconditionally; none of them checks for
         * null or copies its argument.
         */
        public void setApp_lib(ServiceQqBean app_lib) {
            this.app_lib = app_lib;
        }

        public void setCartoon(CartoonBean cartoon) {
            this.cartoon = cartoon;
        }

        public void setIndex(IndexBean index) {
            this.index = index;
        }

        public void setModule_pwd(ServiceQqBean module_pwd) {
            this.module_pwd = module_pwd;
        }

        public void setPlay_bg_img(ServiceQqBean play_bg_img) {
            this.play_bg_img = play_bg_img;
        }

        public void setPlayer_down(PlayerDownBean player_down) {
            this.player_down = player_down;
        }

        public void setPlayer_pause(PlayerPauseBean player_pause) {
            this.player_pause = player_pause;
        }

        public void setSearcher(SearcherBean searcher) {
            this.searcher = searcher;
        }

        public void setService_qq(ServiceQqBean service_qq) {
            this.service_qq = service_qq;
        }

        public void setService_qqqun(ServiceQqBean service_qqqun) {
            this.service_qqqun = service_qqqun;
        }

        public void setSitcom(SitcomBean sitcom) {
            this.sitcom = sitcom;
        }

        public void setStartup_adv(StartupAdvBean startup_adv) {
            this.startup_adv = startup_adv;
        }

        public void setStartup_config(StartupConfigBean startup_config) {
            this.startup_config = startup_config;
        }

        public void setUser_center(UserCenterBean user_center) {
            this.user_center = user_center;
        }

        public void setVariety(VarietyBean variety) {
            this.variety = variety;
        }

        public void setVideo_info_msg(ServiceQqBean video_info_msg) {
            this.video_info_msg = video_info_msg;
        }

        public void setVod(VodBean vod) {
            this.vod = vod;
        }

        /**
         * Eight fields: three strings and five ints. Ints default to 0 and strings to null, so an
         * instance that was never filled reads as id 0, sort 0, status 0 and null text.
         */
        public static class ServiceQqBean  implements Serializable{

            /**
             * A 32-bit int, so it holds values only up to 2147483647; anything larger has to be
             * narrowed before setCreate_time can accept it.
             */
            private int create_time;
            /**
             * Free text, kept as given.
             */
            private String description;
            /**
             * Zero is both the default and a value that could be set on purpose; this class gives
             * no way to tell the two apart.
             */
            private int id;
            /**
             * Nothing in this file orders by this value. Callers that sort can use
             * Integer.compare(a.getSort(), b.getSort()); for sorts 3 and 1 it returns a positive
             * number, which puts the bean with sort 1 first.
             */
            private int sort;
            /**
             * An int here, whereas CommentBean, SignBean, VodMarkBean, DanmuBean and the notice
             * classes use a String status. Comparing across them needs a conversion: "1".equals(1)
             * is false, while Integer.parseInt("1") == 1 is true.
             */
            private int status;
            /**
             * Free text, kept as given.
             */
            private String tag;
            /**
             * Free text; nothing here ties it to which AdsBean slot holds this object.
             */
            private String typename;
            private int update_time;

            /**
             * Returns 0 for an instance whose create_time was never set.
             */
            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            /**
             * Accepts any int, including negative values, with no range check.
             */
            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Same eight fields and the same defaults as ServiceQqBean, but a distinct type; any
         * change to the shared shape has to be repeated in each of these parallel classes by hand.
         */
        public static  class CartoonBean  implements Serializable{

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Same eight-field shape, held in AdsBean's index slot.
         */
        public static class IndexBean implements Serializable {

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Same eight-field shape, held in AdsBean's startup_adv slot. It is separate from
         * StartupConfigBean, which carries only a status.
         */
        public static class StartupAdvBean implements Serializable {

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Only one int field, so an unset instance and one set to status 0 look the same.
         */
        public static class StartupConfigBean implements Serializable {

            private int status;

            /**
             * Returns 0 when setStatus was never called.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Same eight-field shape, held in AdsBean's user_center slot.
         */
        public static class UserCenterBean implements Serializable {

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Same eight-field shape, held in AdsBean's variety slot.
         */
        public static  class VarietyBean implements Serializable {

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Same eight-field shape, held in AdsBean's vod slot.
         */
        public static class VodBean implements Serializable {

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }


        /**
         * Same eight-field shape as PlayerPauseBean but not interchangeable with it.
         */
        public static class PlayerDownBean implements Serializable {

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Same eight-field shape, held in AdsBean's player_pause slot.
         */
        public static class PlayerPauseBean implements Serializable {

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Same eight-field shape, held in AdsBean's searcher slot.
         */
        public static class SearcherBean implements Serializable {

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * Same eight-field shape, held in AdsBean's sitcom slot, and the last of the ten parallel
         * classes.
         */
        public static class SitcomBean implements Serializable {

            private int create_time;
            private String description;
            private int id;
            private int sort;
            private int status;
            private String tag;
            private String typename;
            private int update_time;

            public int getCreate_time() {
                return create_time;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public int getSort() {
                return sort;
            }

            public int getStatus() {
                return status;
            }

            public String getTag() {
                return tag;
            }

            public String getTypename() {
                return typename;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }
        }

    }

    /**
     * Five fields, all strings except reward, so every numeric-looking value here has to be parsed
     * by the caller.
     */
    public static class CommentBean implements Serializable {

        private String info;
        /**
         * Typed as RewardBeanXX; the other branches each use a different reward class with the
         * same single field, so rewards cannot be moved between branches without copying points.
         */
        private RewardBeanXX reward;
        /**
         * A String, not a number: Integer.parseInt("5") gives 5, but null or "abc" throws
         * NumberFormatException, so callers must guard the parse.
         */
        private String reward_num;
        /**
         * A String status, unlike the int status used in AdsBean's slot classes.
         */
        private String status;
        private String title;

        public String getInfo() {
            return info;
        }

        public RewardBeanXX getReward() {
            return reward;
        }

        /**
         * Returns the raw text, or null when it was never set.
         */
        public String getReward_num() {
            return reward_num;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setReward(RewardBeanXX reward) {
            this.reward = reward;
        }

        public void setReward_num(String reward_num) {
            this.reward_num = reward_num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Holds one String field; an instance that was never filled has null points.
         */
        public static class RewardBeanXX implements Serializable {

            /**
             * Text rather than an int, so "10" and "010" are different values until the caller
             * parses them.
             */
            private String points;

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }
        }
    }


    /**
     * Like CommentBean but with no reward_num, leaving four fields.
     */
    public static class SignBean implements Serializable {

        private String info;
        /**
         * Typed as RewardBean, the plain-named one of the four reward classes.
         */
        private RewardBean reward;
        private String status;
        private String title;

        public String getInfo() {
            return info;
        }

        public RewardBean getReward() {
            return reward;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setReward(RewardBean reward) {
            this.reward = reward;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One String field, same shape as RewardBeanX, RewardBeanXX and RewardBeanXXX, which are
         * each a separate type.
         */
        public static class RewardBean implements Serializable {

            private String points;

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }
        }
    }

    /**
     * Same five fields as CommentBean and DanmuBean, with RewardBeanX as the reward type.
     */
    public static  class VodMarkBean implements Serializable {

        private String info;
        private RewardBeanX reward;
        private String reward_num;
        private String status;
        private String title;

        public String getInfo() {
            return info;
        }

        public RewardBeanX getReward() {
            return reward;
        }

        /**
         * Raw text; parse it as described for CommentBean's reward_num.
         */
        public String getReward_num() {
            return reward_num;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setReward(RewardBeanX reward) {
            this.reward = reward;
        }

        public void setReward_num(String reward_num) {
            this.reward_num = reward_num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One String field; not assignable to or from the other reward classes.
         */
        public static  class RewardBeanX implements Serializable {

            private String points;

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }
        }
    }

    /**
     * Same five fields as CommentBean, with RewardBeanXXX as the reward type.
     */
    public static class DanmuBean implements Serializable {

        private String info;
        private RewardBeanXXX reward;
        private String reward_num;
        private String status;
        private String title;

        public String getInfo() {
            return info;
        }

        public RewardBeanXXX getReward() {
            return reward;
        }

        public String getReward_num() {
            return reward_num;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setReward(RewardBeanXXX reward) {
            this.reward = reward;
        }

        public void setReward_num(String reward_num) {
            this.reward_num = reward_num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One String field holding points as text.
         */
        public static class RewardBeanXXX implements Serializable {

            private String points;

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }
        }
    }

    /**
     * Six notice entries, each with content, status, title and type. Four classes type title as
     * Object and two (RegisterdBean, UnRegisterBean) type it as String, so code that reads titles
     * must treat these two groups differently.
     */
    public static  class DocumentBean  implements Serializable{

        private GameNoticeBean game_notice;
        private HomeNoticeBean home_notice;
        private NoticeBean notice;
        private RegisterdBean registerd;
        private RollNoticeBean roll_notice;
        private UnRegisterBean un_register;

        public GameNoticeBean getGame_notice() {
            return game_notice;
        }

        public HomeNoticeBean getHome_notice() {
            return home_notice;
        }

        public NoticeBean getNotice() {
            return notice;
        }

        public RegisterdBean getRegisterd() {
            return registerd;
        }

        public RollNoticeBean getRoll_notice() {
            return roll_notice;
        }

        public UnRegisterBean getUn_register() {
            return un_register;
        }

        public void setGame_notice(GameNoticeBean game_notice) {
            this.game_notice = game_notice;
        }

        public void setHome_notice(HomeNoticeBean home_notice) {
            this.home_notice = home_notice;
        }

        public void setNotice(NoticeBean notice) {
            this.notice = notice;
        }

        public void setRegisterd(RegisterdBean registerd) {
            this.registerd = registerd;
        }

        public void setRoll_notice(RollNoticeBean roll_notice) {
            this.roll_notice = roll_notice;
        }

        public void setUn_register(UnRegisterBean un_register) {
            this.un_register = un_register;
        }

        /**
         * Four fields: three Strings and an Object title.
         */
        public static class GameNoticeBean implements Serializable {

            private String content;
            private String status;
            /**
             * Declared as Object, so it accepts any value. Reading it back as text needs an
             * instanceof check before casting, since a non-String value makes (String) getTitle()
             * throw ClassCastException. Java serialization of this bean also fails if the stored
             * value is not serializable.
             */
            private Object title;
            private String type;

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Returns whatever was stored, with its runtime type unchanged.
             */
            public Object getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Accepts any object, or null, without checking its type.
             */
            public void setTitle(Object title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Same four fields as GameNoticeBean, including the Object title.
         */
        public static class HomeNoticeBean implements Serializable {

            private String content;
            private String status;
            /**
             * Object-typed like GameNoticeBean's title; the same casting and serialization rules
             * apply.
             */
            private Object title;
            private String type;

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }

            public Object getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Same shape as GameNoticeBean, held in DocumentBean's roll_notice field.
         */
        public static  class RollNoticeBean implements Serializable {

            private String content;
            private String status;
            /**
             * Object-typed; check the runtime type before casting.
             */
            private Object title;
            private String type;

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }

            public Object getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Same shape as GameNoticeBean, held in DocumentBean's notice field.
         */
        public static  class NoticeBean implements Serializable {

            private String content;
            private String status;
            /**
             * Object-typed; check the runtime type before casting.
             */
            private Object title;
            private String type;

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }

            public Object getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Same four field names as the notice classes, but title is a String here, so getTitle
         * needs no cast.
         */
        public static  class RegisterdBean implements Serializable {

            private String content;
            private String status;
            /**
             * A String, so a non-text value cannot be stored here, unlike the Object titles in the
             * four notice classes.
             */
            private String title;
            private String type;

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Same String-titled shape as RegisterdBean, held in DocumentBean's un_register field.
         */
        public static  class UnRegisterBean implements Serializable {

            private String content;
            private String status;
            private String title;
            private String type;

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }

    /**
     * Holds a single Object field, so its runtime type is whatever was last set.
     */
    public static class PlayerBean implements Serializable {

        /**
         * Declared as Object: a String, a map or any other value can sit here, and readers must
         * test with instanceof before casting. A value that is not serializable makes writing the
         * whole StartupBean fail.
         */
        private Object app_logo;

        /**
         * Returns the stored object as is, or null.
         */
        public Object getApp_logo() {
            return app_logo;
        }

        public void setApp_logo(Object app_logo) {
            this.app_logo = app_logo;
        }
    }

    /**
     * One element of StartupBean's payments list: two strings and an int status.
     */
    public static  class PaymentsBean implements Serializable {

        private String name;
        private String payment;
        /**
         * An int, unlike the String status fields in the comment, sign, vod_mark, danmu and
         * document branches; it defaults to 0 when never set.
         */
        private int status;

        public String getName() {
            return name;
        }

        public String getPayment() {
            return payment;
        }

        /**
         * Returns 0 for an element whose status was never set, which looks the same as one set to
         * 0.
         */
        public int getStatus() {
            return status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        /**
         * Accepts any int with no range check.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
