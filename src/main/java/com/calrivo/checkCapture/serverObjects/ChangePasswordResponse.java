/*
 * Carries an error code and a description for a password change result. The values are set through
 * setters and copied through an Android Parcel, and the private Parcel constructor reads the int
 * and then the string in the same order writeToParcel writes them.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangePasswordResponse implements Parcelable {
	private int Error_Code;
	private String Error_Desc;

	public ChangePasswordResponse() {
	}

	public int getError_Code() {
		return Error_Code;
	}

	public String getError_Desc() {
		return Error_Desc;
	}
	public void setError_Code(int Error_Code){
		this.Error_Code=Error_Code;
	}
	public void setError_Desc(String Error_Desc){
		this.Error_Desc=Error_Desc;
	}

	/**
	 * Android finds this public static field by name and rebuilds instances through the private
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<ChangePasswordResponse> CREATOR = new Parcelable.Creator<ChangePasswordResponse>() {
		public ChangePasswordResponse createFromParcel(Parcel in) {
			return new ChangePasswordResponse(in);
		}

		public ChangePasswordResponse[] newArray(int size) {
			return new ChangePasswordResponse[size];
		}
	};

	/**
	 * Reads the int before the string, matching writeToParcel; changing the order on one side only
	 * would mix up both values.
	 */
	private ChangePasswordResponse(Parcel in) {
		Error_Code = in.readInt();
		Error_Desc = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.Error_Code);
		out.writeString(this.Error_Desc);
	}

	public String toString() {
		return " ErrorCode " + this.Error_Code
				+ " ErrorMessage " + this.Error_Desc;
	}
}
