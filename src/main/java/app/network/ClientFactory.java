/*
 * Supplies OkHttpClient instances as a Kotlin Function0, the shape LazyKt.lazy accepts, so
 * NetworkErrorMapper can defer building a client until first use.
 */
package app.network;

import app.interceptor.Interceptor;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * Builds a new Client on every call, with the owner's interceptor. Mode 0 builds one that follows
 * redirects and any other mode one that does not.
 */
public final class ClientFactory implements Function0 {
  public final int mode;
  public final NetworkErrorMapper owner;

  public ClientFactory(NetworkErrorMapper networkErrorMapper, int i) {
    this.mode = i;
    this.owner = networkErrorMapper;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.mode) {
      case 0: {
        NetworkErrorMapper networkErrorMapper = this.owner;
        networkErrorMapper.getClass();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Each client gets a fresh Interceptor bound to the owning mapper; the getClass calls
        // around it only fail fast with NullPointerException if owner or its config is null.
        Interceptor interceptor = new Interceptor(3, networkErrorMapper);
        clientBuilder.addInterceptor(interceptor);
        networkErrorMapper.config.getClass();
        clientBuilder.followRedirects(true);
        return clientBuilder.build();
      }
      default: {
        NetworkErrorMapper networkErrorMapper = this.owner;
        networkErrorMapper.getClass();
        OkHttpClient.Builder clientBuilder2 = new OkHttpClient.Builder();
        Interceptor interceptor = new Interceptor(3, networkErrorMapper);
        clientBuilder2.addInterceptor(interceptor);
        networkErrorMapper.config.getClass();
        // Apart from this redirect flag the two branches build identical clients.
        clientBuilder2.followRedirects(false);
        return clientBuilder2.build();
      }
    }
  }
}
