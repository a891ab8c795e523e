/*
 * Reports VIP status from App's cached user info, answering false when no user info is cached.
 */
package cc.fenvatec.util;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.CmsUserInfo;

public class VipStatusUtils {
    public static boolean isVip() {
        CmsUserInfo cmsUserInfo = App.getCmsUserInfo();
        if(cmsUserInfo != null && cmsUserInfo.user.isIs_vip()){
            return  cmsUserInfo.user.isIs_vip();
        }
        return false;
    }

}
