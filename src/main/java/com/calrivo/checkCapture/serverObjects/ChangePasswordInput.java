/*
 * Carries four strings for a password change through an Intent as a Parcel. writeToParcel writes
 * them, and the private constructor that CREATOR calls reads them back in the same order.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable input of ChangePasswordService: the user's old and new password.
 */
public class ChangePasswordInput implements Parcelable {

	/**
	 * ServicesTest sends "101", the one institution ValidationServer knows.
	 */
	private String instID;
	private String userId;
	private String oldPassword;
	/**
	 * Kept exactly as given, reserved characters included. ServicesTest sends "new pass/2?#%" and
	 * then signs in with it.
	 */
	private String newPassword;

	public static final Parcelable.Creator<ChangePasswordInput> CREATOR = new Parcelable.Creator<ChangePasswordInput>() {
		public ChangePasswordInput createFromParcel(Parcel in) {
			return new ChangePasswordInput(in);
		}

		public ChangePasswordInput[] newArray(int size) {
			return new ChangePasswordInput[size];
		}
	};

	/**
	 * Strings are read in the order writeToParcel writes them.
	 */
	private ChangePasswordInput(Parcel in) {
		instID = in.readString();
		userId = in.readString();
		oldPassword = in.readString();
		newPassword = in.readString();
	}

	public int describeContents() {
		return (0);
	}

	/**
	 * The order must stay as the constructor reads it. Swapping two writes would swap the old and
	 * new password on arrival, and nothing would flag it.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.instID);
		out.writeString(this.userId);
		out.writeString(this.oldPassword);
		out.writeString(this.newPassword);
	}

	public ChangePasswordInput() {
	}

	public String getInstID() {
		return instID;
	}

	public void setInstID(String instID) {
		this.instID = instID;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
