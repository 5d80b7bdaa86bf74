package com.quaritro.android.newlovephotoframe;

import android.view.View;

/**
 * Click handler whose whole action is delegated to showFramePopup on the sticker screen.
 */
final class StickerActionClickListener
  implements View.OnClickListener
{
  private stickerTestActivity activity;
  
  StickerActionClickListener(stickerTestActivity paramstickerTestActivity)
  {
    this.activity = paramstickerTestActivity;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.showFramePopup();
  }
}
