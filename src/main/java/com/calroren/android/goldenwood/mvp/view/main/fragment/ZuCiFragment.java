/*
 * Shows the word groups from a bundled JSON asset as a two-column grid of titles, and opens
 * IdiomListActivity with a tapped group's title and idioms. The adapter is created empty in
 * onViewCreated and is filled once the asset has been parsed on a background thread. onDestroy
 * disposes the load so it cannot reach the adapter afterwards.
 */
package com.calroren.android.goldenwood.mvp.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.calroren.android.goldenwood.model.bean.IdiomZuCiBean;
import com.calroren.android.goldenwood.mvp.view.IdiomListActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZuCiFragment extends BaseFragment {
    private RecyclerView zuCiRecyclerView;
    private BaseQuickAdapter<IdiomZuCiBean, BaseViewHolder> zuCiAdapter;
    private Disposable dataDisposable;

    @Override
    protected int getLayout() {
        return R.layout.hjw_fragment_zuci;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zuCiRecyclerView = view.findViewById(R.id.zuci_rv);
        zuCiRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Built with no data list; setNewData replaces its contents when loading succeeds.
        zuCiAdapter = new BaseQuickAdapter<IdiomZuCiBean, BaseViewHolder>(R.layout.hjw_zici_item) {
            @Override
            protected void convert(BaseViewHolder helper, IdiomZuCiBean item) {
                helper.setText(R.id.zici_item_title, item.title);
            }
        };
        zuCiAdapter.setOnItemClickListener((adapter, view1, position) -> {
            IdiomZuCiBean idiomZuCiBean = zuCiAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), IdiomListActivity.class);
            intent.putExtra("title", idiomZuCiBean.title);
            // content is copied into a new ArrayList so the extra is always an ArrayList, which
            // IdiomListActivity reads back with getParcelableArrayListExtra under the same key.
            intent.putExtra("data", new ArrayList<>(idiomZuCiBean.content));
            startActivity(intent);
        });
        zuCiRecyclerView.setAdapter(zuCiAdapter);
        initJsonData();
    }

    private void initJsonData() {
        // The asset is read right away on the calling thread, since just takes a finished value.
        // Only the Gson parsing runs on the thread chosen by subscribeOn.
        dataDisposable = Observable.just(AssetsJsonFileUtils.getJson("myhjw_idiom_zuci.json"))
                .map(jsonStr -> {
                    if(TextUtils.isEmpty(jsonStr)){
                        throw new IllegalArgumentException("json文件内容为空");
                    }
                    ArrayList<IdiomZuCiBean> idiomZuCiBeans = new Gson().fromJson(jsonStr, new TypeToken<List<IdiomZuCiBean>>(){}.getType());
                    // An empty file or an empty array becomes an error, which the empty error
                    // handler drops, so the grid stays empty.
                    if(idiomZuCiBeans == null || idiomZuCiBeans.size() <= 0){
                        throw new IllegalArgumentException("数据解析失败");
                    }
                    return idiomZuCiBeans;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(jsonBeans -> zuCiAdapter.setNewData(jsonBeans), throwable -> {});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(dataDisposable != null && !dataDisposable.isDisposed()){
            dataDisposable.dispose();
        }
    }
}
