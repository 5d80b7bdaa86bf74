package com.quaritro.android.newlovephotoframe;

import android.widget.EditText;

import com.quaritro.android.newlovephotoframe.adapter.FontAdapter;

/**
 * 글자의 폰트를 선택했을 때 호출되는 핸들러 리스너.
 */
final class FontSelectionListener implements FontAdapter.FontSelectListener {

    private stickerTestActivity activity;
    private EditText textView;
    
    /**
     * 생성자.
     * 
     * @param activity 호출하는 액티비티
     * @param textView 수정 대상 텍스트 컨트롤
     */
    FontSelectionListener(stickerTestActivity activity, EditText textView) {
    	
        this.activity = activity;
        this.textView = textView;
        
    }
    
    /**
     * 폰트가 선택된 경우.
     *
     * @param position 선택된 폰트 위치
     */
    @Override
    public final void onFontSelected(int position) {

        // The position indexes activity.fonts and must lie within its size. The same typeface is
        // applied to the preview and also stored for later bitmap creation.
        textView.setTypeface(activity.fonts.get(position));
        activity.typeface = activity.fonts.get(position);
        
    }
    
}
