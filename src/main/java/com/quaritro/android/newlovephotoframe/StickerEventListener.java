package com.quaritro.android.newlovephotoframe;

import android.util.Log;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * StickerView에 Sticker가 조작이 되었을 때 호출되는 이벤트 핸들러.
 */
final class StickerEventListener implements StickerView.OnStickerOperationListener {

    private stickerTestActivity activity;
    
    /**
     * 생성자.
     * 
     * @param activity 호출하는 액티비티
     */
    StickerEventListener(stickerTestActivity activity) {
    	
    	this.activity = activity;
    	
    }
    
    /**
     * Sticker가 추가된 경우.
     */
    @Override
    public final void onStickerAdded() {
    	
        // The remaining callbacks only write a debug log under the tag "sticker_newactivity".
        Log.d("sticker_newactivity", "onStickerAdded");
        
    }

    /**
     * Sticker가 눌린 경우.
     * 
     * @param sticker 눌려지는 Sticker
     */
    @Override
    public final void onStickerClicked(Sticker sticker) {
    	
    	// Only stickers of this type are passed back to the view with the true flag; all other
    	// stickers are only logged.
    	if ( sticker instanceof TextSticker){
    		
    		activity.stickerView.replace(sticker, true);
    		// Forces a redraw so the change made by the previous call shows at once.
    		activity.stickerView.invalidate();
    		
    	}
    	
        Log.d("sticker_newactivity", "onStickerClicked");
        
    }

    /**
     * Sticker가 삭제된 경우.
     */
    @Override
    public final void onStickerDeleted() {
    	
        Log.d("sticker_newactivity", "onStickerDeleted");
        
    }

    /**
     * Sticker가 이동이 끝난 경우.
     */
    @Override
    public final void onStickerDragFinished() {
    	
        Log.d("sticker_newactivity", "onStickerDragFinished");
        
    }

    /**
     * Sticker가 터치된 경우.
     */
    @Override
    public final void onStickerTouchedDown() {
    	
        Log.d("sticker_newactivity", "onStickerTouchedDown");
        
    }

    /**
     * Sticker의 줌이 끝난 경우.
     */
    @Override
    public final void onStickerZoomFinished() {
    	
        Log.d("sticker_newactivity", "onStickerZoomFinished");
        
    }

    /**
     * Sticker가 뒤집힌 경우.
     */
    @Override
    public final void onStickerFlipped() {
    	
        Log.d("sticker_newactivity", "onStickerFlipped");
        
    }

    /**
     * Sticker가 더블탭이 된 경우.
     */
    @Override
    public final void onStickerDoubleTapped() {
        
    	Log.d("sticker_newactivity", "onDoubleTapped: double tap will be with two click");
        
    }
    
}
