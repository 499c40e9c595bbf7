/*
 * Carries four strings for a user acceptance request: an institution id, a user id, an agreement
 * id and an agreed value. They are set through setters and copied through an Android Parcel in the
 * fixed order instID, userId, agreementId, agreed.
 */
package com.calrivo.checkCapture.serverObjects;

import android.os.Parcel;
import android.os.Parcelable;

public class SetUserAcceptanceInput implements Parcelable{

    private String instID;
    private String userId;
    private String agreementId;
    private String agreed;

    /**
     * Android finds this static field by name and uses it to rebuild instances through the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SetUserAcceptanceInput> CREATOR = new Parcelable.Creator<SetUserAcceptanceInput>() {
        public SetUserAcceptanceInput createFromParcel(Parcel in) {
            return new SetUserAcceptanceInput(in);
        }

        public SetUserAcceptanceInput[] newArray(int size) {
            return new SetUserAcceptanceInput[size];
        }
    };

    /**
     * Reads the four strings in the order writeToParcel writes them; because all four are strings,
     * a reorder on one side would swap values without any error.
     */
    private SetUserAcceptanceInput(Parcel in) {
        instID = in.readString();
        userId = in.readString();
        agreementId = in.readString();
        agreed = in.readString();
    }

    public int describeContents() {
        return (0);
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.instID);
        out.writeString(this.userId);
        out.writeString(this.agreementId);
        out.writeString(this.agreed);
    }

    /**
     * All four fields stay null until the setters run.
     */
    public SetUserAcceptanceInput() {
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

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getAgreed() {
        return agreed;
    }

    public void setAgreed(String agreed) {
        this.agreed = agreed;
    }
}
