package biz.welrelio.ima.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import biz.welrelio.ima.payment.cim.ArrayOfCustomerPaymentProfileType;
import biz.welrelio.ima.payment.cim.CreateCustomerProfileResponseType;
import biz.welrelio.ima.payment.cim.CreateCustomerProfileTransactionResponseType;
import biz.welrelio.ima.payment.cim.CreditCardType;
import biz.welrelio.ima.payment.cim.CustomerPaymentProfileType;
import biz.welrelio.ima.payment.cim.CustomerProfileType;
import biz.welrelio.ima.payment.cim.Enums;
import biz.welrelio.ima.payment.cim.GetCustomerProfileResponseType;
import biz.welrelio.ima.payment.cim.MerchantAuthenticationType;
import biz.welrelio.ima.payment.cim.OrderExType;
import biz.welrelio.ima.payment.cim.PaymentType;
import biz.welrelio.ima.payment.cim.ProfileTransAuthCaptureType;
import biz.welrelio.ima.payment.cim.ProfileTransactionType;
import biz.welrelio.ima.payment.cim.ServiceSoap;
import biz.welrelio.ima.payment.mercury.BMVHCServiceSoap;
import biz.welrelio.ima.payment.mercury.BMVInitPaymentRequest;
import biz.welrelio.ima.payment.mercury.BMVInitPaymentResponse;
import biz.welrelio.ima.payment.mercury.BMVPaymentInfoRequest;
import biz.welrelio.ima.payment.mercury.BMVPaymentInfoResponse;
import biz.welrelio.ima.payment.mercury.HRRCreditResponse;
import biz.welrelio.ima.payment.mercury.HRRCreditSaleToken;
import biz.welrelio.ima.payment.mercury.HRRTransactionServiceSoap;
import biz.welrelio.stubs.CardGatewayStub;
import biz.welrelio.stubs.StubServer;

/**
 * The generated SOAP clients (CIM ServiceSoap, Mercury BMV and HRR) over the ksoap2 replacement,
 * against the card gateway stand-in, which declines unless a test sets it to approve.
 */
public class CardGatewaySoapTest {

