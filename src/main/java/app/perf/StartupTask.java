package app.perf;

public final class StartupTask implements kb.a_2.a_3 {

  @Override
  public void a() {
    // Requesting the instance from the app's components makes sure it is created.
    nb.a_2 logger = PerformanceInitializer.logger;
    // Fetching the app and calling a() first must happen before the component lookup below.
    f9.c_2 app = f9.c_2.c();
    app.a();
    // The result is unused; the lookup itself forces the initializer to be constructed.
    PerformanceInitializer initializer = app.d.a(PerformanceInitializer.class);
  }
}
