/*
 * Two UI callbacks: show the order, or dismiss only the loading spinners.
 */
package biz.welrelio.ima.redshift;

public interface RedShift_Interface {

    void displayOrder();

    void dismissLoadingSpinnersOnly();
}
