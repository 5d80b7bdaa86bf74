package com.quaritro.android.newlovephotoframe;

import com.quaritro.android.newlovephotoframe.adapter.StickerTouchListener;

/**
 * 배경 스티커를 선택할 때 호출.
 */
final class EffectSelectListener implements StickerTouchListener.ItemClickListener {

    /**
     * Clicks reach the activity only through this field, which is set once in the constructor.
     */
    private stickerTestActivity activity;

	/**
	 * 생성자.
	 * 
	 * @param activity 호출한 액티비티
	 */
	EffectSelectListener(stickerTestActivity activity) {
		
		// The activity is held so that clicks can be forwarded to it.
		this.activity = activity;
		
	}
	
    /**
     * 선택된 위치의 배경을 적용. 인터페이스 구현.
     * 
     * @param position 스티커의 위치
     */
    @Override
    public final void onItemClick(int position) {
    	
    	// The position is passed on unchanged; the activity decides what it maps to.
    	activity.applyWallBackground(position);
    	
    }
    
}
