/*
 * Carries four strings back from starting a deposit. writeToParcel flattens them in field order
 * and CREATOR rebuilds them through the private constructor, so a field left unset arrives as
 * null.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable reply to StartTran: the deposit's session plus an error code and description.
 */
public class StartTransactionResponse implements Parcelable {

	/**
	 * ServicesTest passes this id on to ProcessInput and then AcknowledgmentInput, so one deposit
	 * uses one session from start to acknowledgment.
	 */
	private String SessionId;
	private String ReturnValue;
	private String ErrorCode;
	private String ErrorDesc;

	public static final Parcelable.Creator<StartTransactionResponse> CREATOR = new Parcelable.Creator<StartTransactionResponse>() {
		public StartTransactionResponse createFromParcel(Parcel in) {
			return new StartTransactionResponse(in);
		}

		public StartTransactionResponse[] newArray(int size) {
			return new StartTransactionResponse[size];
		}
	};

	/**
	 * Strings are read in the order writeToParcel writes them.
	 */
	private StartTransactionResponse(Parcel in) {
		SessionId = in.readString();
		ReturnValue = in.readString();
		ErrorCode = in.readString();
		ErrorDesc = in.readString();
	}

	public int describeContents() {
		return (0);
	}

	/**
	 * Must write in the order the constructor reads. The Parcel keeps no field names, so a swap
	 * goes unnoticed until values land in the wrong fields.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.SessionId);
		out.writeString(this.ReturnValue);
		out.writeString(this.ErrorCode);
		out.writeString(this.ErrorDesc);
	}

	public StartTransactionResponse() {
	}

	public String getSessionId() {
		return SessionId;
	}

	public void setSessionId(String sessionId) {
		this.SessionId = sessionId;
	}

	public String getReturnValue() {
		return ReturnValue;
	}

	public void setReturnValue(String returnValue) {
		this.ReturnValue = returnValue;
	}

	public String getErrorCode() {
		return ErrorCode;
	}

	public void setErrorCode(String errorCode) {
		this.ErrorCode = errorCode;
	}

	public String getErrorDesc() {
		return ErrorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.ErrorDesc = errorDesc;
	}
}
