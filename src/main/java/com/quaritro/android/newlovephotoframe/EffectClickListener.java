/*
 * Effect button handler. It snapshots the sticker image view into backgroundBitmap through
 * getImageBitmap, then shows the effect panel. Each click takes a new snapshot, replacing the
 * previous one.
 */
package com.quaritro.android.newlovephotoframe;

import android.view.View;

final class EffectClickListener
  implements View.OnClickListener
{
  private stickerTestActivity activity;
  
  EffectClickListener(stickerTestActivity paramstickerTestActivity)
  {
    this.activity = paramstickerTestActivity;
  }
  
  public final void onClick(View paramView)
  {
    this.activity.backgroundBitmap = this.activity.getImageBitmap(this.activity.stickerImageView);
    this.activity.effectView.setVisibility(View.VISIBLE);
  }
}
