package biz.welrelio.ima.service.payment;

import java.util.HashMap;
import java.util.Map;

/**
 * A saved card. Every value sits in the data map, under auth_* keys for an Authorize card and
 * Mercury_* keys for a Mercury card; the model is stored as Gson JSON in the cards table.
 */
public class SavedPaymentModel {

    /**
     * The stored JSON holds this map under the field name, so renaming the field or a key makes
     * cards saved earlier unreadable.
     */
    public Map<String, String> data = new HashMap<String, String>();

    public SavedPaymentModel() {
    }

    /**
     * Copy constructor. The map is copied; a null source gives an empty model.
     */
    public SavedPaymentModel(SavedPaymentModel theOtherOne) {
        if (theOtherOne != null) {
            // The entries are copied, so later changes to the other model's map do not show here.
            data.putAll(theOtherOne.data);
        }
    }

    /**
     * Fills the entries of an Authorize (CIM) card: its customer profile, payment profile, masked
     * card number, description (nickname) and the gateway login it was saved under.
     */
    public void create_authorize_entry(String userId, String profileId, String profilePaymentId, String cardId,
                                       int preferedCard, String description, String authLogin) {
        data.put("auth_user_id", userId);
        data.put("auth_profile_id", profileId);
        data.put("auth_profile_payment_id", profilePaymentId);
        data.put("auth_card_id", cardId);
        // Stored as text like every value: 1 becomes "1".
        data.put("auth_prefered_card", String.valueOf(preferedCard));
        data.put("auth_description", description);
        data.put("auth_login_id", authLogin);
    }

    /**
     * Fills the entries of a Mercury card: the token it is charged with and its masked number.
     */
    public void create_mercury_entry(String token, String cardId) {
        // These keys differ from the auth_* ones, so one model can hold both sets.
        data.put("Mercury_Token", token);
        data.put("Mercury_card_id", cardId);
    }

    /**
     * The masked card number of an Authorize card, e.g. "XXXX1111"; null for any other model.
     */
    public String getMaskedAuthId() {
        return data.get("auth_card_id");
    }

    /**
     * Two models are equal when their entries are.
     */
    @Override
    public boolean equals(Object other) {
        // equals and hashCode both use the mutable map; a model must not change while it is a key
        // in a map or in a set.
        return other instanceof SavedPaymentModel && data.equals(((SavedPaymentModel) other).data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
