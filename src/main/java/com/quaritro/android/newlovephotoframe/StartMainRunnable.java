package com.quaritro.android.newlovephotoframe;

import android.content.Intent;

/**
 * MainActivity를 시작하고 스플래시 액티비티를 종료.
 */
final class StartMainRunnable implements Runnable {

    private SplashActivity activity;

    /**
     * 생성자.
     * 
     * @param activity 호출하는 액티비티
     */
	StartMainRunnable(SplashActivity activity) {
		
		this.activity = activity;
		
	}
	
    /**
     * MainActivity로 이동.
     */
	@Override
	public final void run() {
		
		// The explicit intent targets MainActivity inside this app.
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
        // Finishing after the start call removes the splash screen from the back stack, so Back
        // does not return to it.
        activity.finish();
        
	}

}
