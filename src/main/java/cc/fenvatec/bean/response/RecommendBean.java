package cc.fenvatec.bean.response;

import java.util.List;

/**
 * One page of recommended videos; navigatepageNums holds the page numbers the server offers.
 */
public class RecommendBean {
    public List<Integer> navigatepageNums;
    public List<VideoInfo> list;
}
