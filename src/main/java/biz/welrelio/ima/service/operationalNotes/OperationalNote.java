/*
 * Holds the values of one note, set only through the constructors, since the class has no setters
 * or getters.
 */
package biz.welrelio.ima.service.operationalNotes;

/**
 * JSON body of an operational note; orderId is left out (null) when no order exists yet.
 */
public class OperationalNote {
	private int noteType;
	private String dateOriginated;
	private String deviceOs;
	private String deviceType;
	private String imaVersion;
	private String orderId;
	private String transactionId;
	private String message;

	/**
	 * For notes with no order yet: passes null as orderId to the full constructor, with every
	 * other argument in the same order.
	 */
	public OperationalNote(int noteType, String dateOriginated, String deviceOs, String deviceType,
			String imaVersion, String transactionId, String message) {
		this(noteType, dateOriginated, deviceOs, deviceType, imaVersion, null, transactionId, message);
	}

	/**
	 * Stores each argument as given; nothing is checked, so null strings pass through.
	 */
	public OperationalNote(int noteType, String dateOriginated, String deviceOs, String deviceType,
			String imaVersion, String orderId, String transactionId, String message) {
		this.noteType = noteType;
		this.dateOriginated = dateOriginated;
		this.deviceOs = deviceOs;
		this.deviceType = deviceType;
		this.imaVersion = imaVersion;
		this.orderId = orderId;
		this.transactionId = transactionId;
		this.message = message;
	}
}
