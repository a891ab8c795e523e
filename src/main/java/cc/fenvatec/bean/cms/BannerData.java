/*
 * Contract for items that can supply a banner image and a banner name.
 */
package cc.fenvatec.bean.cms;

public interface BannerData {
String getBannerImg();
    String getBannerName();
}
