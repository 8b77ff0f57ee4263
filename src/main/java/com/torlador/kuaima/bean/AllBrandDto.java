/*
 * Brand entry that can travel through a Parcel and reports its name as its target to the base
 * type. writeToParcel and the Parcel constructor must handle the same seven strings in the same
 * order, or values land in the wrong fields.
 */
package com.torlador.kuaima.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AllBrandDto extends BaseIndexPinyinBean implements Parcelable {
    public String id;
    public String name;

    public String type;
    public String logo;
    public String url;
    public String recommendFlag;
    public String countryId;


    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, name, type, logo, url,
     * recommendFlag, countryId.
     */
    protected AllBrandDto(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
        logo = in.readString();
        url = in.readString();
        recommendFlag = in.readString();
        countryId = in.readString();
    }

    /**
     * The Android framework requires this Creator to rebuild instances from a Parcel; newArray
     * lets it build typed arrays.
     */
    public static final Creator<AllBrandDto> CREATOR = new Creator<AllBrandDto>() {
        @Override
        public AllBrandDto createFromParcel(Parcel in) {
            return new AllBrandDto(in);
        }

        @Override
        public AllBrandDto[] newArray(int size) {
            return new AllBrandDto[size];
        }
    };

    /**
     * A null name is passed to the base type unchanged.
     */
    @Override
    public String getTarget() {
        return name;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(logo);
        dest.writeString(url);
        dest.writeString(recommendFlag);
        dest.writeString(countryId);
    }
}
