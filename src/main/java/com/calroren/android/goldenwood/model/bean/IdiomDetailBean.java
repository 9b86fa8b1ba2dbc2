/*
 * Holds one idiom's six text fields and makes it Parcelable so it can travel in Intents or
 * Bundles. writeToParcel writes the fields in a fixed order, and the protected constructor,
 * reached through CREATOR, reads them back in that same order. If one order changes without the
 * other, values land in the wrong fields. Null fields survive the round trip, because writeString
 * and readString carry null.
 */
package com.calroren.android.goldenwood.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class IdiomDetailBean implements Parcelable {

    public String idiomName;
    public String idiomSpell;
    public String idiomExplain;
    public String idiomOrigin;
    public String idiomUsage;
    public String idiomSynonyms;

    protected IdiomDetailBean(Parcel in) {
        idiomName = in.readString();
        idiomSpell = in.readString();
        idiomExplain = in.readString();
        idiomOrigin = in.readString();
        idiomUsage = in.readString();
        idiomSynonyms = in.readString();
    }

    public static final Creator<IdiomDetailBean> CREATOR = new Creator<IdiomDetailBean>() {
        @Override
        public IdiomDetailBean createFromParcel(Parcel in) {
            return new IdiomDetailBean(in);
        }

        @Override
        public IdiomDetailBean[] newArray(int size) {
            return new IdiomDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idiomName);
        dest.writeString(idiomSpell);
        dest.writeString(idiomExplain);
        dest.writeString(idiomOrigin);
        dest.writeString(idiomUsage);
        dest.writeString(idiomSynonyms);
    }

}
