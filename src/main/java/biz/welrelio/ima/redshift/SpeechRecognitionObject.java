package biz.welrelio.ima.redshift;

import biz.welrelio.ima.objects.redshift_native_objects.SRO_Hypothesis;

/**
 * The speech recognition part ("SR") of a voice reply: the hypotheses, best first.
 */
public class SpeechRecognitionObject {
	private SRO_Hypothesis[] hypotheses;

	public SRO_Hypothesis[] getHypotheses() {
		// The array itself is returned, not a copy.
		return hypotheses;
	}
}
