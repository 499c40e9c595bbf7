/*
 * Flattens four sign-in strings into a Parcel in field order and rebuilds them through CREATOR and
 * the private constructor, so the object can ride in an Intent extra. Fields that were never set
 * arrive as null.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable input of LoginService: the credentials that a sign-in sends.
 */
public class LoginInput implements Parcelable {

	private String instID;
	private String userName;
	private String password;
	/**
	 * A String, not a boolean. ServicesTest sends "false".
	 */
	private String changePassword;

	public static final Parcelable.Creator<LoginInput> CREATOR = new Parcelable.Creator<LoginInput>() {
		public LoginInput createFromParcel(Parcel in) {
			return new LoginInput(in);
		}

		public LoginInput[] newArray(int size) {
			return new LoginInput[size];
		}
	};

	/**
	 * Strings are read in the order writeToParcel writes them.
	 */
	private LoginInput(Parcel in) {
		instID = in.readString();
		userName = in.readString();
		password = in.readString();
		changePassword = in.readString();
	}

	public int describeContents() {
		return (0);
	}

	/**
	 * The order here and in the private constructor must match, because Parcel strings carry no
	 * names.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.instID);
		out.writeString(this.userName);
		out.writeString(this.password);
		out.writeString(this.changePassword);
	}

	/**
	 * For callers that fill the fields through the setters before putting the object in an Intent.
	 */
	public LoginInput() {
	}

	public String getInstID() {
		return instID;
	}

	public void setInstID(String instID) {
		this.instID = instID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getChangePassword() {
		return changePassword;
	}

	public void setChangePassword(String changePassword) {
		this.changePassword = changePassword;
	}
}
