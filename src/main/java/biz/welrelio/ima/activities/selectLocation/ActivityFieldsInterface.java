/*
 * Defines a contract for showing and hiding a group of on-screen fields together.
 */
package biz.welrelio.ima.activities.selectLocation;

public interface ActivityFieldsInterface {
    public void showFields();
    public void hideFields();

}
