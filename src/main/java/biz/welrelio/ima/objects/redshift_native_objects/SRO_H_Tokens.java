package biz.welrelio.ima.objects.redshift_native_objects;

//Simple Redshift Object HYPOTHESIS TOKEN: one token of a hypothesis; the app reads none of its fields.
public class SRO_H_Tokens {
}
