/*
 * Holds a return value string, an error code and an error message. They are set through setters
 * and copied through an Android Parcel in the order string, int, string, which the private Parcel
 * constructor mirrors.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

public class SetUserAcceptanceResponse implements Parcelable {

    private String ReturnValue;
    private int ErrorCode;
    private String ErrorMessage;

    public SetUserAcceptanceResponse() {
    }

    public String getReturnValue() {
        return ReturnValue;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setReturnValue(String returnValue) {
        ReturnValue = returnValue;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    /**
     * Android looks this static creator up by name; it delegates to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<SetUserAcceptanceResponse> CREATOR = new Parcelable.Creator<SetUserAcceptanceResponse>() {
        public SetUserAcceptanceResponse createFromParcel(Parcel in) {
            return new SetUserAcceptanceResponse(in);
        }

        public SetUserAcceptanceResponse[] newArray(int size) {
            return new SetUserAcceptanceResponse[size];
        }
    };

    /**
     * Reads string, int, string in writeToParcel's order; reading the int first would take the
     * start of ReturnValue's data as ErrorCode.
     */
    private SetUserAcceptanceResponse(Parcel in) {
        ReturnValue = in.readString();
        ErrorCode = in.readInt();
        ErrorMessage = in.readString();
    }

    public int describeContents() {
        return (0);
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.ReturnValue);
        out.writeInt(this.ErrorCode);
        out.writeString(this.ErrorMessage);
    }

    /**
     * ReturnValue is left out, so two responses that differ only in it print the same text.
     */
    public String toString() {
        return " ErrorCode " + this.ErrorCode
                + " ErrorMessage " + this.ErrorMessage;
    }
}
