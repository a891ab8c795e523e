/*
 * Wraps each app API endpoint in a static method. The method sets up a RestClient builder with a
 * URL, the request data and the caller's success, failure and error callbacks, then starts exactly
 * one request. Most methods POST the caller's map to a fixed path under
 * /api.php/qijiappapi.index/. getApi sends a GET to any URL with no parameters, appAvatarUpload
 * sends a file, and getVodParse chooses between a direct GET and the vodParse endpoint. No state
 * is kept between calls. When the success callback is an IHttpCallBack, its string handler
 * decrypts and parses the response's data field.
 */
package cc.fenvatec.net;

import cc.fenvatec.bean.cms.Urlparse;
import cc.fenvatec.util.CryptoUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.uex.robot.core.net.RestClient;
import com.uex.robot.core.net.RestClientBuilder;
import com.uex.robot.core.net.callback.IError;
import com.uex.robot.core.net.callback.IFailure;
import com.uex.robot.core.net.callback.ISuccess;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QJHttpMethod {
    //GET请求指定的接口地址
    public static void getApi(String url, ISuccess success, IFailure failure, IError error) {
        // Sends a GET to the caller's full URL with an empty parameter map, so any query must
        // already be part of url.
        RestClientBuilder client = RestClient.builder();
        client.url(url);
        client.params(new HashMap<>());
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().get();
    }

    // 上传文件
    public static void appAvatarUpload(File file, ISuccess success, IFailure failure, IError error) {
        // Uses upload() with the file as the request content; unlike the other endpoints, no
        // parameter map is attached.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/appAvatarUpload");
        client.file(file);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().upload();
    }

    //APP登录
    public static void appLogin(Map data, ISuccess success, IFailure failure, IError error) {
        // Posts the caller's map to appLogin; nothing is added or checked here, so the caller must
        // supply every required field.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/appLogin");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP注册
    public static void appRegisterV133(Map data, ISuccess success, IFailure failure, IError error) {
        // Registration posts to the V133-suffixed path; the map goes through as given.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/appRegisterV133");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //获取APP版本升级信息
    public static void appUpdate(Map data, ISuccess success, IFailure failure, IError error) {
        // Requests the update info by POST; how the reply is read depends on the success callback
        // passed in.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/appUpdate");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //获取子级评论列表
    public static void childrenCommentList(Map data, ISuccess success, IFailure failure, IError error) {
        // Child comments use their own path; the request keys for this list must already be in
        // data, since this method adds none.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/childrenCommentList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP展示我的收藏
    public static void collectionList(Map data, ISuccess success, IFailure failure, IError error) {
        // The method name differs from the endpoint: the request goes to collectList.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/collectList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP收藏
    public static void collect(Map data, ISuccess success, IFailure failure, IError error) {
        // Counterpart of deleteCollect below; both post the caller's map unchanged.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/collect");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP评论列表
    public static void commentList(Map data, ISuccess success, IFailure failure, IError error) {
        // Top-level comment list; replies are fetched separately through childrenCommentList.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/commentList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP评论举报
    public static void commentTipOff(Map data, ISuccess success, IFailure failure, IError error) {
        // Only the map's content identifies which comment is reported.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/commentTipOff");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP删除已收藏影片
    public static void deleteCollect(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/deleteCollect");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP发现页数据
    public static void find(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/find");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //按分类筛选影片列表
    public static void getTypeFilterVodList(Map data, ISuccess success, IFailure failure, IError error) {
        // The get prefix of the method name is not part of the path, which is typeFilterVodList.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/typeFilterVodList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP我的信息
    public static void mineInfo(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/mineInfo");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP修改密码接口
    public static void modifyPassword(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/modifyPassword");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP修改用户昵称接口
    public static void modifyUserNickName(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/modifyUserNickName");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP公告列表
    public static void noticeList(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/noticeList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP接口解析
    public static void getVodParse(Map data, ISuccess success, IFailure failure, IError error) {
        // The cast expects a String value; any mode other than "2", including a missing one
        // (null), takes the vodParse POST below.
        String playType = (String) data.get("player_parse_type");
        if("2".equals(playType)){
            // 直接请求解析地址，成功结果包装为加密的QJHttpResult后交给回调
            String base_api = (String) data.get("base_api");
            RestClientBuilder client = RestClient.builder();
            // base_api is used as the whole request URL and sent as a GET with an empty map, so
            // the other entries of data are not sent in this mode.
            client.url(base_api);
            client.params(new HashMap<String,String>());
            client.success(new ISuccess() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // If success is not an IHttpCallBack, the ClassCastException lands in the
                        // catch below and is reported through error with code 100.
                        IHttpCallBack<Object> success1 = (IHttpCallBack<Object>) success;
                        JSONObject obj = JSON.parseObject(result);
                        // fastjson's getString returns the code as text, so both a numeric 200 and
                        // a string "200" match; any other code, or none, goes to error with the
                        // server's msg.
                        if("200".equals(obj.getString("code"))){
                            QJHttpResult<Urlparse> uResult = new QJHttpResult<>();
                            // Code 1 is what QJHttpResult.isSuccessful() checks, so the callback
                            // sees this built reply as a success.
                            uResult.code = 1;
                            Urlparse dd = new Urlparse();
                            // The whole parse response, code and msg included, is kept as one JSON
                            // string in Urlparse.json.
                            dd.json = obj.toJSONString();
                            uResult.data = dd;

                            // The round trip through Gson makes data a JSON object that can be
                            // taken out, encrypted and put back as a string.
                            JSONObject okObj = JSON.parseObject(new Gson().toJson(uResult));
                            // Encrypting with the same two string arguments that IHttpCallBack
                            // passes to decrypt lets this reply go through the normal
                            // decrypt-and-parse path.
                            okObj.put("data", CryptoUtil.encrypt(okObj.getJSONObject("data").toJSONString(), "AES_KEY_16_CHARS", "AES_KEY_16_CHARS"));
                            // With a String argument, this resolves to
                            // IHttpCallBack.onSuccess(String), not to the typed onSuccess(T), so
                            // the reply is decrypted and parsed into the callback's type argument
                            // before delivery; a JsonParseException thrown there is caught below.
                            success1.onSuccess(okObj.toJSONString());
                        }else{
                            error.onError(100,obj.getString("msg"));
                        }
                    }catch (Exception e){
                        e.getMessage();
                        // Any exception in this block, whether from parsing, encryption or the
                        // callback, is reported through error with code 100 and the exception
                        // message, not through failure.
                        error.onError(100,e.getMessage());
                    }
                }
            });
            client.failure(failure);
            client.error(error);
            client.build().get();
        }else{
            // Other modes post the whole map, player_parse_type and base_api included, to the
            // server's vodParse endpoint.
            RestClientBuilder client = RestClient.builder();
            client.url("/api.php/qijiappapi.index/vodParse");
            client.params(data);
            client.success(success);
            client.failure(failure);
            client.error(error);
            client.build().post();
        }
        
    }

    //APP排行榜接口
    public static void getRankList(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // The path carries the V134 suffix, which the method name does not show.
        client.url("/api.php/qijiappapi.index/rankListV134");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP搜索接口
    public static void searchList(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // Search terms and any paging keys come only from data; this method adds nothing.
        client.url("/api.php/qijiappapi.index/searchList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //发送影视评论
    public static void sendComment(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/sendComment");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP弹幕发表
    public static void sendDanmu(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // Pairs with getDanmuList, which reads from danmuList.
        client.url("/api.php/qijiappapi.index/sendDanmu");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP意见反馈接口
    public static void suggest(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/suggest");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP热度推荐影片列表
    public static void systemHotLevelVodList(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/systemHotLevelVodList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP点击专题展示专题内影视列表
    public static void topicVodList(Map data, ISuccess success, IFailure failure, IError error) {
        // Pairs with getTopicList; the topic to list must be identified in data.
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/topicVodList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP展示专题列表
    public static void getTopicList(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // The get prefix is not part of the path; the request goes to topicList.
        client.url("/api.php/qijiappapi.index/topicList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //会员购买
    public static void userBuyVip(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // Pairs with userCardSale below; both are plain POSTs of the caller's map.
        client.url("/api.php/qijiappapi.index/userBuyVip");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //卡密充值
    public static void userCardSale(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/userCardSale");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP账号消息列表
    public static void userNoticeList(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/userNoticeList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP用户消息类型
    public static void userNoticeType(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // Pairs with userNoticeList above, which posts to its own path.
        client.url("/api.php/qijiappapi.index/userNoticeType");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP用户积分记录
    public static void userPointsLogs(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/userPointsLogs");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP会员中心
    public static void userVipCenter(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/userVipCenter");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //获取每周更新影视列表
    public static void getVodWeekList(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // The get prefix is dropped in the path, which is vodWeekList.
        client.url("/api.php/qijiappapi.index/vodWeekList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //获取影片的完整介绍
    public static void getVodDetail(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // Detail requests go to the vodDetail3 path, which the method name does not show.
        client.url("/api.php/qijiappapi.index/vodDetail3");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //获取弹幕列表
    public static void getDanmuList(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // Reads from danmuList; new entries are posted through sendDanmu.
        client.url("/api.php/qijiappapi.index/danmuList");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP邀请记录
    public static void inviteLogs(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/inviteLogs");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //APP观看激励广告奖励
    public static void watchRewardAd(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        client.url("/api.php/qijiappapi.index/watchRewardAd");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //首页配置
    public static void initV122(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // The home configuration is fetched from the V122-suffixed path.
        client.url("/api.php/qijiappapi.index/initV122");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

    //请求更新
    public static void requestUpdate(Map data, ISuccess success, IFailure failure, IError error) {
        RestClientBuilder client = RestClient.builder();
        // Separate from appUpdate, which posts to appUpdate; this one targets requestUpdate.
        client.url("/api.php/qijiappapi.index/requestUpdate");
        client.params(data);
        client.success(success);
        client.failure(failure);
        client.error(error);
        client.build().post();
    }

}
