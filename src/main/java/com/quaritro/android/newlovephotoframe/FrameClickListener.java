package com.quaritro.android.newlovephotoframe;

import android.view.View;

/**
 * Click handler whose whole action is delegated to showFramePopup on the sticker screen.
 */
final class FrameClickListener
  implements View.OnClickListener
{
  private stickerTestActivity activity;
  
  FrameClickListener(stickerTestActivity paramstickerTestActivity)
  {
    this.activity = paramstickerTestActivity;
  }
  
  public final void onClick(View paramView)
  {
    // All behaviour is in the activity, including closing the popup and the ad check after a frame
    // is picked.
    this.activity.showFramePopup();
  }
}
