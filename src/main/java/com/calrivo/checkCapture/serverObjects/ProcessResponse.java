/*
 * Holds a check's processing outcome as plain fields: a few top-level strings and six result
 * objects, each with a Value and a Reason, the MICR one carrying more. Because it is Serializable
 * and has no custom code, it crosses an Intent through default Java serialization of every field.
 * The result types are non-static inner classes, so each instance is bound to an enclosing
 * ProcessResponse and is serialized along with it.
 */
package com.calrivo.checkCapture.serverObjects;

import java.io.Serializable;

/**
 * Reply to Process: the check's results, each with a value and a reason, plus an error code and
 * description. It travels as a Serializable Intent extra, inner results included.
 */
public class ProcessResponse implements Serializable {

	private String ReturnValue;
	private String ErrorCode;
	private String ErrorDesc;
	private String RequestDuration;
	private String Image;
	/**
	 * Built from outside as response.new IQResult(), since an inner class needs an enclosing
	 * instance. The same holds for the other five result fields.
	 */
	private IQResult iQResult;
	private IUResult iUResult;
	private Amount amount;
	private MICR micr;
	private Duplicate duplicate;
	private Threshold threshold;

	/**
	 * Base of every result type. Only MICR adds fields, so the other subclasses differ by type
	 * alone, which tells which slot of the response they fill.
	 */
	public class Result implements Serializable {
		/**
		 * ServicesTest reads the amount's Value back as "125.50", the amount it entered.
		 */
		private String Value;
		private String Reason;

		public String getValue() {
			return Value;
		}

		public void setValue(String value) {
			Value = value;
		}

		public String getReason() {
			return Reason;
		}

		public void setReason(String reason) {
			Reason = reason;
		}
	}

	public class IQResult extends Result {
	}

	public class IUResult extends Result {
	}

	public class Amount extends Result {
	}

	public class Duplicate extends Result {
	}

	public class Threshold extends Result {
	}

	/**
	 * The only result with extra fields: three strings and six numbered fields, each null when not
	 * set.
	 */
	public class MICR extends Result {
		private String Eligible;
		private String Flipped;
		private String Rotated;
		private String Field1;
		private String Field2;
		private String Field3;
		private String Field4;
		private String Field5;
		private String Field6;

		public String getEligible() {
			return Eligible;
		}

		public void setEligible(String eligible) {
			Eligible = eligible;
		}

		public String getFlipped() {
			return Flipped;
		}

		public void setFlipped(String flipped) {
			Flipped = flipped;
		}

		public String getRotated() {
			return Rotated;
		}

		public void setRotated(String rotated) {
			Rotated = rotated;
		}

		public String getField1() {
			return Field1;
		}

		public void setField1(String field1) {
			Field1 = field1;
		}

		public String getField2() {
			return Field2;
		}

		public void setField2(String field2) {
			Field2 = field2;
		}

		public String getField3() {
			return Field3;
		}

		public void setField3(String field3) {
			Field3 = field3;
		}

		public String getField4() {
			return Field4;
		}

		public void setField4(String field4) {
			Field4 = field4;
		}

		public String getField5() {
			return Field5;
		}

		public void setField5(String field5) {
			Field5 = field5;
		}

		public String getField6() {
			return Field6;
		}

		public void setField6(String field6) {
			Field6 = field6;
		}
	}

	public String getReturnValue() {
		return ReturnValue;
	}

	public void setReturnValue(String returnValue) {
		ReturnValue = returnValue;
	}

	public String getErrorCode() {
		return ErrorCode;
	}

	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}

	public String getErrorDesc() {
		return ErrorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		ErrorDesc = errorDesc;
	}

	public String getRequestDuration() {
		return RequestDuration;
	}

	public void setRequestDuration(String requestDuration) {
		RequestDuration = requestDuration;
	}

	public String getImage() {
		return Image;
	}

	public void setImage(String image) {
		Image = image;
	}

	public IQResult getiQResult() {
		return iQResult;
	}

	public void setiQResult(IQResult iQResult) {
		this.iQResult = iQResult;
	}

	public IUResult getiUResult() {
		return iUResult;
	}

	public void setiUResult(IUResult iUResult) {
		this.iUResult = iUResult;
	}

	/**
	 * ServicesTest calls getAmount().getValue(). This returns null if the response carried no
	 * Amount.
	 */
	public Amount getAmount() {
		return amount;
	}

	public void setAmount(Amount amount) {
		this.amount = amount;
	}

	public MICR getMicr() {
		return micr;
	}

	public void setMicr(MICR micr) {
		this.micr = micr;
	}

	public Duplicate getDuplicate() {
		return duplicate;
	}

	public void setDuplicate(Duplicate duplicate) {
		this.duplicate = duplicate;
	}

	public Threshold getThreshold() {
		return threshold;
	}

	public void setThreshold(Threshold threshold) {
		this.threshold = threshold;
	}
}
