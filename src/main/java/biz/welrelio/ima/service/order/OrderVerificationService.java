/*
 * Subclasses supply where the order state is stored and what startTimer does. verifyOrderResponse
 * reads one NewOrderResponse, moves that state and posts the matching callback to
 * ConfirmOrderInterface, mostly through UiThreadGuard. Callers must handle PlaceOrderException,
 * which is thrown only for a null response.
 */
package biz.welrelio.ima.service.order;

import biz.welrelio.ima.activities.confirmOrder.ConfirmOrderInterface;
import biz.welrelio.ima.objects.communicationClasses.NewOrderResponse;
import biz.welrelio.ima.service.menu.MasterMenu;
import biz.welrelio.ima.service.menu.iomsNotSetException;
import biz.welrelio.ima.utils.threading.UiThreadGuard;

/**
 * The responsiblity of this class is to verify that the order was processed correctly by the upstream Ioms service.
 * This includes polling the server for an update on order status, informing the user of the result and dealing with timeouts.
 */
public abstract class OrderVerificationService {

    /**
     * Null status means a failure code decides the outcome. 408 is a timeout, 404 is an error
     * reported only while not building, and any other code or none (an I/O error) is an error.
     * Status 90 or 100 verifies the order, 80 times out, 82 rejects (an error), and 83 reschedules,
     * leaving the choice to the user. Other values do nothing.
     */
    public void verifyOrderResponse(final NewOrderResponse iomsOrderResponse, final ConfirmOrderInterface confirmOrderInterface) throws PlaceOrderException {
        // A null response is reported to the caller by exception, not through the interface.
        if (iomsOrderResponse == null) {
            throw new PlaceOrderException("Null Response From Ioms");

        } else if (iomsOrderResponse.currentStatusId == null) {

            if (iomsOrderResponse.failureCode != null && iomsOrderResponse.failureCode.equals(408)) {
                // Outside order building, the timeout callback is posted, the state becomes
                // ORDER_TIMED_OUT, and the response is handed to startTimer.
                if (getOrderState() != OrderService.OrderStateEnum.BUILDING_ORDER) {
                    UiThreadGuard.post(new Runnable() {
                        @Override
                        public void run() {
                            if (iomsOrderResponse.orderId != null) {
                                confirmOrderInterface.onOrderVerificationTimeout(String.valueOf(iomsOrderResponse.orderId));
                            } else {
                                confirmOrderInterface.onOrderVerificationTimeout("No Order Id supplied");
                            }
                        }
                    });
                    setOrderState(OrderService.OrderStateEnum.ORDER_TIMED_OUT);
                    startTimer(iomsOrderResponse, confirmOrderInterface);
                } else if (iomsOrderResponse.orderId != null) {
                    confirmOrderInterface.dismissSpinner();
                    OrderService.cancelOrder();
                    OrderService.setState(OrderService.OrderStateEnum.BUILDING_ORDER);
                    try {
                        MasterMenu.updateTransactionId(confirmOrderInterface.getActivityContext());
                    } catch (iomsNotSetException e) {
                        e.printStackTrace();
                    }
                }
            } else if (iomsOrderResponse.failureCode != null && iomsOrderResponse.failureCode.equals(404)) {

                // During building, a 404 changes nothing and shows nothing.
                if (getOrderState() != OrderService.OrderStateEnum.BUILDING_ORDER) {
                    setOrderState(OrderService.OrderStateEnum.ERROR);
                    MasterMenu.uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            confirmOrderInterface.onOrderVerificationError(iomsOrderResponse.errors);
                        }
                    });
                }
            } else {
                // Unlike 404, this error path sets ERROR whatever the current state.
                setOrderState(OrderService.OrderStateEnum.ERROR);
                UiThreadGuard.post(new Runnable() {
                    @Override
                    public void run() {
                        confirmOrderInterface.onOrderVerificationError(iomsOrderResponse.errors);
                    }
                });
            }
        } else if ((iomsOrderResponse.currentStatusId.equals(90) || iomsOrderResponse.currentStatusId.equals(100))) {
            // Verification only changes state here. No UI callback is posted, so callers learn of
            // it by reading the state.
            setOrderState(OrderService.OrderStateEnum.ORDER_VERIFIED);

        } else if (iomsOrderResponse.currentStatusId.equals(80)) {// Timeout
            UiThreadGuard.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike the 408 path, orderId is not checked, so a null id reaches the
                    // callback as the text "null".
                    confirmOrderInterface.onOrderVerificationTimeout(String.valueOf(iomsOrderResponse.orderId));
                }
            });
            setOrderState(OrderService.OrderStateEnum.ORDER_TIMED_OUT);
            startTimer(iomsOrderResponse, confirmOrderInterface);
        } else if (iomsOrderResponse.currentStatusId.equals(82)) {// Reject
            // The state becomes ERROR before the rejection callback is posted.
            setOrderState(OrderService.OrderStateEnum.ERROR);
            UiThreadGuard.post(new Runnable() {
                @Override
                public void run() {
                    confirmOrderInterface.onOrderRejected();
                }
            });

        } else if (iomsOrderResponse.currentStatusId.equals(83)) {// Reschedule
            // A reschedule leaves the order state unchanged.
            UiThreadGuard.post(new Runnable() {
                @Override
                public void run() {
                    confirmOrderInterface.dismissSpinner();
                   confirmOrderInterface.onOrderReschedualed(iomsOrderResponse.distributionPromisedTime);
                }
            });

        }

    }

    ;

    /**
     * Called on each timeout path with the same response and interface, so the subclass can follow
     * up on the order.
     */
    public abstract void startTimer(NewOrderResponse iomsOrderResponse, ConfirmOrderInterface confirmOrderInterface);

    /**
     * Read by the 408 and 404 branches to tell order building apart from later stages.
     */
    public abstract OrderService.OrderStateEnum getOrderState();

    /**
     * The only way verifyOrderResponse records its outcome.
     */
    public abstract void setOrderState(OrderService.OrderStateEnum orderState);

}
