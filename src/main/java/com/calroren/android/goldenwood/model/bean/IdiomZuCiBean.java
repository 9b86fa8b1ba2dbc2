/*
 * Pairs a title with a list of idiom detail entries.
 */
package com.calroren.android.goldenwood.model.bean;

import java.util.List;

public class IdiomZuCiBean {

    public String title;
    public List<IdiomDetailBean> content;


}
