package com.quaritro.android.newlovephotoframe;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.quaritro.android.newlovephotoframe.util.AdTimeStore;

/**
 * 텍스트 입력창에서 글자를 입력한 후 적용 버튼을 클릭했을 때 호출되는 버튼 핸들러 리스너.
 */
final class ApplyTextClickListener implements View.OnClickListener {

    private stickerTestActivity activity;
    private EditText textView;
    private PopupWindow popup;
    
    /**
     * 생성자.
     * 
     * @param activity 호출하는 액티비티
     * @param textView 입력된 글자 내용을 가지고 있은 텍스트 컨트롤
     * @param popup 입력창을 가지고 있는 팝업 윈도우
     */
    ApplyTextClickListener(stickerTestActivity activity, EditText textView, PopupWindow popup) {
    	
    	this.activity = activity;
    	this.textView = textView;
    	this.popup = popup;
    	
    }
    
    /**
     * 글자 입력 버튼 클릭.
     *
     * @param v 클릭된 뷰
     */
    @Override
    public final void onClick(View v) {
    	
        // The bitmap is built from the current text, colour and typeface before the popup is
        // dismissed, while the EditText still holds the input.
        activity.addTextSticker(textView.getText().toString(), activity.textColor, activity.typeface);
        
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the clicked view's window token; flag 0 requests no special
        // hide behaviour.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        
        popup.dismiss();

        // 마지막 광고 이후 간격이 지났으면 광고를 호출
        if ( System.currentTimeMillis() - AdTimeStore.load("adtime", activity) >= AdTimeStore.adInterval ) {
        	
        	// This runs only when the elapsed time since the last ad is at least the interval. For
        	// example, with a saved time of 1,000,000 ms and a current time of 1,030,000 ms,
        	// 30,000 ms are compared against AdTimeStore.adInterval.
        	stickerTestActivity.adInterstitialRetry.show();
        	
        }
        
    }

}
