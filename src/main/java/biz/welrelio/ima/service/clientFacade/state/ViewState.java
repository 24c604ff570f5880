/*
 * Screens or steps a session can be in; SessionState starts at SELECT_LOCATION.
 */
package biz.welrelio.ima.service.clientFacade.state;

public enum ViewState {

	SELECT_LOCATION,
	MENU_SWIPER, 
	CONFIRM_ORDER,
	PAYMENT_SELECTION,
	PAYMENT_DETAILS,
	DISTRIBUTION_DETAILS,
	MENU_SWIPER_TIME,
	CONFIRM_ORDER_TIME,
	MERCURY_PAYMENT,
	ORDER_NUMBER,
	DEBUG_SETTINGS;
}
