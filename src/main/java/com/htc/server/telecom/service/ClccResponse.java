/*
 * Holds one entry of a current-call listing as a value that can cross process boundaries as a
 * Parcelable: index, direction, state, conference flag, address and address type. The constructor
 * and getters only store and return these six fields. writeToParcel and CREATOR must handle the
 * fields in the same order, or a round trip will not rebuild the same object.
 */
package com.htc.server.telecom.service;

import android.os.Parcel;
import android.os.Parcelable;

public class ClccResponse implements Parcelable {
    private int mIndex;
    private int mDirection;
    private int mState;
    private boolean mIsPartOfConference;
    private String mAddress;
    private int mAddressType;

    public ClccResponse(int index, int direction, int state,
            boolean isPartOfConference, String address, int addressType) {
        mIndex = index;
        mDirection = direction;
        mState = state;
        mIsPartOfConference = isPartOfConference;
        mAddress = address;
        mAddressType = addressType;
    }

    public int getIndex() {
        return mIndex;
    }

    public int getDirection() {
        return mDirection;
    }

    public int getState() {
        return mState;
    }

    public boolean isPartOfConference() {
        return mIsPartOfConference;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getAddressType() {
        return mAddressType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mIndex);
        dest.writeInt(mDirection);
        dest.writeInt(mState);
        // The flag travels as an int, with true written as 1 and false as 0.
        dest.writeInt(mIsPartOfConference ? 1 : 0);
        dest.writeString(mAddress);
        dest.writeInt(mAddressType);
    }

    public static final Parcelable.Creator<ClccResponse> CREATOR
            = new Parcelable.Creator<ClccResponse>() {
        @Override
        public ClccResponse createFromParcel(Parcel source) {
            // Each read must match the order used in writeToParcel; swapping two reads would put,
            // for example, the state value into the direction.
            int index = source.readInt();
            int direction = source.readInt();
            int state = source.readInt();
            // Only 1 maps back to true, so any other int read here gives false.
            boolean isPartOfConference = source.readInt() == 1;
            String address = source.readString();
            int addressType = source.readInt();

            return new ClccResponse(index, direction, state, isPartOfConference, address, addressType);
        }

        @Override
        public ClccResponse[] newArray(int size) {
            return new ClccResponse[size];
        }

    };

}
