/*
 * Binder-side certificate object: subclasses supply the certificate bytes, and the class answers
 * remote transactions, compares instances and hashes them. The hash is fixed from the
 * constructor's bytes, while equals and transaction code 1 read getCertificateBytes, so equals and
 * hashCode only agree when getCertificateBytes returns the bytes passed to the constructor.
 */
package app.core;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateStub extends IndexedSlotBase implements IInterface {
    public final int hash;

    public CertificateStub(byte[] certBytes) {
        super("com.google.android.gms.common.internal.ICertData", 6);
        // The input must be exactly 25 bytes, and the hash is taken over that same array.
        AnimationProperty.checkArgument(certBytes.length == 25);
        hash = Arrays.hashCode(certBytes);
    }

    /**
     * ISO-8859-1 maps each char up to U+00FF to a single byte, so n such chars give n bytes; every
     * Java platform must support this charset, so the catch should not run.
     */
    public static byte[] toBytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Code 2 replies with the cached hash and code 1 with a binder wrapping the certificate
        // bytes; any other code returns false and is left unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(hash);
            return true;
        }
        RemoteService remote2 = getCertificateData();
        reply.writeNoException();
        ParcelHelper.writeBinder(reply, remote2);
        return true;
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final boolean equals(Object obj) {
        RemoteService remote;
        if (!(obj instanceof CertificateStub)) {
            return false;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            CertificateStub certStub = (CertificateStub) obj;
            // The cheap hash comparison comes first, and only on a match are the other object's
            // bytes unwrapped and compared element by element with this one's.
            if (certStub.hashCode() != hash || (remote = certStub.getCertificateData()) == null) {
                return false;
            }
            return Arrays.equals(getCertificateBytes(), (byte[]) RemoteWrapper.unwrap(remote));
        } catch (RemoteException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    public final RemoteService getCertificateData() {
        return new RemoteWrapper(getCertificateBytes());
    }
}
