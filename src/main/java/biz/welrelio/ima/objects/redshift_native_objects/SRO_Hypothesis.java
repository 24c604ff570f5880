package biz.welrelio.ima.objects.redshift_native_objects;

//Simple Redshift Object HYPOTHESIS
public class SRO_Hypothesis {

	/**
	 * Any field missing from the parsed result stays null, including confidence, which is a boxed
	 * Double and not 0.
	 */
	private String utterance;
	private Double confidence;
	private SRO_H_Tokens[] tokens;

	/**
	 * 
	 * 
	 * @return The utterance
	 */
	public String getUtterance() {
		return utterance;
	}

	/**
	 * 
	 * @param utterance
	 *            The utterance
	 */
	public void setUtterance(String utterance) {
		this.utterance = utterance;
	}

	/**
	 * 
	 * 
	 * @return The confidence
	 */
	public Double getConfidence() {
		return confidence;
	}

	/**
	 * 
	 * @param confidence
	 *            The confidence
	 */
	public void setConfidence(Double confidence) {
		this.confidence = confidence;
	}

	/**
	 * 
	 * 
	 * @return The tokens
	 */
	public SRO_H_Tokens[] getTokens() {
		// This returns the stored array itself, so changes made by the caller show through on this
		// object.
		return tokens;
	}

	/**
	 * 
	 * @param tokens
	 *            The tokens
	 */
	public void setTokens(SRO_H_Tokens[] tokens) {
		this.tokens = tokens;
	}

}
