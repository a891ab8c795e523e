/*
 * Hands out one shared AdServiceImpl, created on the first getInstance call through a holder
 * class.
 */
package cc.fenvatec.adv;

/**
 * 广告服务定位器
 */
public final class AdServiceLocator {
    private static final class SingletonHolder {
        private static final AdService instance = new AdServiceImpl();
    }

    public static AdService getInstance() {
        return SingletonHolder.instance;
    }
}
