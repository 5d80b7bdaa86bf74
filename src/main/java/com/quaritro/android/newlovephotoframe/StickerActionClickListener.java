package com.quaritro.android.newlovephotoframe;

import android.view.View;

/**
 * Click handler whose whole action is delegated to access$1300 on the sticker screen.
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
    stickerTestActivity.access$1300(this.activity);
  }
}
