package com.quaritro.android.newlovephotoframe;

import com.google.android.gms.ads.AdListener;
import com.quaritro.android.newlovephotoframe.util.AdTimeStore;

/**
 * 전면 광고 이벤트 리스너.
 */
final class InterstitialAdCallback extends AdListener {

    private stickerTestActivity activity;
    
    /**
     * 생성자.
     * 
     * @param activity 호출하는 액티비티
     */
    InterstitialAdCallback(stickerTestActivity activity) {
    	
    	this.activity = activity;
    	
    }
    
    /**
     * 현재 시각을 광고 시각으로 저장.
     */
    @Override
    public final void onAdOpened() {
    	
    	super.onAdOpened();
        
    	// The key "adtime" must match the one ApplyTextClickListener reads. A different key would
    	// break the interval check.
    	AdTimeStore.save("adtime", System.currentTimeMillis(), activity);
        
    }

    @Override
    public final void b() {
    	
    	super.b();
    	
    }

    /**
     * 다음 전면 광고를 불러옴.
     */
    @Override
    public final void onAdClosed() {
    
    	super.onAdClosed();
    	// The next interstitial is loaded right away, so a later request has an ad ready.
    	stickerTestActivity.loadInterstitialAd();
    	
    }
    
}
