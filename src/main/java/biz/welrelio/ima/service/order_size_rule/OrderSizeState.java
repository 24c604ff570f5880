/*
 * An empty class with no fields or methods, so it holds no state.
 */
package biz.welrelio.ima.service.order_size_rule;

public class OrderSizeState {
}