    private StubServer server;
    private ServiceSoap cim;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        CardGatewayStub.approve = false;
        cim = new ServiceSoap(null, server.base + "cim");
    }

    @After
    public void stop() {
        CardGatewayStub.approve = false;
        server.stop();
    }

    private static MerchantAuthenticationType merchant() {
        MerchantAuthenticationType merchant = new MerchantAuthenticationType();
        merchant.name = "login";
        merchant.transactionKey = "key";
        return merchant;
    }

    /** A profile with one card, built as CimSpfOperations.CreateCustomerProfile builds it. */
    private CreateCustomerProfileResponseType createProfile() throws Exception {
        CustomerProfileType profile = new CustomerProfileType();
        profile.merchantCustomerId = "device-1";
        profile.description = "";
        profile.email = "";
        CustomerPaymentProfileType paymentProfile = new CustomerPaymentProfileType();
        paymentProfile.customerType = Enums.CustomerTypeEnum.individual;
        CreditCardType cc = new CreditCardType();
        cc.cardNumber = "4111111111111111";
        cc.expirationDate = "2030-12";
        cc.cardCode = "123";
        PaymentType payment = new PaymentType();
        payment.creditCard = cc;
        paymentProfile.payment = payment;
        ArrayOfCustomerPaymentProfileType profiles = new ArrayOfCustomerPaymentProfileType();
        profiles.add(paymentProfile);
        profile.paymentProfiles = profiles;
        return cim.CreateCustomerProfile(merchant(), profile, Enums.ValidationModeEnum.none);
    }

    /** An auth-and-capture on a stored profile, built as CimSpfOperations.CimPaymentTransaction builds it. */
    private String[] charge(long profileId, long paymentProfileId, double amount) throws Exception {
        ProfileTransactionType transaction = new ProfileTransactionType();
        ProfileTransAuthCaptureType authCapture = new ProfileTransAuthCaptureType();
        authCapture.amount = BigDecimal.valueOf(amount);
        authCapture.customerProfileId = profileId;
        authCapture.customerPaymentProfileId = paymentProfileId;
        OrderExType order = new OrderExType();
        order.invoiceNumber = "42";
        authCapture.order = order;
        transaction.profileTransAuthCapture = authCapture;
        CreateCustomerProfileTransactionResponseType response = cim.CreateCustomerProfileTransaction(merchant(), transaction, "");
        return response.directResponse.split(",");
    }

    @Test
    public void cimChargeIsDeclinedByDefault() throws Exception {
        CreateCustomerProfileResponseType created = createProfile();
        assertEquals("0", created.customerProfileId.toString());
        assertEquals("E00027", created.messages.get(0).code);

        String[] fields = charge(1, 2, 12.5);
        assertEquals("2", fields[0]);
        assertEquals("12.5", fields[9]);
        assertEquals("42", fields[7]);
    }

    @Test
    public void cimChargeIsApprovedWhenSet() throws Exception {
        CardGatewayStub.approve = true;
        CreateCustomerProfileResponseType created = createProfile();
        long profileId = created.customerProfileId;
        long paymentProfileId = created.customerPaymentProfileIdList.get(0);
        assertEquals("XXXX1111", created.validationDirectResponseList.elementAt(0).split(",")[50]);

        String[] fields = charge(profileId, paymentProfileId, 12.5);
        assertTrue(fields.length >= 51);
        assertEquals("1", fields[0]);
        assertFalse(fields[4].isEmpty());
        assertFalse(fields[6].isEmpty());
        assertEquals("12.5", fields[9]);
        assertEquals("XXXX1111", fields[50]);

        GetCustomerProfileResponseType got = cim.GetCustomerProfileTransaction(merchant(), profileId);
        assertEquals(Long.valueOf(paymentProfileId), got.profile.paymentProfiles.get(0).customerPaymentProfileId);
        assertEquals("XXXX1111", got.profile.paymentProfiles.get(0).payment.creditCard.cardNumber);
    }

    @Test
    public void soapFaultBecomesAnException() {
        try {
            cim.IsAlive();
            fail("the stand-in answers IsAlive with a fault");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("did not recognize"));
        }
    }

    @Test
    public void mercuryHostedCheckoutAndTokenSale() throws Exception {
        BMVHCServiceSoap hc = new BMVHCServiceSoap(null, server.base + "mercury/hc");
        BMVInitPaymentRequest init = new BMVInitPaymentRequest();
        init.MerchantID = "m1";
        init.Password = "pw";
        init.TranType = "Sale";
        init.TotalAmount = 20.75;
        init.TaxAmount = 1.25;
        init.Invoice = "77";
        BMVInitPaymentResponse started = hc.InitializePayment(init);
        assertEquals(Integer.valueOf(0), started.ResponseCode);
        assertNotNull(started.PaymentID);

        BMVPaymentInfoRequest verify = new BMVPaymentInfoRequest();
        verify.MerchantID = "m1";
        verify.Password = "pw";
        verify.PaymentID = started.PaymentID;
        BMVPaymentInfoResponse declined = hc.VerifyPayment(verify);
        assertEquals("Declined", declined.Status);
        assertNull(declined.AuthCode);

        CardGatewayStub.approve = true;
        BMVPaymentInfoResponse approved = hc.VerifyPayment(verify);
        assertEquals("Approved", approved.Status);
        assertNotNull(approved.AuthCode);
        assertEquals(Double.valueOf(20.75), approved.Amount);
        assertEquals("77", approved.Invoice);

        HRRCreditSaleToken sale = new HRRCreditSaleToken();
        sale.MerchantID = "m1";
        sale.PurchaseAmount = 9.5;
        sale.Invoice = "78";
        sale.Token = approved.Token;
        HRRCreditResponse sold = new HRRTransactionServiceSoap(null, server.base + "mercury/tws").CreditSaleToken(sale, "pw");
        assertEquals("Approved", sold.Status);
        assertNotNull(sold.AuthCode);
        assertEquals(Double.valueOf(9.5), sold.PurchaseAmount);
    }
}
