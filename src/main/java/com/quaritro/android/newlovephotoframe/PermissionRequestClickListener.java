package com.quaritro.android.newlovephotoframe;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * 필요한 권한을 요청하기 위해 호출되는 대화상자의 버튼 핸들러 리스너.
 */
final class PermissionRequestClickListener implements DialogInterface.OnClickListener {

    /**
     * The activity whose permissions array is requested. It must not be null when the button is
     * pressed.
     */
    private SplashActivity activity;

    /**
     * 생성자
     * 
     * @param activity 호출하는 액티비티
     */
    PermissionRequestClickListener(SplashActivity activity) {
    	
        this.activity = activity;
        
    }

    /**
     * 대화상자를 닫고 권한을 요청.
     * 
     * @param dialog 대화상자
     * @param which 눌린 버튼
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	
        // The dialog is cancelled before the request so that the system permission prompt is not
        // shown behind it.
        dialog.cancel();
        // Request code 100 is what the activity's permission-result callback has to match to
        // recognise this request.
        ActivityCompat.requestPermissions(activity, activity.permissions, 100);
        
    }
    
}
