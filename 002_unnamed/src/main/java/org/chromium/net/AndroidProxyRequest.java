/*
 * Adapts a platform android.net.http proxy CONNECT request to this package's Proxy callback
 * request type, passing close and proceed straight through. Construction fails unless
 * AndroidProxyOptions reports the proxy APIs enabled, so every built instance holds the given
 * request.
 */
package org.chromium.net;

import java.util.List;

import unnamed.SwitchDispatcher;

public final class AndroidProxyRequest extends Proxy.HttpConnectCallback.Request {
   public final android.net.http.Proxy.HttpConnectCallback.Request request;

   public AndroidProxyRequest(android.net.http.Proxy.HttpConnectCallback.Request request) {
      if (AndroidProxyOptions.areProxyApisEnabled()) {
         this.request = request;
      } else {
         SwitchDispatcher.throwAssertion("AndroidProxy requires the proxy APIs to be enabled");
         // If throwAssertion ever returns, this throws a NullPointerException, so the constructor
         // never completes on this path.
         throw null;
      }
   }

   @Override
   public void close() {
      this.request.close();
   }

   @Override
   public void proceed(List headers) {
      this.request.proceed(headers);
   }
}
