package com.quaritro.android.newlovephotoframe;

import android.view.View;

/**
 * Save button; the save itself is delegated to access$1500.
 */
final class StickerSaveClickListener
  implements View.OnClickListener
{
  private stickerTestActivity activity;
  
  StickerSaveClickListener(stickerTestActivity paramstickerTestActivity)
  {
    this.activity = paramstickerTestActivity;
  }
  
  public final void onClick(View paramView)
  {
    stickerTestActivity.access$1500(this.activity);
  }
}
