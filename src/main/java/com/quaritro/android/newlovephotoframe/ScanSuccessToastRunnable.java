/*
 * Runs on the SaveImageTask's handler after a media scan. It reaches the sticker activity through
 * the scan listener's holder to show a success toast and then the static interstitial ad.
 */
package com.quaritro.android.newlovephotoframe;

import android.widget.Toast;

final class ScanSuccessToastRunnable
  implements Runnable
{
  private MediaScanListener listener;
  
  ScanSuccessToastRunnable(MediaScanListener paramMediaScanListener)
  {
    this.listener = paramMediaScanListener;
  }
  
  public final void run()
  {
    // The interstitial ad is shown after the toast.
    Toast.makeText(this.listener.holder.activity.getBaseContext(), "Image saved successfully!", Toast.LENGTH_LONG).show();
    stickerTestActivity.adInterstitial.show();
  }
}
