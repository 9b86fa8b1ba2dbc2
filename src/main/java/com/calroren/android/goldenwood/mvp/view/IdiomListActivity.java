/*
 * Lists the idioms of one group in a two-column grid and opens the detail screen for a tapped
 * idiom. The group title and its idioms come from the "title" and "data" extras that ZuCiFragment
 * sends. Each cell shows only the idiom name, and the full bean is passed on to
 * IdiomDetailActivity under the "data" key.
 */
package com.calroren.android.goldenwood.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calroren.android.goldenwood.R;
import com.calroren.android.goldenwood.base.BaseActivity;
import com.calroren.android.goldenwood.model.bean.IdiomDetailBean;

import java.util.ArrayList;

public class IdiomListActivity extends BaseActivity {
    private TextView titleTv;
    private RecyclerView idiomRv;
    private String title;
    /**
     * Read with getParcelableArrayListExtra, so the sender must put an ArrayList of parcelable
     * beans under "data".
     */
    private ArrayList<IdiomDetailBean> idiomDetailBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.hjw_activity_idiom_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        title = getIntent().getStringExtra("title");
        idiomDetailBeans = getIntent().getParcelableArrayListExtra("data");
    }

    @Override
    protected void initWidget() {
        titleTv = findViewById(R.id.list_title);
        idiomRv = findViewById(R.id.list_rv);
        findViewById(R.id.back_btn).setOnClickListener(view -> finish());
        // A missing or empty title leaves the layout's own heading text in place.
        if(!TextUtils.isEmpty(title)){
            titleTv.setText(title);
        }
        idiomRv.setLayoutManager(new GridLayoutManager(this, 2));
        BaseQuickAdapter<IdiomDetailBean, BaseViewHolder> adapter = new BaseQuickAdapter<IdiomDetailBean, BaseViewHolder>(R.layout.hjw_list_item, idiomDetailBeans) {
            @Override
            protected void convert(BaseViewHolder helper, IdiomDetailBean item) {
                helper.setText(R.id.item_title, item.idiomName);
            }
        };
        // position indexes the adapter's own data list, which is the list read from the intent, so
        // the bean sent always matches the tapped cell.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            IdiomDetailBean idiomDetailBean = adapter.getData().get(position);
            Intent intent = new Intent(this, IdiomDetailActivity.class);
            intent.putExtra("data", idiomDetailBean);
            startActivity(intent);
        });
        idiomRv.setAdapter(adapter);
    }
}
