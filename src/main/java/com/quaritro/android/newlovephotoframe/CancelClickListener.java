/*
 * Negative button for the permission dialogs. It only cancels the dialog, and it does not keep the
 * activity passed in.
 */
package com.quaritro.android.newlovephotoframe;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  CancelClickListener(MainActivity paramMainActivity) {}
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
