/*
 * Decides whether each kind of ad is due by comparing the current time in epoch seconds with the
 * last time that ad ran and a minimum interval read from App.getAdConfig(). Five checks use the
 * public static timestamps below, which nothing in this class writes, so callers must store the
 * current epoch second after showing an ad. The play incentive check instead reads the persisted
 * AdvTimeStatus that recordPlayIncentiveAdvTime stores through App, and it also needs play
 * incentives enabled. A configured interval of zero or less turns a check off.
 */
package cc.fenvatec.util;

import cc.fenvatec.app.App;
import cc.fenvatec.bean.cms.AdvTimeStatus;

import java.util.Date;

public class AdState {
    /**
     * Epoch seconds of the last showing, kept only in memory; 0 means none yet, so with any
     * positive interval the first check is due.
     */
    public static long lastSearchInterstitialTime = 0L;
    public static long lastDownIncentiveTime = 0L;
    public static long lastDownInterstitialTime = 0L;
    public static long lastImpatientIncentiveTime = 0L;
    public static long lastRestartInterstitialTime = 0L;
    /**
     * Filled from the ad config as a side effect of isPlayIncentiveDue, and only when play
     * incentives are enabled.
     */
    public static long playIncentivePositionTime = 0L;

    static {
        App.getAdvTimeStatus();
    }

    /**
     * Stamps the current epoch second into the stored status, creating a new status object when
     * App has none, and writes it back so later isPlayIncentiveDue calls measure from this moment.
     */
    public static void recordPlayIncentiveAdvTime() {
        AdvTimeStatus advTimeStatus = App.getAdvTimeStatus();
        if (advTimeStatus == null) {
            advTimeStatus = new AdvTimeStatus();
            advTimeStatus.setPlay_incentive_adv_time(new Date().getTime() / 1000);
        }
        advTimeStatus.setPlay_incentive_adv_time(new Date().getTime() / 1000);
        App.setAdvTimeStatus(advTimeStatus);
    }

    public static boolean isPlayIncentiveDue() {
        if (
                App.getAdConfig().getIncentive_config().getPlay_incentive_status()
        ) {
            playIncentivePositionTime = App.getAdConfig().getIncentive_config().getPlay_incentive_position_time();
            long playIncentiveTime = App.getAdConfig().getIncentive_config().getPlay_incentive_next_time();

            if (playIncentiveTime <= 0) {
                return false;
            }
            Long lastPlayIncentiveTime = App.getAdvTimeStatus() !=null ?App.getAdvTimeStatus().getPlay_incentive_adv_time():0L;

            // Strictly greater: with an interval of 300, a last time of 1000 is due at 1301 but
            // not at 1300.
            return (new Date().getTime() / 1000) - lastPlayIncentiveTime > playIncentiveTime ;
        }
        return false;
    }

    public static boolean isSearchInterstitialDue() {
        long searchInterstitialTime = App.getAdConfig().getInterstitial_config().getSearch_interstitial_time();
        if (searchInterstitialTime <= 0) {
            return false;
        }
        return (new Date().getTime() / 1000) - lastSearchInterstitialTime > searchInterstitialTime;
    }

    public static boolean isDownIncentiveDue() {
        long downIncentiveTime = App.getAdConfig().getIncentive_config().getDown_incentive_time();
        if (downIncentiveTime <= 0) {
            return false;
        }
        return (new Date().getTime() / 1000) - lastDownIncentiveTime > downIncentiveTime;
    }

    public static boolean isDownInterstitialDue() {
        long downInterstitialTime = App.getAdConfig().getInterstitial_config().getDown_interstitial_time();
        if (downInterstitialTime <= 0) {
            return false;
        }
        return (new Date().getTime() / 1000) - lastDownInterstitialTime > downInterstitialTime;
    }

    public static boolean isImpatientIncentiveDue() {
        long impatientIncentiveTime = App.getAdConfig().getIncentive_config().getImpatient_incentive_time();
        if (impatientIncentiveTime <= 0) {
            return false;
        }
        return (new Date().getTime() / 1000) - lastImpatientIncentiveTime > impatientIncentiveTime;
    }

    public static boolean isRestartInterstitialDue() {
        long restartInterstitialTime = App.getAdConfig().getInterstitial_config().getRestart_interstitial_time();
        if (restartInterstitialTime <= 0) {
            return false;
        }
        return (new Date().getTime() / 1000) - lastRestartInterstitialTime > restartInterstitialTime;
    }
}
