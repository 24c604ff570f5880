package biz.welrelio.ima.service.payment;

/**
 * The card processors a saved card can belong to. getCode gives the id of the processor in
 * PaymentTypes (1 Authorize, 2 Mercury), which is also the type code stored with a saved card.
 */
public enum PaymentTypesEnum {
    /**
     * These codes are stored with saved cards, so changing one would misread cards saved under it.
     */
    AUTHORIZE(1),
    MERCURY(2);

    private final int code;

    PaymentTypesEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
