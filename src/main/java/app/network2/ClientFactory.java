package app.network2;

import app.http.Client;
import app.http.ClientBuilder;
import app.interceptor.Interceptor;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new Client on every call, with the owner's interceptor. Mode 0 sets enabled to true and
 * any other mode sets it to false.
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
        // getClass() throws NullPointerException if owner is null, before anything is built.
        networkErrorMapper.getClass();
        ClientBuilder clientBuilder = new ClientBuilder();
        Interceptor interceptor = new Interceptor(3, networkErrorMapper);
        clientBuilder.interceptors.add(interceptor);
        networkErrorMapper.config.getClass();
        clientBuilder.enabled = true;
        return new Client(clientBuilder);
      }
      default: {
        NetworkErrorMapper networkErrorMapper = this.owner;
        networkErrorMapper.getClass();
        ClientBuilder clientBuilder2 = new ClientBuilder();
        Interceptor interceptor = new Interceptor(3, networkErrorMapper);
        clientBuilder2.interceptors.add(interceptor);
        networkErrorMapper.config.getClass();
        clientBuilder2.enabled = false;
        return new Client(clientBuilder2);
      }
    }
  }
}
