/*
 * Outcome of TipModel's check: the tip meets the minimum, misses it, or tipping is turned off.
 */
package biz.welrelio.ima.service.tipping;

public enum TipStatus {VALID, INVALID, DISABLED};
