package com.quaritro.android.newlovephotoframe;

import android.view.View;

/**
 * Hides the effect panel and then calls showAddTextPopup with the app name and the current text
 * colour.
 */
final class TextClickListener
  implements View.OnClickListener
{
  private stickerTestActivity activity;
  
  TextClickListener(stickerTestActivity paramstickerTestActivity)
  {
    this.activity = paramstickerTestActivity;
  }
  
  public final void onClick(View paramView)
  {
    // The hidden panel takes no layout space.
    this.activity.effectView.setVisibility(View.GONE);
    // The app name becomes the popup field's starting text, and textColor its starting colour.
    this.activity.showAddTextPopup(this.activity.getResources().getString(R.string.app_name), this.activity.textColor);
  }
}
