/*
 * Carries ten strings that start a deposit through an Intent as a Parcel. writeToParcel writes
 * every field in declaration order, and the private constructor, reached through CREATOR, reads
 * them back in that same order. ServicesTest fills only the institution, the user and the account
 * number, so the other seven cross as null and come back null.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable input of StartTransactionService: the user, account and image settings of a deposit.
 */
public class StartTransactionInput implements Parcelable {

	/**
	 * Spelled instId here but instID in LoginInput and ChangePasswordInput. Their setters differ
	 * the same way.
	 */
	private String instId;
	private String applicationId;
	/**
	 * ServicesTest sends "alice", one of the users ValidationServer accepts for institution "101".
	 */
	private String userId;
	private String email;
	/**
	 * ServicesTest sends "1001", the first account alice gets at sign-in.
	 */
	private String accountNumber;
	private String accountType;
	private String profileId;
	private String imageFormat;
	private String imageView;
	private String returnImage;

	public static final Parcelable.Creator<StartTransactionInput> CREATOR = new Parcelable.Creator<StartTransactionInput>() {
		public StartTransactionInput createFromParcel(Parcel in) {
			return new StartTransactionInput(in);
		}

		public StartTransactionInput[] newArray(int size) {
			return new StartTransactionInput[size];
		}
	};

	/**
	 * Strings are read in the order writeToParcel writes them.
	 */
	private StartTransactionInput(Parcel in) {
		instId = in.readString();
		applicationId = in.readString();
		userId = in.readString();
		email = in.readString();
		accountNumber = in.readString();
		accountType = in.readString();
		profileId = in.readString();
		imageFormat = in.readString();
		imageView = in.readString();
		returnImage = in.readString();
	}

	public int describeContents() {
		return (0);
	}

	/**
	 * Ten writes, matched one to one by the ten reads in the private constructor. An added or
	 * removed field needs both, at the same position, or every string after it shifts.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.instId);
		out.writeString(this.applicationId);
		out.writeString(this.userId);
		out.writeString(this.email);
		out.writeString(this.accountNumber);
		out.writeString(this.accountType);
		out.writeString(this.profileId);
		out.writeString(this.imageFormat);
		out.writeString(this.imageView);
		out.writeString(this.returnImage);
	}

	/**
	 * All ten fields start null. Callers set only what they send.
	 */
	public StartTransactionInput() {
	}

	public String getInstId() {
		return instId;
	}

	public void setInstId(String instId) {
		this.instId = instId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getProfileId() {
		return profileId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public String getImageFormat() {
		return imageFormat;
	}

	public void setImageFormat(String imageFormat) {
		this.imageFormat = imageFormat;
	}

	public String getImageView() {
		return imageView;
	}

	public void setImageView(String imageView) {
		this.imageView = imageView;
	}

	public String getReturnImage() {
		return returnImage;
	}

	public void setReturnImage(String returnImage) {
		this.returnImage = returnImage;
	}
}
