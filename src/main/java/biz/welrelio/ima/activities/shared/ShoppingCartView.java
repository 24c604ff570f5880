package biz.welrelio.ima.activities.shared;

import android.widget.ImageView;
import android.widget.TextView;

import biz.welrelio.iqos_swipe.R;

public abstract class ShoppingCartView {
    private ImageView shoppingCartImage;
    private TextView numItemsInCart_TextView_MainActivity;

    /**
     * This runs from the constructor, before subclass field initialisers, so getShoppingCart and
     * getNumberInCart must not rely on subclass fields.
     */
    private void onCreate() {
        shoppingCartImage = getShoppingCart();
        numItemsInCart_TextView_MainActivity = getNumberInCart();
    }

    public void refreshCart(int itemCount) {
        numItemsInCart_TextView_MainActivity.setText(String.valueOf(itemCount)); // update the cart's item counter
        // show the empty cart icon when there are no items
        if (itemCount == 0) {
            shoppingCartImage.setImageResource(R.drawable.shopping_cart_empty);
        } else { // at least one item in the cart
            shoppingCartImage.setImageResource(R.drawable.shopping_cart_not_empty);
        }

    }

    public ShoppingCartView() {
        onCreate();
    }

    public abstract ImageView getShoppingCart();

    public abstract TextView getNumberInCart();

}
