package com.quaritro.android.newlovephotoframe;

import android.widget.EditText;

import com.quaritro.android.newlovephotoframe.adapter.ColorPickerAdapter;

/**
 * 텍스트 색상을 변경한 경우.
 */
final class TextColorListener implements ColorPickerAdapter.ColorPickListener {

    private stickerTestActivity activity;
    private EditText textView;
    
    /**
     * 생성자.
     * 
     * @param activity 호출하는 액티비티
     * @param textView 텍스트 컨트롤
     */
	TextColorListener(stickerTestActivity activity, EditText textView) {
		
		this.activity = activity;
		this.textView = textView;
		
	}
	
    /**
     * 텍스트 색상을 변경한 경우.
     *
     * @param color 변경한 텍스트 색상
     */
	@Override
	public final void onColorPicked(int color) {
		
		// The preview colour and the stored colour are set together, so the created text bitmap
		// matches what the user sees.
		textView.setTextColor(color);
        activity.textColor = color;
        
	}

}
