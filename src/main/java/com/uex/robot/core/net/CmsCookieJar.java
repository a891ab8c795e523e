/*
 * OkHttp cookie jar that keeps every live cookie in one JSON string under the key "cookies".
 * saveFromResponse merges a response's cookies into that list and rewrites it. loadForRequest
 * returns the stored cookies that match the request url. Both read through load, which drops
 * expired cookies. Both are synchronized on the jar, so a save cannot overwrite another save that
 * ran between its read and its write.
 */
package com.uex.robot.core.net;

import android.content.Context;
import android.content.SharedPreferences;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.CmsCookie;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 保存服务器的 cookie(登录会话), 跨请求也跨重启: 以 {@link CmsCookie} 存在 SharedPreferences 里,
 * 每个 cookieJarBeans 元素是 {"domain": cookie 的域, "cookie": Set-Cookie 文本}
 */
class CmsCookieJar implements CookieJar {

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> saved = load();
        for (Cookie cookie : cookies) {
            // A cookie replaces any stored one with the same name, domain and path; one whose
            // expiry has passed is not added back, which is how a server deletes a cookie.
            saved.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                saved.add(cookie);
            }
        }
        CmsCookie cmsCookie = new CmsCookie();
        cmsCookie.cookieJarBeans = new ArrayList<>();
        for (Cookie cookie : saved) {
            Map<String, String> bean = new HashMap<>();
            bean.put("domain", cookie.domain());
            bean.put("cookie", cookie.toString());
            cmsCookie.cookieJarBeans.add(bean);
        }
        // commit writes before the lock is released, so the next load sees this list.
        preferences().edit().putString("cookies", new Gson().toJson(cmsCookie)).commit();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : load()) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private List<Cookie> load() {
        List<Cookie> cookies = new ArrayList<>();
        // With nothing stored, the default "{}" gives a null list and so no cookies.
        CmsCookie cmsCookie = new Gson().fromJson(preferences().getString("cookies", "{}"), CmsCookie.class);
        if (cmsCookie.cookieJarBeans != null) {
            for (Object bean : cmsCookie.cookieJarBeans) {
                Map<?, ?> map = (Map<?, ?>) bean;
                // Cookie.parse needs a url, so one is rebuilt from the stored domain.
                Cookie cookie = Cookie.parse(HttpUrl.get("http://" + map.get("domain") + "/"), (String) map.get("cookie"));
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("cms_cookie", Context.MODE_PRIVATE);
    }
}
