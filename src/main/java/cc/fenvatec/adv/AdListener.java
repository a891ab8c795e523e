/*
 * Receives an ad's close through onAdClose, or its failure message through onError.
 */
package cc.fenvatec.adv;

public interface AdListener {
    void onAdClose();

    void onError(String msg);
}
