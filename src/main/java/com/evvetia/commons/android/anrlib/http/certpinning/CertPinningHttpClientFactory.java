/*
 * Creates Apache HttpClient instances and, when the pinning resource flag is on, one whose HTTPS
 * connections pin server certificates. That client's connection manager registers plain HTTP
 * through a wrapper around PlainSocketFactory and HTTPS through an SSLSocketFactory. The
 * SSLSocketFactory is built on a trust store loaded once per class, and its hostname verifier
 * first runs the default name check and then compares a digest of the peer certificate with the
 * configured fingerprint. Each successful match refreshes a per-host Debouncer in a static map,
 * which isValid reads.
 */
package com.evvetia.commons.android.anrlib.http.certpinning;

import android.content.Context;
import android.util.Base64;

import com.evvetia.commons.android.anrlib.R;
import com.evvetia.commons.android.anrlib.utils.Debouncer;
import com.evvetia.mobile.component.http.rest.http.factory.HttpClientFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateEncodingException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.security.cert.Certificate;
import javax.security.cert.X509Certificate;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import timber.log.Timber;

/**
 * Implementace ANR {@link HttpClientFactory} factory pro
 * {@link HttpClient} s certificate pinning implementaci.
 * 
 */
public class CertPinningHttpClientFactory implements HttpClientFactory  {

    /**
     * Placeholders are the host, the pinned fingerprint and the full encoded server certificate,
     * the last two in URL-safe Base64.
     */
    private static final String ERR_MSG = "x509 Certificate Issue (%s): Server's certificate differs from pinned informations (Pinned : '%s' vs. Server:'%s')";

    private boolean allowsHttp = true;
	/**
	 * Set from the certificate_pinning boolean resource; it is read only when createHttpClient
	 * runs.
	 */
	private boolean pinningActive;
    private Context context;
    
    /**
     * Loaded once, when the class is initialised, and shared by every SSL socket factory built
     * here.
     */
    private final static KeyStore keyStore = KeystoreUtil.loadTrustedCertificates();
    
    /**
     * Shared by all factory instances; a host's Debouncer reports true for ten minutes after its
     * pin last matched. The pin is still checked on every connection, as the server may present
     * another certificate.
     */
    private final static Map<String, Debouncer> validated = new TreeMap<String, Debouncer>();

	public CertPinningHttpClientFactory(final Context context) {
		super();
        this.context = context;
		this.pinningActive = context.getResources().getBoolean(R.bool.certificate_pinning);
	}
	
	/**
	 * True only if the host has a Debouncer that still reports true.
	 */
	public static synchronized boolean isValid(String domain) {
		Debouncer debouncer = validated.get(domain);
		return debouncer != null && debouncer.isTrue();
	}
	
	/**
	 * Reuses an existing Debouncer for the host, so repeated matches only restart its ten-minute
	 * window.
	 */
	private static synchronized void markValidated(String domain) {
		Debouncer debouncer = validated.get(domain);
		
		if(debouncer == null) {
			debouncer = new Debouncer();
			validated.put(domain, debouncer);
		}
		
		debouncer.setTrueFor10mins();
	}

	@Override
	public HttpClient createHttpClient() {
		// Sets up the http part of the service.
		final HttpParams params = new BasicHttpParams();

		// Timeout aplikace
		HttpConnectionParams.setConnectionTimeout(params, 10000);
		// Both the connect and the read timeout are 10000 ms, that is ten seconds.
		HttpConnectionParams.setSoTimeout(params, 10000);
		
		HttpClient httpClient = null;
		if (this.pinningActive) {
			httpClient = new CertPinningHttpClient(params);
		} else {
			httpClient = new DefaultHttpClient(params);
		}
		
		return httpClient;
	}
	
    /**
     * Passes every call on to PlainSocketFactory; it only adds a debug log when allowsHttp is
     * false.
     */
    public class HTTPSocketFactory implements SocketFactory {
 
        private SocketFactory mRealFactory;
 
        private HTTPSocketFactory() {
            mRealFactory = PlainSocketFactory.getSocketFactory();
        }
 
        @Override
        public Socket connectSocket(Socket socket, String host, int port,
                InetAddress localAddress, int localPort, HttpParams params)
                throws IOException, UnknownHostException, ConnectTimeoutException {
            if (!allowsHttp) {
                Timber.d("WARNING! Using non-HTTPS protocol");
            }
            return mRealFactory.connectSocket(socket, host, port, localAddress, localPort, params);
        }
 
        @Override
        public Socket createSocket() throws IOException {
            if (!allowsHttp) {
                Timber.d("WARNING! Using non-HTTPS protocol");
            }
            return mRealFactory.createSocket();
        }
 
        @Override
        public boolean isSecure(Socket socket) throws IllegalArgumentException {
            return mRealFactory.isSecure(socket);
        }
    }
	
