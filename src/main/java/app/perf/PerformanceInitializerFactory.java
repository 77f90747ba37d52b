/*
 * Builds a PerformanceInitializer from seven injected providers, covering the app, configuration,
 * session, data, remote config, session manager and gauge manager. The providers are stored
 * exactly as given. Each get call fetches one value from every provider and passes them to the
 * initializer in constructor order.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import s4.g_2;

import xb.f_2;

public final class PerformanceInitializerFactory implements rh.a_2 {
  public final rh.a_2<f9.c_2> appProvider;
  public final rh.a_2<ab.b_2<f_2>> configProvider;
  public final rh.a_2<bb.d_2> sessionProvider;
  public final rh.a_2<ab.b_2<g_2>> dataProvider;
  public final rh.a_2<RemoteConfigManager> remoteConfigProvider;
  public final rh.a_2<lb.b_2> sessionManagerProvider;
  public final rh.a_2<GaugeManager> gaugeManagerProvider;

  public PerformanceInitializerFactory(
      rh.a_2<f9.c_2> appProvider,
      rh.a_2<ab.b_2<f_2>> configProvider,
      rh.a_2<bb.d_2> sessionProvider,
      rh.a_2<ab.b_2<g_2>> dataProvider,
      rh.a_2<RemoteConfigManager> remoteConfigProvider,
      rh.a_2<lb.b_2> sessionManagerProvider,
      rh.a_2<GaugeManager> gaugeManagerProvider) {
    this.appProvider = appProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.gaugeManagerProvider = gaugeManagerProvider;
  }

  @Override
  public Object get() {
    // Every call creates a new initializer, and whether the seven values it receives are shared
    // depends on the providers.
    return new PerformanceInitializer(
        appProvider.get(),
        configProvider.get(),
        sessionProvider.get(),
        dataProvider.get(),
        remoteConfigProvider.get(),
        sessionManagerProvider.get(),
        gaugeManagerProvider.get());
  }

}
