/*
 * Runs the home page's idiom card. It loads the idiom list from a bundled JSON asset, shows the
 * idiom at a saved position, and lets the user step forward through the list. Two values persist
 * in SharedPreferences: the position reached, and a count of idioms studied today, tagged with the
 * day, which is shown in the header. The next button, the loader callback and nextIdiom share
 * index and idiomDetailBeans, and nextIdiom must not run before the list has loaded.
 */
package com.calroren.android.goldenwood.mvp.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calroren.android.goldenwood.Constant;
import com.calroren.android.goldenwood.R;
import com.calroren.android.goldenwood.base.BaseFragment;
import com.calroren.android.goldenwood.model.AssetsJsonFileUtils;
import com.calroren.android.goldenwood.model.bean.IdiomDetailBean;
import com.calroren.android.goldenwood.mvp.view.IdiomDetailActivity;
import com.calroren.android.goldenwood.utils.SharedPreferencesUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseFragment {
    private int currTodayStudyCount = 1;
    private String currTodayStr;
    private TextView homeTopHeaderTv;
    private TextView homeIdiomTitle;
    private TextView homeIdiomSpell;
    private TextView homeIdiomExplain;

    private ArrayList<IdiomDetailBean> idiomDetailBeans;
    private IdiomDetailBean currDetailBean;
    private Disposable dataDisposable;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Position in the idiom list. The next button stores it before wrapping, and nextIdiom reduces
     * it modulo the list size.
     */
    private int index;

    @Override
    protected int getLayout() {
        return R.layout.hjw_fragment_home;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        index = SharedPreferencesUtil.getInstance().getInt(Constant.IDIOM_STUDY_INDEX, 0);
        currTodayStr = dateFormat.format(new Date());
        currTodayStudyCount = getTodayStudyCount();
        homeTopHeaderTv = view.findViewById(R.id.home_top_header_tv);
        homeIdiomTitle = view.findViewById(R.id.home_idiom_title);
        homeIdiomSpell = view.findViewById(R.id.home_idiom_spell);
        homeIdiomExplain = view.findViewById(R.id.home_idiom_explain);

        view.findViewById(R.id.home_jump_detail_btn).setOnClickListener(jumpDetailListener);
        view.findViewById(R.id.home_jump_detail_icon).setOnClickListener(jumpDetailListener);
        view.findViewById(R.id.home_next_idiom_btn).setOnClickListener(v -> {
            // Until the JSON has loaded (or after it failed) there is no idiom to move on from.
            if(idiomDetailBeans == null) return;
            // The count is saved as the day string, an underscore and the count.
            // getTodayStudyCount later splits this value to tell whether it belongs to today.
            currTodayStudyCount++;
            SharedPreferencesUtil.getInstance().putString(Constant.TODAY_STUDY_COUNT, currTodayStr + "_" + currTodayStudyCount);
            // With 10 idioms and index 9, the click stores 10 and nextIdiom then turns it into 0.
            index++;
            SharedPreferencesUtil.getInstance().putInt(Constant.IDIOM_STUDY_INDEX, index);
            nextIdiom();
        });
        initData();
    }

    /**
     * Before the list loads, currDetailBean is still null, and the detail screen then leaves all
     * its fields unset.
     */
    View.OnClickListener jumpDetailListener = v -> {
        Intent detailIntent = new Intent(getContext(), IdiomDetailActivity.class);
        detailIntent.putExtra("data", currDetailBean);
        startActivity(detailIntent);
    };

    private void initData() {
        // The asset is read while this line runs, on the calling thread, because just takes an
        // already computed value. Only the parsing in map runs on the new thread chosen by
        // subscribeOn.
        dataDisposable = Observable.just(AssetsJsonFileUtils.getJson("myhjw_idiom_home.json"))
                .map(jsonStr -> {
                    if(TextUtils.isEmpty(jsonStr)){
                        throw new IllegalArgumentException("json文件内容为空");
                    }
                    ArrayList<IdiomDetailBean> idiomDetailBeans = new Gson().fromJson(jsonStr, new TypeToken<List<IdiomDetailBean>>(){}.getType());
                    if(idiomDetailBeans == null || idiomDetailBeans.size() <= 0){
                        throw new IllegalArgumentException("数据解析失败");
                    }
                    return idiomDetailBeans;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(jsonBeans -> initCurrentIdiom(jsonBeans), throwable -> {});
    }

    private void initCurrentIdiom(ArrayList<IdiomDetailBean> detailBeans) {
        this.idiomDetailBeans = detailBeans;
        nextIdiom();
    }

    private void nextIdiom() {
        // Wraps a saved or incremented position back into range; with 10 idioms, a stored 23 shows
        // item 3. This needs a non-empty list, which the loader's size check ensures.
        index = index % idiomDetailBeans.size();
        currDetailBean = idiomDetailBeans.get(index);
        homeTopHeaderTv.setText(Html.fromHtml(String.format(getContext().getString(R.string.home_header_tv), currTodayStudyCount)));
        homeIdiomTitle.setText(currDetailBean.idiomName);
        homeIdiomSpell.setText(currDetailBean.idiomSpell);
        homeIdiomExplain.setText(currDetailBean.idiomExplain);
    }

    private int getTodayStudyCount() {
        String todaySharedData = SharedPreferencesUtil.getInstance().getString(Constant.TODAY_STUDY_COUNT);
        if(!TextUtils.isEmpty(todaySharedData)){
            // A stored value from another day, or no stored value, yields 1. A value tagged with
            // today and a count of 3 returns 3.
            String[] splitTodays = todaySharedData.split("_");
            if(TextUtils.equals(currTodayStr, splitTodays[0])){
                return Integer.parseInt(splitTodays[1]);
            }
        }
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending load from calling initCurrentIdiom after the fragment is
        // destroyed.
        if(dataDisposable != null && !dataDisposable.isDisposed()){
            dataDisposable.dispose();
        }
    }
}
