/*
 * Runs the app's searchList request for the keyword 笑傲 against the test server and checks that the
 * first entry of the answer's search_list maps to a VodBean with the expected id, name, remarks
 * and type. The answer arrives on a callback, so it is parked in an AtomicReference and the test
 * waits on it before reading.
 */
package cc.fenvatec.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import cc.fenvatec.Host;
import cc.fenvatec.bean.cms.CmsSearchListBean;
import cc.fenvatec.bean.cms.VodBean;
import cc.fenvatec.net.IHttpCallBack;
import cc.fenvatec.net.QJHttpMethod;
import cc.fenvatec.net.QJHttpResult;

/** VodBean read from the server's search answer the way SearchAc reads it, its vod_id boxed as a Long. */
@RunWith(RobolectricTestRunner.class)
public class VodBeanTest {
    @Test
    public void searchAnswerParsesIntoVodBeans() throws Exception {
        Host.server();
        AtomicReference<QJHttpResult<CmsSearchListBean>> got = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("keywords", "笑傲");
        params.put("type_id", "0");
        params.put("page", "1");
        QJHttpMethod.searchList(params, new IHttpCallBack<QJHttpResult<CmsSearchListBean>>() {
            @Override
            public void onSuccess(QJHttpResult<CmsSearchListBean> result) {
                got.set(result);
            }
        }, null, null);
        Host.until(() -> got.get() != null);
        VodBean vod = got.get().getData().getSearch_list().get(0);
        // vod_id is a boxed Long, so the expected value must be a Long too: assertEquals(Object,
        // Object) with a plain 2 would compare an Integer to a Long and fail.
        assertEquals(Long.valueOf(2), vod.getVod_id());
        assertEquals("笑傲人生", vod.getVodName());
        assertEquals("HD", vod.getVodRemarks());
        assertEquals(1, vod.getType_id());
    }
}
