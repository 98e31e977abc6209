/*
 * Parcelable message carried by IProcessCallBack: an int request type and a string payload,
 * written and read in a fixed order.
 */
package com.caltavio.gts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 跨进程请求与应答: type 请求类型, data 应答内容(JSON)
 */
public class EntityActivityModel implements Parcelable {

    private int type;
    private String data;

    public EntityActivityModel() {
    }

    protected EntityActivityModel(Parcel in) {
        // The fields are read in the order writeToParcel wrote them, int then string; changing one
        // side without the other scrambles every message.
        type = in.readInt();
        data = in.readString();
    }

    /**
     * The IProcessCallBack Stub and Proxy rebuild instances through CREATOR.
     */
    public static final Creator<EntityActivityModel> CREATOR = new Creator<EntityActivityModel>() {
        @Override
        public EntityActivityModel createFromParcel(Parcel in) {
            return new EntityActivityModel(in);
        }

        @Override
        public EntityActivityModel[] newArray(int size) {
            return new EntityActivityModel[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // writeString accepts null, so a model with no data still round-trips and arrives with
        // data null.
        dest.writeString(data);
    }
}
