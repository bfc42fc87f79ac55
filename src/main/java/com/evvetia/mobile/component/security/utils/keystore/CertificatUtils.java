package com.evvetia.mobile.component.security.utils.keystore;

import com.evvetia.anrlib.core.services.seed.impl.SeedCryptoService.JCESigner;
import com.evvetia.mobile.component.http.exceptions.TechnicalException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Calendar;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v1CertificateBuilder;
import org.bouncycastle.operator.ContentSigner;

import timber.log.Timber;

/**
 * Class to generate X.509 certificat
 *
 */
public final class CertificatUtils {

	/**
	 * Generate a X509 certificate for a given key pair and canonical name.
	 *
	 * @param keyPair       The key pair
	 * @param alias         The canonical name to write in certificate
	 * @return The certificate
	 * @throws TechnicalException if the certificate cannot be generated
	 * @see java.security.cert.Certificate
	 */
	public static Certificate generateX509(KeyPair keyPair, String alias) {
		try {
			Calendar cal = Calendar.getInstance();
			Date startDate = cal.getTime();
			// Validity runs from now for 99 years. A certificate built at a given instant in year
			// Y expires at the same instant in year Y+99.
			cal.add(Calendar.YEAR, 99);
			Date endDate = cal.getTime();

			// The certificate is self-signed: the pair's own private key signs it, issuer and
			// subject are both CN=alias, and the serial is always 1.
			ContentSigner sigGen = new JCESigner(keyPair.getPrivate());


			//Instanciate builder
			X509v1CertificateBuilder builder = new X509v1CertificateBuilder(new X500Name("CN=" + alias),
					new BigInteger("1"),
					startDate,
					endDate,
					new X500Name("CN=" + alias),
					SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded()));

			//Build certificate
			X509CertificateHolder holder = builder.build(sigGen);

			// Re-parsing the encoded holder gives a standard java.security Certificate instead of
			// a BouncyCastle type.
			ByteArrayInputStream is = new ByteArrayInputStream(holder.getEncoded());
			Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(is);

			return cert;
		} catch (IllegalStateException | IOException | CertificateException e) {
			Timber.Forest.e("Error on generating certificat:%s", e.getMessage());
			// Callers only ever see TechnicalException, never the underlying checked exceptions.
			throw new TechnicalException("Error on generating certificat", e);
		}
	}

}
