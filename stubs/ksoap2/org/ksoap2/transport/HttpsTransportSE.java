/* Small replacement of the ksoap2 library, written for this project (only what its SOAP clients use). */
package org.ksoap2.transport;

/** HttpTransportSE on https://host[:port]file; a port of -1 means the scheme's default port. */
public class HttpsTransportSE extends HttpTransportSE {

    public HttpsTransportSE(String host, int port, String file, int timeout) {
        super("https://" + host + (port == -1 ? "" : ":" + port) + file, timeout);
    }
}
