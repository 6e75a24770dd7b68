package app.ads.bridge;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback to the client; each call may throw RemoteException across processes.
 */
public interface ClientCallback extends IInterface {
	void notifyEvent(String event, String token, Bundle data) throws RemoteException;
	void notifyFailure(String reason) throws RemoteException;
}
