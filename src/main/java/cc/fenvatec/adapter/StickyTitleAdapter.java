/*
 * A vlayout DelegateAdapter section that draws one home_recommend header row for a HomeModelBean.
 * The row shows the bean's modelName as its title and a "more" button that is visible when
 * isMore() is true; a click on it is passed to an optional MoreCallback. The caller supplies the
 * LayoutHelper that places the row, and homeVO is read at bind time. The class also nests
 * CmsDetailInfo, a Serializable tree of getter/setter holders for a video detail: play sources
 * with their PlayerInfo and Urls, comments, adverts and related lists. Its VodPlayList feeds
 * SourceHorizontalListViewAdapter.
 */
package cc.fenvatec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.fenvatec.R;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.bean.qiji.http.config.CustomAdvert;
import cc.fenvatec.bean.response.HomeModelBean;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class StickyTitleAdapter extends DelegateAdapter.Adapter {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context mContext;

    private LayoutHelper mLayoutHelper;

    /**
     * getItemCount returns this and nothing shown changes it, so the section always has exactly
     * one row.
     */
    private int mCount = 1;

    /**
     * Kept by reference and read on every bind, so changes to its title or more flag appear once
     * the row is rebound. It is also the object handed to the callback.
     */
    private HomeModelBean homeVO;

    /**
     * Null until setMoreCallback is called; clicks made before then do nothing.
     */
    private MoreCallback moreCallback;


    /**
     * No argument is checked here; a null homeVO only fails at the first bind.
     */
    public StickyTitleAdapter(Context context, LayoutHelper layoutHelper,
                              HomeModelBean homeVO) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.homeVO = homeVO;


    }

    /**
     * DelegateAdapter asks each sub-adapter for the helper that lays out its rows. Returning the
     * constructor's instance leaves that choice to the caller.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Holds the title and more views, looked up once per inflated row so binds avoid repeated
     * findViewById. Its private fields stay readable by the outer class because it is nested.
     */
    static class StickyTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView title;

        private TextView moreButton;


        public StickyTitleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.valyout_sticky_title);

            ImageView pic = itemView.findViewById(R.id.valyout_sticky_pic);

            moreButton = itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * Inflates against the parent so layout params apply, but with attachToRoot false, because
     * RecyclerView must attach the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new StickyTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates StickyTitleViewHolder.
        StickyTitleViewHolder stickyTitleViewHolder = (StickyTitleViewHolder) holder;
        if (homeVO.isMore()) {
            stickyTitleViewHolder.moreButton.setVisibility(View.VISIBLE);
        } else {
            stickyTitleViewHolder.moreButton.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on each bind. It reads moreCallback at click
        // time, not bind time, so a callback set after the row is shown still receives clicks.
        stickyTitleViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != moreCallback) {
                    moreCallback.clickMore(homeVO);
                }

            }
        });
        // modelName is read straight from the field, not through a getter.
        stickyTitleViewHolder.title.setText(homeVO.modelName);

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Passing null stops forwarding, because the click listener checks for null before calling.
     */
    public void setMoreCallback(MoreCallback moreCallback) {
        this.moreCallback = moreCallback;
    }

    /**
     * Serializable holder for one detail response. No serialVersionUID is declared, so Java
     * computes one from the class structure; adding, removing or renaming members changes it, and
     * earlier serialized instances then fail to read back. Writing an instance also needs every
     * non-null field to be Serializable.
     */
    public static class CmsDetailInfo implements Serializable {

        private OfficialComment official_comment;
        private CustomAdvert advert;
        private List<Comment> comment;
        private CustomAdvert comment_advert;
        private int comment_count;
        private List<CommentList> comment_list;
        private CustomAdvert detail_advert;
        private boolean is_collect;
        private List<VodBean> recommend_list;
        private List<VodBean> same_list;
        private VodBean vod;
        /**
         * Each entry is one playback source; SourceHorizontalListViewAdapter binds a list of them
         * as selectable rows.
         */
        private List<VodPlayList> vod_play_list;

        public CustomAdvert getAdvert() {
            return advert;
        }

        public List<Comment> getComment() {
            return comment;
        }

        public CustomAdvert getComment_advert() {
            return comment_advert;
        }

        public int getComment_count() {
            return comment_count;
        }

        public List<CommentList> getComment_list() {
            return comment_list;
        }

        public CustomAdvert getDetail_advert() {
            return detail_advert;
        }

        public OfficialComment getOfficial_comment() {
            return official_comment;
        }

        public List<VodBean> getRecommend_list() {
            return recommend_list;
        }

        public List<VodBean> getSame_list() {
            return same_list;
        }

        public VodBean getVod() {
            return vod;
        }

        public List<VodPlayList> getVod_play_list() {
            return vod_play_list;
        }

        /**
         * Returns the stored flag unchanged; false until setIs_collect is called.
         */
        public boolean isIs_collect() {
            return is_collect;
        }

        public void setAdvert(CustomAdvert advert) {
            this.advert = advert;
        }

        public void setComment(List<Comment> comment) {
            this.comment = comment;
        }

        public void setComment_advert(CustomAdvert comment_advert) {
            this.comment_advert = comment_advert;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setComment_list(List<CommentList> comment_list) {
            this.comment_list = comment_list;
        }

        public void setDetail_advert(CustomAdvert detail_advert) {
            this.detail_advert = detail_advert;
        }

        public void setIs_collect(boolean is_collect) {
            this.is_collect = is_collect;
        }

        public void setRecommend_list(List<VodBean> recommend_list) {
            this.recommend_list = recommend_list;
        }

        public void setSame_list(List<VodBean> same_list) {
            this.same_list = same_list;
        }

        // Intentionally ignores the value
        public void setOfficial_comment(OfficialComment official_comment) {
        }

        public void setVod(VodBean vod) {
            this.vod = vod;
        }

        public void setVod_play_list(List<VodPlayList> vod_play_list) {
            this.vod_play_list = vod_play_list;
        }

        public static class OfficialComment {
        }



        /**
         * A name/value pair; PlayerInfo keeps a list of these in headers.
         */
        public static class Headers implements Serializable {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Plain holder of a comment's fields; no value is derived or checked.
         */
        public static class Comment implements Serializable {

            private String comment_content;
            private long comment_down;
            private long comment_id;
            private long comment_ip;
            private int comment_mid;
            private String comment_name;
            private long comment_pid;

            public String getComment_content() {
                return comment_content;
            }

            public long getComment_down() {
                return comment_down;
            }

            public long getComment_id() {
                return comment_id;
            }

            public long getComment_ip() {
                return comment_ip;
            }

            public int getComment_mid() {
                return comment_mid;
            }

            public String getComment_name() {
                return comment_name;
            }

            public long getComment_pid() {
                return comment_pid;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public void setComment_down(long comment_down) {
                this.comment_down = comment_down;
            }

            public void setComment_id(long comment_id) {
                this.comment_id = comment_id;
            }

            public void setComment_ip(long comment_ip) {
                this.comment_ip = comment_ip;
            }

            public void setComment_mid(int comment_mid) {
                this.comment_mid = comment_mid;
            }

            public void setComment_name(String comment_name) {
                this.comment_name = comment_name;
            }

            public void setComment_pid(long comment_pid) {
                this.comment_pid = comment_pid;
            }
        }

        /**
         * Per-source player settings. SourceHorizontalListViewAdapter reads show as the row label
         * and vip_type for the badge.
         */
        public static class PlayerInfo implements Serializable {

            private String user_agent;
            private int ad_type;
            private String show;
            private int vip_type_index;
            private String parse;
            private String parse_type;
            private int vip_type_adv_in;
            private int ad_a;
            private int ad_position;
            /**
             * Only the value 1 is treated specially by SourceHorizontalListViewAdapter, which then
             * shows its badge.
             */
            private int vip_type;
            private String player_parse_type;
            private String player_kernel_type;
            private int ad_h;
            private List<String> link_features;
            private List<Headers> headers;

            public int getAd_a() {
                return ad_a;
            }

            public int getAd_h() {
                return ad_h;
            }

            public int getAd_position() {
                return ad_position;
            }

            public int getAd_type() {
                return ad_type;
            }

            public List<Headers> getHeaders() {
                return headers;
            }

            public List<String> getLink_features() {
                return link_features;
            }

            public String getParse() {
                return parse;
            }

            public String getParse_type() {
                return parse_type;
            }

            public String getPlayer_kernel_type() {
                return player_kernel_type;
            }

            public String getPlayer_parse_type() {
                return player_parse_type;
            }

            public String getShow() {
                return show;
            }

            public String getUser_agent() {
                return user_agent;
            }

            public int getVip_type() {
                return vip_type;
            }

            /**
             * Turns the stored int into a flag: true only for 1, so 0, 2 or -1 all give false. The
             * setter takes the raw int, so copying the value through getter and setter needs a
             * conversion back to 1 or 0.
             */
            public boolean getVip_type_adv_in() {
                return vip_type_adv_in == 1;
            }

            public int getVip_type_index() {
                return vip_type_index;
            }

            public void setAd_a(int ad_a) {
                this.ad_a = ad_a;
            }

            public void setAd_h(int ad_h) {
                this.ad_h = ad_h;
            }

            public void setAd_position(int ad_position) {
                this.ad_position = ad_position;
            }

            public void setAd_type(int ad_type) {
                this.ad_type = ad_type;
            }

            public void setHeaders(List<Headers> headers) {
                this.headers = headers;
            }

            public void setLink_features(List<String> link_features) {
                this.link_features = link_features;
            }

            public void setParse(String parse) {
                this.parse = parse;
            }

            public void setParse_type(String parse_type) {
                this.parse_type = parse_type;
            }

            public void setPlayer_kernel_type(String player_kernel_type) {
                this.player_kernel_type = player_kernel_type;
            }

            public void setPlayer_parse_type(String player_parse_type) {
                this.player_parse_type = player_parse_type;
            }

            public void setShow(String show) {
                this.show = show;
            }

            public void setUser_agent(String user_agent) {
                this.user_agent = user_agent;
            }

            public void setVip_type(int vip_type) {
                this.vip_type = vip_type;
            }

            public void setVip_type_adv_in(int vip_type_adv_in) {
                this.vip_type_adv_in = vip_type_adv_in;
            }

            public void setVip_type_index(int vip_type_index) {
                this.vip_type_index = vip_type_index;
            }
        }

        /**
         * One entry in a source's urls. It implements MultiItemEntity so a multi-type
         * BaseQuickAdapter can pick a row layout from getItemType. The itemType and isSelect
         * fields are public, so callers can change them directly as well as through setters.
         */
        public static class Url implements MultiItemEntity, Serializable {


            private String from;
            private String name;
            private int nid;
            private String parse_api_url;
            private String token;
            private String url;
            private boolean adSuccess;
            private boolean isVip;
            public int itemType;
            public boolean isSelect;

            public String getFrom() {
                return from;
            }


            // Short names (up to 6 chars) use item type 0, longer ones type 1
            @Override
            public int getItemType() {

                // When name is null, the stored itemType is returned as is, which is 0 unless
                // something wrote it. Otherwise the value is recomputed and written back on every
                // call, overwriting anything set earlier. For example, a 10-character name gives
                // 1.
                if (null != name) {
                    if (name.length() <= 6) {
                        itemType = 0;
                    } else {
                        itemType = 1;
                    }
                }

                return itemType;
            }

            public String getName() {
                return name;
            }

            public int getNid() {
                return nid;
            }

            public String getParse_api_url() {
                return parse_api_url;
            }

            public String getToken() {
                return token;
            }

            public String getUrl() {
                return url;
            }

            public boolean isAdSuccess() {
                return adSuccess;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public boolean isVIp() {
                return isVip;
            }


            public void setFrom(String from) {
                this.from = from;
            }

            public void setAdSuccess(boolean adSuccess) {
                this.adSuccess = adSuccess;
            }


            /**
             * The value only survives while name is null, because getItemType rewrites itemType
             * from name otherwise.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNid(int nid) {
                this.nid = nid;
            }

            public void setParse_api_url(String parse_api_url) {
                this.parse_api_url = parse_api_url;
            }

            /**
             * Writes the same public isSelect field that callers may also set directly.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setVIp(boolean VIp) {
                isVip = VIp;
            }
        }

        /**
         * One playback source: its PlayerInfo, an episode count and the episode Urls. url_count is
         * stored on its own and not derived from urls.size(); nothing shown keeps the two in step.
         */
        public static class VodPlayList implements Serializable {

            private PlayerInfo player_info;
            private int url_count;
            private List<Url> urls;

            private boolean isAdStatus;

            /**
             * These public fields carry no getters or setters and are read and written directly by
             * callers.
             */
            public int vodPlayListPosition;

            public int currentPosition;

            /**
             * Boxed Long, null until assigned; unboxing it while null throws a
             * NullPointerException.
             */
            public Long currentVoidPosition;

            /**
             * SourceHorizontalListViewAdapter reads this directly to set the selected state of the
             * row's text and container.
             */
            public boolean isSelect;

            public PlayerInfo getPlayer_info() {
                return player_info;
            }

            public int getUrl_count() {
                return url_count;
            }

            public List<Url> getUrls() {
                return urls;
            }

            public boolean isAdStatus() {
                return isAdStatus;
            }

            public void setAdStatus(boolean adStatus) {
                isAdStatus = adStatus;
            }

            public void setPlayer_info(PlayerInfo player_info) {
                this.player_info = player_info;
            }

            public void setUrl_count(int url_count) {
                this.url_count = url_count;
            }

            public void setUrls(List<Url> urls) {
                this.urls = urls;
            }
        }

        /**
         * Flat holder for one listed comment, with its reply fields and author data; nothing is
         * derived or checked.
         */
        public static class CommentList implements Serializable {

            private String child_comment_content;
            private int child_user_id;
            private String child_user_name;
            private String comment;
            private String comment_content;
            private long comment_down;
            /**
             * A boxed Long, unlike the other ids, so getComment_id returns null until set. The
             * setter takes a primitive long that autoboxes, so once set through it the value is
             * never null.
             */
            private Long comment_id;
            private long comment_ip;
            private int comment_mid;
            private String comment_name;
            private long comment_pid;
            private int comment_reply;
            private int comment_report;
            private long comment_rid;
            private int comment_status;
            /**
             * A long, while create_time and time_str are Strings; none is derived from another
             * here.
             */
            private long comment_time;
            private long comment_up;
            private String create_time;
            private int seek_to_time;
            private String time_str;
            private String user_avatar;
            private int user_id;
            private boolean user_is_vip;
            private String user_name;

            public String getChild_comment_content() {
                return child_comment_content;
            }

            public int getChild_user_id() {
                return child_user_id;
            }

            public String getChild_user_name() {
                return child_user_name;
            }

            public String getComment() {
                return comment;
            }

            public String getComment_content() {
                return comment_content;
            }

            public long getComment_down() {
                return comment_down;
            }

            public Long getComment_id() {
                return comment_id;
            }

            public long getComment_ip() {
                return comment_ip;
            }

            public int getComment_mid() {
                return comment_mid;
            }

            public String getComment_name() {
                return comment_name;
            }

            public long getComment_pid() {
                return comment_pid;
            }

            public int getComment_reply() {
                return comment_reply;
            }

            public int getComment_report() {
                return comment_report;
            }

            public long getComment_rid() {
                return comment_rid;
            }

            public int getComment_status() {
                return comment_status;
            }

            public long getComment_time() {
                return comment_time;
            }

            public long getComment_up() {
                return comment_up;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getSeek_to_time() {
                return seek_to_time;
            }

            public String getTime_str() {
                return time_str;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public boolean isUser_is_vip() {
                return user_is_vip;
            }

            public void setChild_comment_content(String child_comment_content) {
                this.child_comment_content = child_comment_content;
            }

            public void setChild_user_id(int child_user_id) {
                this.child_user_id = child_user_id;
            }

            public void setChild_user_name(String child_user_name) {
                this.child_user_name = child_user_name;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }

            public void setComment_down(long comment_down) {
                this.comment_down = comment_down;
            }

            public void setComment_id(long comment_id) {
                this.comment_id = comment_id;
            }

            public void setComment_ip(long comment_ip) {
                this.comment_ip = comment_ip;
            }

            public void setComment_mid(int comment_mid) {
                this.comment_mid = comment_mid;
            }

            public void setComment_name(String comment_name) {
                this.comment_name = comment_name;
            }

            public void setComment_pid(long comment_pid) {
                this.comment_pid = comment_pid;
            }

            public void setComment_reply(int comment_reply) {
                this.comment_reply = comment_reply;
            }

            public void setComment_report(int comment_report) {
                this.comment_report = comment_report;
            }

            public void setComment_rid(long comment_rid) {
                this.comment_rid = comment_rid;
            }

            public void setComment_status(int comment_status) {
                this.comment_status = comment_status;
            }

            public void setComment_time(long comment_time) {
                this.comment_time = comment_time;
            }

            public void setComment_up(long comment_up) {
                this.comment_up = comment_up;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setSeek_to_time(int seek_to_time) {
                this.seek_to_time = seek_to_time;
            }

            public void setTime_str(String time_str) {
                this.time_str = time_str;
            }

            public void setUser_avatar(String user_avatar) {
                this.user_avatar = user_avatar;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_is_vip(boolean user_is_vip) {
                this.user_is_vip = user_is_vip;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }

    /**
     * StickyTitleAdapter calls this with its homeVO when the more button is clicked, and only if a
     * callback has been set.
     */
    public interface MoreCallback {
        public void clickMore(HomeModelBean homeModelBean);
    }

}
