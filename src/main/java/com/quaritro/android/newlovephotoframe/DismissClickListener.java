package com.quaritro.android.newlovephotoframe;

import android.content.DialogInterface;

/**
 * 대화상자를 닫는 버튼 핸들러 리스너.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * 생성자.
     * 
     * @param activity 호출하는 액티비티
     */
    DismissClickListener(SplashActivity activity) {
    	
    }
    
    /**
     * 대화상자 종료.
     * 
     * @param dialog 대화상자
     * @param which 눌린 버튼
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	
        // Cancelling only closes the dialog; no permission request is made on this path.
        dialog.cancel();
        
    }

}
