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
    // 1 is Toast.LENGTH_LONG; the interstitial ad is shown after the toast.
    Toast.makeText(this.listener.holder.activity.getBaseContext(), "Image saved successfully!", 1).show();
    stickerTestActivity.adInterstitial.show();
  }
}
