package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable input of ProcessService: the deposit's session and amount. The check images travel in
 * CheckCaptureResponse.
 */
public class ProcessInput implements Parcelable {

	private String sessionId;
	/**
	 * The amount as entered, for example "125.50". It comes back unchanged as the ProcessResponse
	 * amount, and "-5" is refused with code 1261.
	 */
	private String amount;

	public static final Parcelable.Creator<ProcessInput> CREATOR = new Parcelable.Creator<ProcessInput>() {
		public ProcessInput createFromParcel(Parcel in) {
			return new ProcessInput(in);
		}

		public ProcessInput[] newArray(int size) {
			return new ProcessInput[size];
		}
	};

	/**
	 * Strings are read in the order writeToParcel writes them.
	 */
	private ProcessInput(Parcel in) {
		sessionId = in.readString();
		amount = in.readString();
	}

	public int describeContents() {
		return (0);
	}

	/**
	 * Same order as the Parcel constructor reads.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.sessionId);
		out.writeString(this.amount);
	}

	public ProcessInput() {
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
