/*
 * Carries two strings through an Intent: writeToParcel writes them in field order, and CREATOR
 * rebuilds the object through the private constructor, which reads them back in that order.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable input of AcknowledgementService: the deposit session to acknowledge.
 */
public class AcknowledgmentInput implements Parcelable {

	/**
	 * ServicesTest passes the id that StartTransactionService returned and that ProcessService
	 * already used, so one session runs from start to acknowledgment.
	 */
	private String sessionId;
	/**
	 * ServicesTest sets "true". Any string, null included, crosses the Parcel unchanged.
	 */
	private String returnValue;

	public static final Parcelable.Creator<AcknowledgmentInput> CREATOR = new Parcelable.Creator<AcknowledgmentInput>() {
		public AcknowledgmentInput createFromParcel(Parcel in) {
			return new AcknowledgmentInput(in);
		}

		public AcknowledgmentInput[] newArray(int size) {
			return new AcknowledgmentInput[size];
		}
	};

	/**
	 * Strings are read in the order writeToParcel writes them.
	 */
	private AcknowledgmentInput(Parcel in) {
		sessionId = in.readString();
		returnValue = in.readString();
	}

	public int describeContents() {
		return (0);
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.sessionId);
		out.writeString(this.returnValue);
	}

	public AcknowledgmentInput() {
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(String returnValue) {
		this.returnValue = returnValue;
	}
}
