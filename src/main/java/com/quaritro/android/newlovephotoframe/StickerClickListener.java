/*
 * Holds the sticker screen it was created for and forwards every click to its showStickerPopup,
 * whichever view was clicked.
 */
package com.quaritro.android.newlovephotoframe;

import android.view.View;

/**
 * Sticker button; opens the sticker popup.
 */
final class StickerClickListener
  implements View.OnClickListener
{
  private stickerTestActivity activity;
  
  StickerClickListener(stickerTestActivity paramstickerTestActivity)
  {
    this.activity = paramstickerTestActivity;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.showStickerPopup();
  }
}
