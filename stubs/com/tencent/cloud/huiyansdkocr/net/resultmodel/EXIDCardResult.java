// Stand-in for the Tencent OCR SDK (a licensed service; not served): what an ID card scan reads.
package com.tencent.cloud.huiyansdkocr.net.resultmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class EXIDCardResult implements Parcelable {
    /**
     * Only the name and card number are kept here; the real OCR result also carries other fields
     * read from the card, such as sex and address.
     */
    public String name;
    public String cardNum;

    public EXIDCardResult() {
    }

    protected EXIDCardResult(Parcel in) {
        name = in.readString();
        cardNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(cardNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EXIDCardResult> CREATOR = new Creator<EXIDCardResult>() {
        @Override
        public EXIDCardResult createFromParcel(Parcel in) {
            return new EXIDCardResult(in);
        }

        @Override
        public EXIDCardResult[] newArray(int size) {
            return new EXIDCardResult[size];
        }
    };
}
