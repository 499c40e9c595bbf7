/*
 * Carries four strings back from an acknowledgment in a reply Intent. writeToParcel writes them in
 * field order and CREATOR rebuilds a copy through the private constructor, so a field that was
 * never set arrives as null.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable reply to Acknowledgment: the deposit's confirmation plus an error code and
 * description.
 */
public class AcknowledgmentResponse implements Parcelable {

	private String ReturnValue;
	/**
	 * ServicesTest expects a non-empty id once a processed check is acknowledged.
	 */
	private String ConfirmationId;
	private String ErrorCode;
	private String ErrorDesc;

	/**
	 * Parcel looks this field up by name to rebuild the object from an Intent extra.
	 */
	public static final Parcelable.Creator<AcknowledgmentResponse> CREATOR = new Parcelable.Creator<AcknowledgmentResponse>() {
		public AcknowledgmentResponse createFromParcel(Parcel in) {
			return new AcknowledgmentResponse(in);
		}

		public AcknowledgmentResponse[] newArray(int size) {
			return new AcknowledgmentResponse[size];
		}
	};

	/**
	 * Strings are read in the order writeToParcel writes them.
	 */
	private AcknowledgmentResponse(Parcel in) {
		ReturnValue = in.readString();
		ConfirmationId = in.readString();
		ErrorCode = in.readString();
		ErrorDesc = in.readString();
	}

	public int describeContents() {
		return (0);
	}

	/**
	 * A new field needs a write here and a read at the same position in the private constructor. A
	 * mismatch shifts every later string into the wrong field.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(this.ReturnValue);
		out.writeString(this.ConfirmationId);
		out.writeString(this.ErrorCode);
		out.writeString(this.ErrorDesc);
	}

	/**
	 * Fields stay null until the setters run.
	 */
	public AcknowledgmentResponse() {
	}

	public String getReturnValue() {
		return ReturnValue;
	}

	public void setReturnValue(String returnValue) {
		this.ReturnValue = returnValue;
	}

	public String getConfirmationId() {
		return ConfirmationId;
	}

	public void setConfirmationId(String confirmationId) {
		this.ConfirmationId = confirmationId;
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
