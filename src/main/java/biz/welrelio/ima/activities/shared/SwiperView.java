/*
 * Two view kinds, MAIN_ACTIVITY and MENU_SWIPER, carrying no data.
 */
package biz.welrelio.ima.activities.shared;

public enum SwiperView {
    MAIN_ACTIVITY, MENU_SWIPER
}
