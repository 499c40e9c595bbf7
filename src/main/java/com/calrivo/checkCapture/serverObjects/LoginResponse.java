/*
 * Holds a login result: an error code and message, several identifier strings, a change-password
 * flag, agreement details and an array of nested Accounts records, all copied through an Android
 * Parcel. writeToParcel writes the scalar fields first and the account array last, and the private
 * Parcel constructor reads them back in that same order. It passes the class loader so each
 * Accounts element is rebuilt. Only ErrorCode, ErrorMessage and ChangePwd have setters.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class LoginResponse implements Parcelable {
	private final static String TAG = "Login Response";
	private int ErrorCode;
	private String ErrorMessage;
	private String InstId;
	private String SessionId;
	private String UserId;
	private String ChangePwd;
	private String IVSProfileID;
    private String MobileAgreementStatus;
    private String MobileAgreementId;
    private String AgreementFileName;

	/**
	 * Null until a Parcel supplies an array; every accessor below except getAccount treats null as
	 * zero accounts.
	 */
	private Accounts[] Accounts;

	public LoginResponse() {
	}

	public void setErrorCode(int errorCode) {
		ErrorCode = errorCode;
	}

	public int getErrorCode() {
		return ErrorCode;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	public String getInstId() {
		return InstId;
	}

	public String getSessionId() {
		return SessionId;
	}

	public String getUserId() {
		return UserId;
	}

	/**
	 * The clone is shallow, so the Accounts objects are shared with this response; with no array
	 * it returns a new empty array instead of null.
	 */
	public Accounts[] getAccounts() {
		// returning clone
		return Accounts != null ? Accounts.clone() : new Accounts[0];
	}

	/**
	 * Has no bounds or null check: with 3 accounts, index 3 throws ArrayIndexOutOfBoundsException,
	 * and a null array throws NullPointerException.
	 */
	public Accounts getAccount(int index) {
		return Accounts[index];
	}

	public int getNoOfAccounts() {
		return Accounts != null ? Accounts.length : 0;
	}

	public String getChangePwd() {
		return ChangePwd;
	}

	public void setChangePwd(String changePwd) {
		this.ChangePwd = changePwd;
	}

	public String getIVSProfileID() {
		return IVSProfileID;
	}

    public String getMobileAgreementStatus() {
        return MobileAgreementStatus;
    }

    public String getMobileAgreementId() {
        return MobileAgreementId;
    }
    public String getAgreementFileName() {
        return AgreementFileName;
    }

	/**
	 * Returns the same CREATOR instance declared below.
	 */
	public static Parcelable.Creator<LoginResponse> getCreator() {
		return CREATOR;
	}

	/**
	 * One account entry whose eleven fields cross a Parcel in declaration order; the float and int
	 * fields are 0 after the no-argument constructor.
	 */
	public static class Accounts implements Parcelable {
		private String AcctDesc;
		private String AcctNum;
		private String AcctType;
		private String IsPinRequired;
		private float LastDepositAmount;
		private int LastDepositCount;
		private String LastDepositDate;
		private String Pin;
		private String VcRt;
		private String VcSerial;
		private String VcTc;

		public Accounts() {
		}

		public String getAcctDesc() {
			return AcctDesc;
		}

		public String getAcctNum() {
			return AcctNum;
		}

		public String getAcctType() {
			return AcctType;
		}

		public static final Parcelable.Creator<Accounts> CREATOR = new Parcelable.Creator<Accounts>() {
			public Accounts createFromParcel(Parcel in) {
				return new Accounts(in);
			}

			public Accounts[] newArray(int size) {
				return new Accounts[size];
			}
		};

		/**
		 * Reads strings, then a float and an int, then strings again, mirroring writeToParcel;
		 * reordering one side only shifts every later value.
		 */
		private Accounts(Parcel in) {
			AcctDesc = in.readString();
			AcctNum = in.readString();
			AcctType = in.readString();
			IsPinRequired = in.readString();
			LastDepositAmount = in.readFloat();
			LastDepositCount = in.readInt();
			LastDepositDate = in.readString();
			Pin = in.readString();
			VcRt = in.readString();
			VcSerial = in.readString();
			VcTc = in.readString();
		}

		public int describeContents() {
			return (0);
		}

		public void writeToParcel(Parcel out, int flags) {
			out.writeString(this.AcctDesc);
			out.writeString(this.AcctNum);
			out.writeString(this.AcctType);
			out.writeString(this.IsPinRequired);
			out.writeFloat(this.LastDepositAmount);
			out.writeInt(this.LastDepositCount);
			out.writeString(this.LastDepositDate);
			out.writeString(this.Pin);
			out.writeString(this.VcRt);
			out.writeString(this.VcSerial);
			out.writeString(this.VcTc);

		}

		public String toString() {
			return "AcctDesc " + this.AcctDesc + " AcctNum "
					+ this.AcctNum + " AcctType " + this.AcctType
					+ " IsPinRequired " + this.IsPinRequired
					+ " LastDepositAmount " + this.LastDepositAmount
					+ " LastDepositCount " + this.LastDepositCount
					+ " LastDepositDate " + this.LastDepositDate + " Pin "
					+ this.Pin + " VcRt " + this.VcRt + " VcSerial "
					+ this.VcSerial + " VcTc " + this.VcTc;
		}
	}

	public static final Parcelable.Creator<LoginResponse> CREATOR = new Parcelable.Creator<LoginResponse>() {
		public LoginResponse createFromParcel(Parcel in) {
			return new LoginResponse(in);
		}

		public LoginResponse[] newArray(int size) {
			return new LoginResponse[size];
		}
	};

	/**
	 * Reads must follow writeToParcel's order, with the account array last.
	 */
	private LoginResponse(Parcel in) {
		ErrorCode = in.readInt();
		ErrorMessage = in.readString();
		InstId = in.readString();
		SessionId = in.readString();
		UserId = in.readString();
		ChangePwd = in.readString();
		IVSProfileID = in.readString();
        MobileAgreementStatus = in.readString();
        MobileAgreementId = in.readString();
        AgreementFileName = in.readString();
		// readParcelableArray returns Parcelable[], which cannot be cast to Accounts[], so the
		// elements are copied into a new typed array; System.arraycopy throws ArrayStoreException
		// if any element is not an Accounts.
		Parcelable temp[] = in.readParcelableArray(getClass().getClassLoader());
		// A null array written by writeToParcel reads back as null, so Accounts stays null rather
		// than becoming empty.
		if (temp != null) {
			Log.v(TAG, "Array Length " + temp.length);
			Accounts = new Accounts[temp.length];
			System.arraycopy(temp, 0, Accounts, 0, temp.length);
		}
	}

	public int describeContents() {
		return (0);
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.ErrorCode);
		out.writeString(this.ErrorMessage);
		out.writeString(this.InstId);
		out.writeString(this.SessionId);
		out.writeString(this.UserId);
		out.writeString(this.ChangePwd);
		out.writeString(this.IVSProfileID);
		out.writeString(this.MobileAgreementStatus);
		out.writeString(this.MobileAgreementId);
		out.writeString(this.AgreementFileName);
		out.writeParcelableArray(this.Accounts, flags);
	}

	/**
	 * Leaves out IVSProfileID and the agreement fields, and appends each account's text with no
	 * separator.
	 */
	public String toString() {
		String sRet = "ChangePwd " + this.ChangePwd
				+ " ErrorCode " + this.ErrorCode + " ErrorMessage "
				+ this.ErrorMessage + " InstId " + this.InstId + " SessionId "
				+ this.SessionId + " UserId " + this.UserId;
		if (this.Accounts != null) {
			for (Accounts acc : this.Accounts) {
				sRet = sRet.concat(acc.toString());
			}
		}
		return sRet;
	}

}
