/*
 * Callback for the media scan of a saved image. When the scan completes, it posts
 * ScanSuccessToastRunnable to the SaveImageTask's handler, so the toast and the ad run on that
 * handler's thread.
 */
package com.quaritro.android.newlovephotoframe;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener
  implements MediaScannerConnection.OnScanCompletedListener
{
  final stickerTestActivity.SaveImageTask holder;
  
  MediaScanListener(stickerTestActivity.SaveImageTask paramSaveImageTask)
  {
    this.holder = paramSaveImageTask;
  }
  
  public final void onScanCompleted(String paramString, Uri paramUri)
  {
    this.holder.handler.post(new ScanSuccessToastRunnable(this));
  }
}
