/*
 * Describes one payment input field: its key, label, hint, entry type, maximum entry length, and
 * its place given by line number and element sequence. Each of these has a getter and a setter.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class PaymentTypes_values_inputFields_fields {

	private String fieldKey;
	private String fieldLabel;
	/**
	 * Multiplied by 5 to give the entry width in pixels when the input layout is built; it must be
	 * non-null there.
	 */
	private Integer FieldEntryMaxLength;
	private String FieldEntryType;  // Android XML representation of text entry type
	private String FieldEntryHint;
	/**
	 * 1-based row on which the field is placed in the input layout; fields with the same number
	 * share a row.
	 */
	private Integer FieldLineNumber;
	/**
	 * Printed by toString; within a row, the input layout orders fields by their position in the
	 * array.
	 */
	private Integer FieldElementSequence;
	
	public PaymentTypes_values_inputFields_fields(){}

	@Override
	public String toString() {
		return "PaymentTypes_values_inputFields_fields [fieldKey=" + fieldKey
				+ ", fieldLabel=" + fieldLabel + ", FieldEntryMaxLength="
				+ FieldEntryMaxLength + ", FieldEntryType=" + FieldEntryType
				+ ", FieldEntryHint=" + FieldEntryHint + ", FieldLineNumber="
				+ FieldLineNumber + ", FieldElementSequence="
				+ FieldElementSequence + "]";
	}

	public Integer getFieldEntryMaxLength() {
		return FieldEntryMaxLength;
	}

	public void setFieldEntryMaxLength(Integer fieldEntryMaxLength) {
		FieldEntryMaxLength = fieldEntryMaxLength;
	}

	public Integer getFieldElementSequence() {
		return FieldElementSequence;
	}

	public void setFieldElementSequence(Integer fieldElementSequence) {
		FieldElementSequence = fieldElementSequence;
	}

	public String getFieldKey() {
		return fieldKey;
	}

	public void setFieldKey(String fieldKey) {
		this.fieldKey = fieldKey;
	}

	public String getFieldEntryType() {
		return FieldEntryType;
	}

	public void setFieldEntryType(String fieldEntryType) {
		FieldEntryType = fieldEntryType;
	}

	public String getFieldLabel() {
		return fieldLabel;
	}

	public void setFieldLabel(String fieldLabel) {
		this.fieldLabel = fieldLabel;
	}

	public String getFieldEntryHint() {
		return FieldEntryHint;
	}

	public void setFieldEntryHint(String fieldEntryHint) {
		FieldEntryHint = fieldEntryHint;
	}

	public Integer getFieldLineNumber() {
		return FieldLineNumber;
	}

	public void setFieldLineNumber(Integer fieldLineNumber) {
		FieldLineNumber = fieldLineNumber;
	}
}
