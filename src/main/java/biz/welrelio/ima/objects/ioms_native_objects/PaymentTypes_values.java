/*
 * Holds one payment type's settings as public fields: gateway URLs, merchant login fields, input
 * field definitions and the submit rules for saved and unsaved cards.
 */
package biz.welrelio.ima.objects.ioms_native_objects;

public class PaymentTypes_values {
	public String aim_url ;
	public String auth_login_id;
	public String auth_tran_key;
	public String cim_url;
	public String gatewayType;
    public String locationitem;
    public String merchantpassword;
    public String merchantusername;
    public PaymentTypes_values_inputFields inputFields;
    /**
     * Saved and unsaved cards each get their own rules object of the same type.
     */
    public PaymentTypes_values_SubmitRulesCard submitRulesUnsavedCard;
    public PaymentTypes_values_SubmitRulesCard submitRulesSavedCard;
    public String mercury_api_url;
    public String mercury_web_url;
    
    /**
     * Compared with "Mercury" in verifyModelData, so it must be non-null before that call.
     */
    public String Type;
    public String mercury_postback_url;
    public String initialize_verify_paymentpassword;
    public String merchant_id;
	@Override
	public String toString() {
		return "PaymentTypes_values [aim_url=" + aim_url + ", auth_login_id="
				+ auth_login_id + ", auth_tran_key=" + auth_tran_key
				+ ", cim_url=" + cim_url + ", gatewayType=" + gatewayType
				+ ", locationitem=" + locationitem + ", merchantpassword="
				+ merchantpassword + ", merchantusername=" + merchantusername
				+ ", inputFields=" + inputFields + ", submitRulesUnsavedCard="
				+ submitRulesUnsavedCard + ", submitRulesSavedCard="
				+ submitRulesSavedCard + ", mercury_api_url=" + mercury_api_url
				+ ", mercury_web_url=" + mercury_web_url + ", Type=" + Type
				+ ", mercury_postback_url=" + mercury_postback_url
				+ ", initialize_verify_paymentpassword="
				+ initialize_verify_paymentpassword + ", merchant_id="
				+ merchant_id + "]";
	}
    
    
    public void verifyModelData(){
    	if(Type.equals("Mercury")){
    		
    	}
    }
}
