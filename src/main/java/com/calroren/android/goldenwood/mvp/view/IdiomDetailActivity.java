/*
 * Shows one idiom's full entry on a detail screen. The bean arrives as the "data" parcelable extra
 * in initData and is copied into the text views in initWidget, so initWidget fills nothing unless
 * initData has already stored it. Both IdiomListActivity and HomeFragment send the bean under that
 * key.
 */
package com.calroren.android.goldenwood.mvp.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calroren.android.goldenwood.R;
import com.calroren.android.goldenwood.base.BaseActivity;
import com.calroren.android.goldenwood.model.bean.IdiomDetailBean;

public class IdiomDetailActivity extends BaseActivity {
    private TextView detailIdiomName, detailIdiomSpell;
    private TextView detailIdiomExplain, detailIdiomOrigin;
    private TextView detailIdiomUsage, detailIdiomSynonyms;
    /**
     * Null when the launching intent carried no "data" extra; then every text view keeps its
     * layout default.
     */
    private IdiomDetailBean detailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.hjw_activity_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if(getIntent() != null){
            detailBean = getIntent().getParcelableExtra("data");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        detailIdiomName = findViewById(R.id.detail_idiom_name);
        detailIdiomSpell = findViewById(R.id.detail_idiom_spell);
        detailIdiomExplain = findViewById(R.id.detail_idiom_explain);
        detailIdiomOrigin = findViewById(R.id.detail_idiom_origin);
        detailIdiomUsage = findViewById(R.id.detail_idiom_usage);
        detailIdiomSynonyms = findViewById(R.id.detail_idiom_synonyms);
        // The synonyms heading is only a local because it is always shown or hidden together with
        // the synonyms text below.
        TextView synonymsTitleTv = findViewById(R.id.detail_idiom_synonyms_tv);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        if(detailBean != null){
            detailIdiomName.setText(detailBean.idiomName);
            detailIdiomSpell.setText(detailBean.idiomSpell);
            detailIdiomExplain.setText(detailBean.idiomExplain);
            detailIdiomOrigin.setText(detailBean.idiomOrigin);
            detailIdiomUsage.setText(detailBean.idiomUsage);
            // An empty or null synonyms string hides both the heading and the text instead of
            // leaving a bare heading on screen.
            if(!TextUtils.isEmpty(detailBean.idiomSynonyms)){
                synonymsTitleTv.setVisibility(View.VISIBLE);
                detailIdiomSynonyms.setVisibility(View.VISIBLE);
                detailIdiomSynonyms.setText(detailBean.idiomSynonyms);
            } else {
                synonymsTitleTv.setVisibility(View.GONE);
                detailIdiomSynonyms.setVisibility(View.GONE);
            }
        }
    }
}
