/*
 * Shows idiom combination categories as a vertical list, where each row holds a title and a
 * two-column grid of that category's idioms. initJsonData reads a bundled JSON asset and parses it
 * with Gson into IdiomZuCiBean items off the main thread. It then hands the list to the outer
 * adapter on the main thread. Each bind builds a fresh inner adapter over the row's content, and
 * tapping an idiom opens IdiomDetailActivity with that IdiomDetailBean as the "data" extra. The
 * subscription is held in dataDisposable so that onDestroy can cancel it.
 */
package com.calroren.android.goldenwood.mvp.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calroren.android.goldenwood.R;
import com.calroren.android.goldenwood.base.BaseFragment;
import com.calroren.android.goldenwood.model.AssetsJsonFileUtils;
import com.calroren.android.goldenwood.model.bean.IdiomDetailBean;
import com.calroren.android.goldenwood.model.bean.IdiomZuCiBean;
import com.calroren.android.goldenwood.mvp.view.IdiomDetailActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 组合成语
 */
public class ZuHeFragment extends BaseFragment {
    private RecyclerView zuHeRv;
    /**
     * Outer adapter; it starts empty and receives the whole parsed list once, through setNewData.
     */
    private BaseQuickAdapter<IdiomZuCiBean, BaseViewHolder> zuHeAdapter;
    /**
     * Kept so onDestroy can stop a parse that finishes after the fragment is gone, which would
     * otherwise still call setNewData.
     */
    private Disposable dataDisposable;

    @Override
    protected int getLayout() {
        return R.layout.hjw_fragment_zuhe;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zuHeRv = view.findViewById(R.id.zuhe_rv);
        zuHeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        zuHeAdapter = new BaseQuickAdapter<IdiomZuCiBean, BaseViewHolder>(R.layout.hjw_zuhe_item){

            @Override
            protected void convert(BaseViewHolder helper, IdiomZuCiBean item) {
                helper.setText(R.id.item_title, item.title);
                RecyclerView rv = helper.getView(R.id.item_rv);
                if (item.content != null && item.content.size() > 0) {
                    // A new grid and inner adapter are built on every bind, so a recycled row view
                    // only ever shows the current item's content.
                    rv.setLayoutManager(new GridLayoutManager(ZuHeFragment.this.getContext(), 2));
                    BaseQuickAdapter<IdiomDetailBean, BaseViewHolder> adapter = new BaseQuickAdapter<IdiomDetailBean, BaseViewHolder>(R.layout.hjw_list_item, item.content) {

                        @Override
                        protected void convert(BaseViewHolder helper, IdiomDetailBean item) {
                            helper.setText(R.id.item_title, item.idiomName);
                        }
                    };
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        // Reads from the inner adapter's own data, so position indexes this row's
                        // content list, not the outer list of categories.
                        IdiomDetailBean bean = adapter.getData().get(position);
                        Intent intent = new Intent(ZuHeFragment.this.getContext(), IdiomDetailActivity.class);
                        // The bean goes into the Intent directly, so putExtra requires it to be
                        // Serializable or Parcelable.
                        intent.putExtra("data", bean);
                        ZuHeFragment.this.startActivity(intent);
                    });
                    rv.setAdapter(adapter);
                } else {
                    // A recycled row must not keep the previous category's idioms.
                    rv.setAdapter(null);
                }
            }
        };
        zuHeRv.setAdapter(zuHeAdapter);

        initJsonData();
    }

    private void initJsonData() {
           // getJson runs on the calling thread when just is invoked; only the map step runs on
           // the thread chosen by subscribeOn.
           dataDisposable = Observable.just(AssetsJsonFileUtils.getJson("myhjw_idiom_zuhe.json"))
                .map(s -> {
                    // An empty or null asset string and a null or empty parse result both throw,
                    // so the error consumer receives them and the adapter keeps no data.
                    if (TextUtils.isEmpty(s)) {
                        throw new IllegalArgumentException("json文件内容为空");
                    } else {
                        List<IdiomZuCiBean> list = new Gson().fromJson(s, new TypeToken<List<IdiomZuCiBean>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            return list;
                        } else {
                            throw new IllegalArgumentException("数据解析失败");
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(list -> {
                   zuHeAdapter.setNewData(list);
               }, throwable -> {

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataDisposable != null && !dataDisposable.isDisposed())
            dataDisposable.dispose();
    }
}
