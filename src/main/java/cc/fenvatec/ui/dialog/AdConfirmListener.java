/*
 * Positive-button handler of the ad prompt. It stores the DownPop and the episode position, shows
 * a loading dialog, then requests a rewarded video. AdCallback reads both fields back to continue
 * the download.
 */
package cc.fenvatec.ui.dialog;

import android.content.DialogInterface;

import cc.fenvatec.adv.AdServiceLocator;

import com.uex.robot.core.utils.file.LoadingDialogUtil;

class AdConfirmListener implements DialogInterface.OnClickListener {
    final int position;
    final DownPop pop;

    AdConfirmListener(DownPop pop, int position) {
        this.pop = pop;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoadingDialogUtil.show(this.pop.getContext());
        AdServiceLocator.getInstance().showRewardVideo(this.pop.getContext(),new AdCallback(this));
    }
}
