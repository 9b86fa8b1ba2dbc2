/*
 * A settings row view. It reads the item_text and item_icon attributes from XML, inflates
 * mine_setting_item, and fills in the title and left icon. The inflated root is then added as the
 * only child of this FrameLayout.
 */
package com.calroren.android.goldenwood.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calroren.android.goldenwood.R;

/**
 * 设置页面
 */

public class MineSettingItemView extends FrameLayout {

    public MineSettingItemView(Context context) {
        this(context, null);
    }

    public MineSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineSettingItemView);
        String title = typedArray.getString(R.styleable.MineSettingItemView_item_text);
        int leftIconId = typedArray.getResourceId(R.styleable.MineSettingItemView_item_icon,0);
        // Both values are copied out before recycle, because the TypedArray must not be read
        // afterwards.
        typedArray.recycle();
        View root = View.inflate(context, R.layout.mine_setting_item, null);
        ImageView leftIconView = root.findViewById(R.id.left_icon_iv);
        // A resource id of 0 means no item_icon was given, so the layout's own image is kept.
        if (leftIconId != 0) {
            leftIconView.setImageResource(leftIconId);
        }
        TextView titleView = root.findViewById(R.id.item_title);
        titleView.setText(title);
        this.addView(root);
    }
}
