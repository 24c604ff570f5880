/*
 * Receives the formatted tax total on the UI thread after each tax recomputation.
 */
package biz.welrelio.ima.service.order;

public interface TaxListener {



    public void onTaxChange(String taxUpdate);
}
