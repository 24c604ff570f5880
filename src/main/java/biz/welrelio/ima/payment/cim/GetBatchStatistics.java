/*
 * Request body for the batch statistics call, pairing merchant credentials with the request data.
 * ksoap2 serializes it by walking indexes 0 and 1 through getProperty and getPropertyInfo, so
 * merchantAuthentication is written before request. The envelope-driven constructor fills the same
 * two fields from a parsed element.
 */
package biz.welrelio.ima.payment.cim;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetBatchStatistics extends AttributeContainer implements KvmSerializable, Serializable {
public GetBatchStatistics(){
}

/**
 * A non-null inObj must be a SoapObject. Each absent child leaves its field null, and each present
 * one goes through envelope.get, which may return a registered subclass or null.
 */
public GetBatchStatistics(AttributeContainer inObj,ExtendedSoapSerializationEnvelope envelope) {
if (inObj != null)
{
SoapObject soapObject=(SoapObject)inObj;
if (soapObject.hasProperty("merchantAuthentication"))
{
Object obj = soapObject.getProperty("merchantAuthentication");

merchantAuthentication =(MerchantAuthenticationType)envelope.get(obj,MerchantAuthenticationType.class);
}
if (soapObject.hasProperty("request"))
{
Object obj = soapObject.getProperty("request");

request =(GetBatchStatisticsRequestType)envelope.get(obj,GetBatchStatisticsRequestType.class);
}
}
}

private static final long serialVersionUID = -5020232207164592726L;
public MerchantAuthenticationType merchantAuthentication;
public GetBatchStatisticsRequestType request;
@Override
public Object getProperty(int propertyIndex) {
if(propertyIndex==0)
{
return merchantAuthentication;
}
if(propertyIndex==1)
{
return request;
}
return null;
}

@Override
public int getPropertyCount() {
return 2;
}

@Override
public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
// The index order here has to match getProperty, because ksoap2 pairs each value with the name and
// type reported for the same index.
if(propertyIndex==0)
{
info.type = MerchantAuthenticationType.class;
info.name = "merchantAuthentication";
info.namespace= "https://api.authorize.net/soap/v1/";
}
if(propertyIndex==1)
{
info.type = GetBatchStatisticsRequestType.class;
info.name = "request";
info.namespace= "https://api.authorize.net/soap/v1/";
}
}

@Override
public void setProperty(int index, Object arg1){
}
}