    /**
     * Instaluje vlastni trust store
     * 
     * @return SSL socket factory
     */
	public SocketFactory sslSocketFactory() {
		try {
			
			// Only server chains that this trust store accepts get as far as the hostname
			// verifier.
			final SSLSocketFactory factory =  new SSLSocketFactory(keyStore);
             
			// Kept so every override below runs the standard host name check before any pin check.
			final X509HostnameVerifier defaultVerifier = factory.getHostnameVerifier();
			
			// Komplet prepsani X509Verifieru a metod 
			factory.setHostnameVerifier(new X509HostnameVerifier() {
				
				// Projde chain, vytvori hash posledniho certifikatu v chainu a porovna ho
				// se seznamem vstupnich hash
				
				@Override
				public boolean verify(String hostname, SSLSession session) {
					if(defaultVerifier.verify(hostname, session) == false) {
						return false;
					}
					
 					// Null means no rule covers this host, and the connection is accepted without
 					// pinning.
 					CertPinningConfiguration.Verification verification = CertPinningConfiguration.getVerificationFor(context, hostname);
 					
 					if(verification != null) {
						try {
							X509Certificate[] certificates = session.getPeerCertificateChain();
							// SSLSession lists the peer's own certificate first, so the pin is
							// checked against the last certificate the server sent.
							Certificate cert = session.getPeerCertificateChain()[certificates.length - 1];
							
							verifySignature(hostname, verification.getAlg(), verification.getValue(), cert.getEncoded());
						
						} catch (Exception e) {
							// The boolean variant cannot throw a checked exception, so a pin
							// failure is wrapped here and unwrapped by the socket variant below.
							throw new IllegalStateException(e);
						}
 					}
					
					return true;
				}
				
				@Override
				public void verify(String hostname, SSLSocket ssl) throws IOException {
					defaultVerifier.verify(hostname, ssl);
					// Ihned probiha vyhodnoceni session (stejne jako u metody vyse)
					try {
						// Re-throws a pin failure as an SSLException carrying the original cause,
						// so the connection attempt fails with an I/O error.
						verify(hostname, ssl.getSession());
					} catch (IllegalStateException e) {
						throw new SSLException(e.getCause());
					}
				}
				
				@Override
				public void verify(String hostname, java.security.cert.X509Certificate cert) throws SSLException {
					/* CN-policy */
					defaultVerifier.verify(hostname, cert);
					
					// Here the pin is checked against the certificate that was passed in, not
					// against the end of a chain.
					CertPinningConfiguration.Verification verification = CertPinningConfiguration.getVerificationFor(context, hostname);
					if(verification != null) {
						try {
							verifySignature(hostname, verification.getAlg(), verification.getValue(), cert.getEncoded());
						} catch (CertificateEncodingException e) {
							throw new SSLException(e);
						}
					}
				}
				
				@Override
				public void verify(String hostname, String[] cns, String[] subjectAlts) throws SSLException {
					// Only the name check can apply here, because no certificate is available to
					// hash.
					defaultVerifier.verify(hostname, cns, subjectAlts);
					
					if(isValid(hostname)) {
						return;
					}
				}

			});
			
			return factory;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

	/**
	 * Hashes the whole encoded certificate with the named algorithm and compares the result byte
	 * for byte with the expected fingerprint. For example, "sha-256" yields 32 bytes, so the
	 * configured value must decode to exactly those 32 bytes.
	 */
	public void verifySignature(String hostname, String alg, byte[] fingerPrint, byte[] cert)
			throws SSLException {
		byte[] digest;
		try {
			MessageDigest digester = MessageDigest.getInstance(alg);
			digester.update(cert);
			digest = digester.digest();
		} catch(Exception e) {
			// An unknown algorithm name also ends up as an SSLException.
			throw new SSLException(e);
		}
		
		// Neshoda hash kontroly
		if(!Arrays.equals(fingerPrint, digest)) {
            String message = String.format(ERR_MSG
            		, hostname
            		, Base64.encodeToString(fingerPrint, Base64.URL_SAFE)
            		, Base64.encodeToString(cert, Base64.URL_SAFE));
			Timber.e(message);
			throw new SSLException(message);
		}
		
		// Reached only after a match, so a mismatch never refreshes the host's entry.
		markValidated(hostname);
	}
	
	public boolean isPinningActive() {
        return this.pinningActive;
    }

	/**
	 * Affects only clients created after the call; clients already built keep their own setup.
	 */
	public void setPinningActive(boolean pinningActive) {
        this.pinningActive = pinningActive;
    }
	
	/**
	 * Swaps the default connection manager for one whose HTTPS scheme uses the pinning factory.
	 */
	public class CertPinningHttpClient extends DefaultHttpClient {
		
		public CertPinningHttpClient(HttpParams params) {
			super(params);
		}
		
		@Override
		public ClientConnectionManager createClientConnectionManager() {
			SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", new HTTPSocketFactory(), 80));
            // A new SSL factory, with its own verifier, is built each time a connection manager is
            // created.
            registry.register(new Scheme("https", sslSocketFactory(), 443));
            // One connection at a time is managed, using the client's own parameters and timeouts.
            return new SingleClientConnManager(getParams(), registry);
		}
	}
}
